/*
 * Shows the user's bio in an editable field and saves it through the presenter when the save
 * button is tapped. The presenter is built with this fragment as its view and calls back into the
 * loading, update and error methods while the request runs. The text is staged in ProfileManager's
 * temporary profile data before saving, and updateViews reloads it from
 * ProfileManager.userProfileModel.
 */
package com.bratenex.app.stylist.profile.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.bratenex.app.R
import com.bratenex.app.common.classes.Utils
import com.bratenex.app.databinding.FragmentBioBinding
import com.bratenex.app.stylist.profile.contracts.BioContract
import com.bratenex.app.stylist.profile.managers.ProfileManager
import com.bratenex.app.stylist.profile.presenters.BioPresenter
import com.bratenex.core.viewBinding

/**
 * A simple [Fragment] subclass.
 * Use the [BioFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class BioFragment : Fragment(R.layout.fragment_bio), BioContract.View {

    private val binding by viewBinding { FragmentBioBinding.bind(it) }
    /**
     * Built with this fragment as its view at construction time, so callbacks that touch binding
     * or the dialog depend on onViewCreated having run.
     */
    var mPresenter: BioContract.Presenter? = BioPresenter(this)
    /**
     * Null until initActions runs, and the show, dismiss and onStop checks all guard against that.
     */
    var loadingMaterialDialog : MaterialDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initActions()
        // Filling the field here shows the stored bio each time the view is recreated.
        updateViews()
    }

    private fun initActions() {
        // The dialog cannot be cancelled by back press or outside touch, so it closes only through
        // dismissLoadingDialog or onStop.
        @Suppress("DEPRECATION")
        loadingMaterialDialog = MaterialDialog(requireContext())
            .title(R.string.loading)
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .message(R.string.please_wait)
            .customView(R.layout.progress_dialog)
        binding.run {
            saveButton?.setOnClickListener {
                saveProfileData()
            }
        }
    }

    private fun saveProfileData() {
        // The temp data must be created before the put, because the bio is written into
        // ProfileManager.tempProfileDataToSend, which saveProfile sends; if that map is still
        // null, the safe call drops the bio.
        ProfileManager.createTempProfileData()
        ProfileManager.tempProfileDataToSend?.put("bio", binding.bio?.text.toString())
        mPresenter?.saveProfile()
    }

    override fun updateViews() {
        binding.bio?.setText(ProfileManager.userProfileModel?.profile?.bio)
    }

    override fun showLoadingDialog() {
        // The isShowing check keeps a second save from showing the dialog again while one is
        // already open.
        if (loadingMaterialDialog != null && !loadingMaterialDialog!!.isShowing)
            loadingMaterialDialog!!.show()
    }

    override fun dismissLoadingDialog() {
        if (loadingMaterialDialog != null && loadingMaterialDialog!!.isShowing)
            loadingMaterialDialog!!.dismiss()
    }

    override fun showErrorDialog(resource: Int) {
        // Resolves the id passed by the presenter, such as no_internet_connection, to text before
        // showing it.
        Utils.ShowInfoDialog(activity, resources.getString(resource))
    }

    override fun onStop() {
        super.onStop()
        // Dismissing on stop keeps the non-cancelable dialog from staying on screen after the
        // fragment leaves the foreground; a later dismissLoadingDialog from a running request then
        // does nothing.
        if (loadingMaterialDialog != null && loadingMaterialDialog!!.isShowing)
            loadingMaterialDialog!!.dismiss()
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment BioFragment.
         */
        @JvmStatic
        fun newInstance() =
                BioFragment()
    }
}
