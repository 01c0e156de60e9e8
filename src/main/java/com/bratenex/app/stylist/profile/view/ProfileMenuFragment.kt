/*
 * Shows the stylist's profile menu as a list and routes taps on its items to other screens or to a
 * portfolio link. The fragment is the view side of a presenter pair: onResume asks
 * ProfileMenuPresenter for the profile, and the presenter calls back through the contract to fill
 * the adapter, show or hide the loading dialog, or report an error. The dialog and adapter are
 * built in onViewCreated, before the first onResume, so these callbacks find them in place. Item
 * taps come back through ProfileMenuAdapter's listener as openFragment or openPortfolioUrl.
 */
package com.bratenex.app.stylist.profile.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.bratenex.app.R
import com.bratenex.app.common.classes.Utils
import com.bratenex.app.common.utils.getMain
import com.bratenex.app.databinding.FragmentProfileMenuBinding
import com.bratenex.app.stylist.main.ui.StylistMain
import com.bratenex.app.stylist.profile.adapters.ProfileMenuAdapter
import com.bratenex.app.stylist.profile.contracts.ProfileMenuContract
import com.bratenex.app.stylist.profile.models.ProfileMenuItem
import com.bratenex.app.stylist.profile.models.ProfileMenuItemFragmentTypes
import com.bratenex.app.stylist.profile.presenters.ProfileMenuPresenter
import com.bratenex.core.viewBinding

class ProfileMenuFragment : Fragment(R.layout.fragment_profile_menu), ProfileMenuContract.View,
    ProfileMenuAdapter.ProfileMenuItemListener {

    // To view
    private val binding by viewBinding(FragmentProfileMenuBinding::bind)

    // Args
    private var mAvatar: String? = null
    private var mName: String? = null

    // Presenter
    private var mPresenter: ProfileMenuContract.Presenter? = ProfileMenuPresenter(this)

    // Adapters
    private var mMenuItemsAdapter: ProfileMenuAdapter? = null

    // Dialogs
    private var dialog: MaterialDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mAvatar = it.getString(ARG_AVATAR)
            mName = it.getString(ARG_NAME)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getMain().setHomeButton()

        // Built here but not shown. It cannot be cancelled by the user or by an outside touch, so
        // only dismissLoadingDialog or onStop closes it.
        dialog = MaterialDialog(requireContext())
            .title(R.string.loading)
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .message(R.string.please_wait)
            .customView(viewRes = R.layout.progress_dialog)

        initAdapter()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from a sub-screen reloads the profile and rebuilds
        // the menu.
        mPresenter?.getProfile()
    }

    /**
     * Functions
     */
    private fun initAdapter() {
        mMenuItemsAdapter = ProfileMenuAdapter(this)
        binding.rvProfileMenu.layoutManager = LinearLayoutManager(context)
        binding.rvProfileMenu.adapter = mMenuItemsAdapter
    }

    /**
     * Interfaces
     */
    override fun onMenuCreated(profileMenuItems: List<ProfileMenuItem>) {
        // If this arrives before initAdapter has run, the adapter is still null and the items are
        // dropped.
        mMenuItemsAdapter?.setData(profileMenuItems)
    }

    /**
     * The host activity must be StylistMain; with any other host the cast throws.
     */
    override fun openFragment(fragmentType: ProfileMenuItemFragmentTypes?) {
        (activity as StylistMain).presenter.openProfileMenuFragments(fragmentType)
    }

    /**
     * When appInstalled is true the link opens through ACTION_VIEW. When it is false, the link is
     * sent as plain text to a chooser, so the user picks an app to share it with.
     */
    override fun openPortfolioUrl(appInstalled: Boolean, url: String) {
        val intent = when (appInstalled) {
            true -> {
                // Just open the Browser
                Intent(Intent.ACTION_VIEW, Uri.parse(url))
            }
            false -> {
                // Open a chooser just for share picture
                Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, url)
                    type = "text/plain"
                }.let { sendIntent ->
                    Intent.createChooser(sendIntent, resources.getString(R.string.share_portfolio_pictures))
                }
            }
        }

        startActivity(intent)
    }

    override fun showLoadingDialog() {
        // The comparison with false holds only when the dialog exists and is hidden, so a null
        // dialog is skipped and a visible one is not shown twice.
        if (dialog?.isShowing == false) {
            dialog?.show()
        }
    }

    override fun dismissLoadingDialog() {
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
    }

    override fun showErrorDialog(resource: Int) {
        // Once the fragment is detached, its resources and activity are no longer usable, so the
        // error is dropped.
        if (isAdded) {
            Utils.ShowInfoDialog(activity, resources.getString(resource))
        }
    }

    override fun onStop() {
        super.onStop()
        // Keeps the dialog from outliving the visible screen; the next onResume fetches again and
        // may show it anew.
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
    }

    companion object {

        private const val ARG_AVATAR = "ArgumentAvatar"
        private const val ARG_NAME = "ArgumentName"

        @JvmStatic
        fun newInstance(avatar: String?, name: String?): ProfileMenuFragment {
            // Stores both values under the ARG keys that onCreate reads back; a null avatar or
            // name is stored as null.
            return ProfileMenuFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_AVATAR, avatar)
                    putString(ARG_NAME, name)
                }
            }
        }
    }
}
