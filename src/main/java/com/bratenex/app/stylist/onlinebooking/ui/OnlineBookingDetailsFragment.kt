/*
 * Shows a stylist's online-booking settings: a switch that turns website booking on or off, and a
 * portfolio link with copy, view and share buttons. Once the view exists, it builds a loading
 * dialog and asks the presenter to fetch the profile, and results come back through the contract's
 * View methods such as updateViews. State is shared through ProfileManager: updateViews reads the
 * stored profile, and the switch writes to the temporary profile data before asking the presenter
 * to save.
 */
package com.bratenex.app.stylist.onlinebooking.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.bratenex.app.R
import com.bratenex.app.common.classes.Utils
import com.bratenex.app.databinding.FragmentOnlineBookingDetailsBinding
import com.bratenex.app.stylist.onlinebooking.contracts.OnlineBookingDetailsContract
import com.bratenex.app.stylist.onlinebooking.presenter.OnlineBookingDetailsPresenter
import com.bratenex.app.stylist.profile.managers.ProfileManager
import com.bratenex.core.viewBinding

private const val ARG_ONLINE_BOOKING_IS_FROM_ACCEPTED_COUNTRIES = "OnlineBookingIsFromAcceptedCountries"

class OnlineBookingDetailsFragment : Fragment(R.layout.fragment_online_booking_details),
    OnlineBookingDetailsContract.View {

    private val binding by viewBinding(FragmentOnlineBookingDetailsBinding::bind)

    /**
     * Set only from the fragment arguments in onCreate.
     */
    private var mIsFromAcceptedCountries: Boolean? = false

    /**
     * Created with the fragment itself, so it exists before onCreate and any view callbacks.
     */
    var mPresenter: OnlineBookingDetailsContract.Presenter? =
        OnlineBookingDetailsPresenter(this)
    var loadingMaterialDialog: MaterialDialog? = null
    var mInfoDialog: MaterialDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

            // Bundle.getBoolean returns false when the key is absent, so newInstance(null) gives
            // false here.
            mIsFromAcceptedCountries = it.getBoolean(ARG_ONLINE_BOOKING_IS_FROM_ACCEPTED_COUNTRIES)

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initActions()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initViews() {
        // The dialog can't be cancelled by the user and is closed only through hideLoadingDialog
        // or onStop.
        loadingMaterialDialog = MaterialDialog(requireContext())
            .title(R.string.loading)
            .message(R.string.please_wait)
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .customView(R.layout.progress_dialog)
    }

    private fun initActions() {
        // Runs on every view creation, so each return to this screen fetches the profile again.
        mPresenter?.getProfileFromAPI()
        binding.bCopyUrl.setOnClickListener {

            // A blank URL field copies nothing, which leaves whatever is already on the clipboard.
            if (binding.tvPortfolioUrl.text?.toString()?.isNotEmpty() == true) {
                copyTextToClipboard(binding.tvPortfolioUrl.text?.toString())
            }
        }
        binding.bViewPortfolio.setOnClickListener {
            mPresenter?.generatePortfolioUrl(0)
        }

        binding.bSharePortfolio.setOnClickListener {
            mPresenter?.generatePortfolioUrl(1)
        }
    }

    private fun copyTextToClipboard(text: String?) {
        val clipboard =
            context?.getSystemService(Context.CLIPBOARD_SERVICE) as (ClipboardManager)
        val uri = ClipData.newPlainText(CLIPBOARD_LABEL, text)
        clipboard.setPrimaryClip(uri)
    }

    private fun setSwitchListenerForOnlineBooking() {
        // Each toggle saves at once: it ensures the temporary profile map exists, stores "1" or
        // "0", updates the info text, then asks the presenter to save.
        binding.swEnableBooking.setOnCheckedChangeListener { _, acceptWebsiteBooking ->
            ProfileManager.createTempProfileData()

            ProfileManager.tempProfileDataToSend?.put(
                "accept_website_booking",
                if (acceptWebsiteBooking) "1" else "0"
            )

            if (acceptWebsiteBooking) {
                binding.tvBookingOffInfo.visibility = View.GONE
            } else {
                binding.tvBookingOffInfo.visibility = View.VISIBLE
            }
            mPresenter?.saveProfile()
        }
    }

    override fun viewPortfolioOnWeb(url: String?) {
        // A null or empty URL shows the portfolio load error instead of launching a browser.
        if (!url.isNullOrEmpty()) {
            val openHtml = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(openHtml)
        } else {
            showErrorDialog(R.string.portfolio_load_error)
        }
    }

    override fun sharePortfolio(url: String?) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, url)
            type = "text/plain"
        }

        // The chooser lets the user pick any app that accepts plain text.
        val shareIntent = Intent.createChooser(
            sendIntent,
            resources.getString(R.string.share_portfolio_pictures)
        )
        startActivity(shareIntent)
    }

    override fun showLoadingDialog() {
        loadingMaterialDialog?.let {
            // The isShowing checks mean repeated show or hide calls have no further effect.
            if (!it.isShowing) it.show()
        }
    }

    override fun hideLoadingDialog() {
        loadingMaterialDialog?.let {
            if (it.isShowing) it.dismiss()
        }
    }

    override fun updateViews() {
        // A result that arrives after the view is gone has nothing to update
        if (view == null) return
        // Detach the listener so setting the initial state doesn't trigger a save
        binding.swEnableBooking.setOnCheckedChangeListener(null)
        // Only a stored value of 1 turns the switch on. Any other value, missing settings or a
        // null profile leaves it off.
        binding.swEnableBooking.isChecked =
            ProfileManager.userProfileModel?.settings?.acceptWebsiteBooking == 1
        // Re-attached only after the switch has its initial state, so later user toggles save
        // again.
        setSwitchListenerForOnlineBooking()

        binding.tvPortfolioUrl.text = mPresenter?.getLinkWeb()

        if (ProfileManager.userProfileModel?.settings?.acceptWebsiteBooking == 1) {
            binding.tvBookingOffInfo.visibility = View.GONE
        } else {
            binding.tvBookingOffInfo.visibility = View.VISIBLE
        }

    }

    override fun showErrorDialog(resource: Int) {
        // Prevents reading resources or showing a dialog once the fragment is detached from its
        // activity.
        if (isAdded && context != null) {
            Utils.ShowInfoDialog(activity, resources.getString(resource))
        }
    }

    override fun showErrorDialog(message: String?) {
        if (isAdded && context != null) {
            Utils.ShowInfoDialog(activity, message)
        }
    }

    override fun onStop() {
        super.onStop()
        // Dialogs are closed when the fragment stops, so none stays on screen after the screen is
        // left.
        loadingMaterialDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        mInfoDialog?.let {
            it.dismiss()
        }

    }

    companion object {
        const val CLIPBOARD_LABEL: String = "Copied Text"

        @JvmStatic
        fun newInstance(isFromAcceptedCountries: Boolean?) =
            OnlineBookingDetailsFragment().apply {
                arguments = Bundle().apply {
                    // A null flag leaves the key out of the bundle, so onCreate then reads false.
                    isFromAcceptedCountries?.let {
                        putBoolean(ARG_ONLINE_BOOKING_IS_FROM_ACCEPTED_COUNTRIES, isFromAcceptedCountries)
                    }
                }
            }
    }
}
