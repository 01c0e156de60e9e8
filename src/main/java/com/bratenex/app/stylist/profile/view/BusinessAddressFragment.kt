/*
 * Shows and edits a stylist's business address, contact links and address visibility, reading from
 * ProfileManager.userProfileModel and writing string values into
 * ProfileManager.tempProfileDataToSend before asking the presenter to save. onViewCreated fills
 * the fields first and then wires the listeners. The save button collects every field into the
 * shared temporary map and hands off to the presenter. The presenter then drives the loading and
 * error dialogs through the contract methods below. The loading dialog only exists after the view
 * is created, so earlier calls to show or dismiss it do nothing.
 */
package com.bratenex.app.stylist.profile.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.bratenex.app.R
import com.bratenex.app.common.classes.Utils
import com.bratenex.app.databinding.FragmentBusinessAddressBinding
import com.bratenex.app.stylist.profile.contracts.BusinessAddressContract
import com.bratenex.app.stylist.profile.managers.ProfileManager
import com.bratenex.app.stylist.profile.presenters.BusinessAddressPresenter
import com.bratenex.core.AppType
import com.bratenex.core.BuildConfig
import com.bratenex.core.viewBinding

class BusinessAddressFragment : Fragment(R.layout.fragment_business_address), BusinessAddressContract.View {

    private val binding by viewBinding { FragmentBusinessAddressBinding.bind(it) }
    var mPresenter: BusinessAddressContract.Presenter? = null

    companion object {
        @JvmStatic
        fun newInstance() = BusinessAddressFragment()
    }

    init {
        // Built at construction, before any view exists, with this fragment passed as the
        // contract's View.
        mPresenter = BusinessAddressPresenter(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fields are filled before the listeners are attached, so setting isChecked here fires no
        // listener. That is why updateViews sets the disclaimer visibility itself.
        updateViews()
        initActions()
    }

    var loadingMaterialDialog: MaterialDialog? = null
    private fun initActions() {

        // A new dialog is built on each view creation. It cannot be cancelled by the user and
        // closes only through dismissLoadingDialog or onStop.
        loadingMaterialDialog =
            MaterialDialog(requireContext()).title(R.string.loading).cancelable(false)
                .cancelOnTouchOutside(false).message(R.string.please_wait)
                .customView(R.layout.progress_dialog)

        binding.saveButton.setOnClickListener { saveProfileData() }

        binding.viewPortfolio.setOnClickListener { viewPortfolioOnWeb(binding.website.text.toString()) }

        binding.viewFacebookProfile.setOnClickListener { viewFacebookProfile(binding.facebook?.text.toString()) }

        // Keeps the disclaimer visible only while the box is checked, using the same rule as
        // updateViews.
        binding.hideBusinessAddress.setOnCheckedChangeListener { _, isChecked ->

            if (isChecked) binding.hideBusinessAddressDisclaimer.visibility = View.VISIBLE
            else binding.hideBusinessAddressDisclaimer.visibility = View.GONE

        }

    }

    override fun updateViews() {

        binding.address?.setText(ProfileManager.userProfileModel?.profile?.address)
        binding.city?.setText(ProfileManager.userProfileModel?.profile?.city)
        binding.state?.setText(ProfileManager.userProfileModel?.profile?.state)
        binding.zipFromWork?.setText(ProfileManager.userProfileModel?.profile?.zip)
        binding.facebook?.setText(ProfileManager.userProfileModel?.profile?.facebookUrl)
        binding.businessPhone?.setText(ProfileManager.userProfileModel?.profile?.businessPhone)
        // A publicAddress of 0 means hidden. Any other value, including a missing profile or
        // settings, leaves the box unchecked.
        binding.hideBusinessAddress?.isChecked =
            ProfileManager.userProfileModel?.settings?.publicAddress == 0

        if (ProfileManager.userProfileModel?.settings?.publicAddress == 0) {
            binding.hideBusinessAddressDisclaimer?.visibility = View.VISIBLE
        } else {
            binding.hideBusinessAddressDisclaimer?.visibility = View.GONE
        }

        // Without a saved website, fall back to the portfolio URL adjusted for the app flavour
        val websiteFromPortfolioUrl =
            if (ProfileManager.userProfileModel?.profile?.website.isNullOrEmpty())
                // replace swaps every occurrence of "stylist" in the URL. For example, under RMB a
                // path ending "/stylist/abc" becomes "/barber/abc".
                when (BuildConfig.AppType) {
                    AppType.RMB -> ProfileManager.userProfileModel?.portfolioUrl?.replace(
                        "stylist",
                        "barber"
                    )
                    AppType.RML -> ProfileManager.userProfileModel?.portfolioUrl?.replace(
                        "stylist",
                        "loctician"
                    )
                    AppType.RMG -> ProfileManager.userProfileModel?.portfolioUrl?.replace(
                        "stylist",
                        "groomer"
                    )
                    else -> ProfileManager.userProfileModel?.portfolioUrl
                }
            else ProfileManager.userProfileModel?.profile?.website
        binding.website?.setText(websiteFromPortfolioUrl)

    }

    private fun saveProfileData() {

        // Called before the puts so the map exists for them. Every field, including the phone and
        // zip, is stored as a string.
        ProfileManager.createTempProfileData()
        ProfileManager.tempProfileDataToSend?.put("address", binding.address?.text.toString())
        ProfileManager.tempProfileDataToSend?.put("city", binding.city?.text.toString())
        ProfileManager.tempProfileDataToSend?.put("state", binding.state?.text.toString())
        ProfileManager.tempProfileDataToSend?.put("zip_work", binding.zipFromWork?.text.toString())
        ProfileManager.tempProfileDataToSend?.put("website", binding.website?.text.toString())
        ProfileManager.tempProfileDataToSend?.put("facebook_url", binding.facebook?.text.toString())
        ProfileManager.tempProfileDataToSend?.put(
            "business_phone",
            binding.businessPhone?.text.toString()
        )

        // A checked "hide" box means the address is not public
        ProfileManager.tempProfileDataToSend?.put(
            "public_address",
            if (binding.hideBusinessAddress.isChecked) "0" else "1"
        )

        // Saving relies only on the values already placed in tempProfileDataToSend. This method
        // passes nothing directly.
        mPresenter?.saveProfile()

    }

    private fun viewPortfolioOnWeb(url: String) {

        // Empty text shows an info dialog instead. Any failure to start the activity, such as no
        // app handling the URL, is swallowed without feedback.
        if (url.isNotEmpty()) {

            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(checkUrl(url)))
                startActivity(intent)
            } catch (e: Exception) {
            }

        } else showErrorDialog(R.string.website_load_error)

    }

    private fun viewFacebookProfile(url: String) {

        // Behaves the same as viewPortfolioOnWeb but shows the Facebook-specific message when the
        // field is empty.
        if (url.isNotEmpty()) {

            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(checkUrl(url)))
                startActivity(intent)
            } catch (e: Exception) {
            }

        } else showErrorDialog(R.string.facebook_load_error)

    }

    private fun checkUrl(url: String): String =
        if (!url.startsWith("http://") && !url.startsWith("https://")) "http://$url"
        else url

    override fun showLoadingDialog() {
        // The isShowing check avoids calling show on a dialog that is already visible. A null
        // dialog compares unequal to false, so nothing happens.
        if (loadingMaterialDialog?.isShowing == false) loadingMaterialDialog?.show()
    }

    override fun dismissLoadingDialog() {
        if (loadingMaterialDialog?.isShowing == true) loadingMaterialDialog?.dismiss()
    }

    override fun showErrorDialog(resource: Int) {
        // The resource variant resolves the string and uses Utils.ShowInfoDialog, while the String
        // variant below uses Utils.showErrorDialog.
        Utils.ShowInfoDialog(activity, resources.getString(resource))
    }

    override fun showErrorDialog(message: String) {
        Utils.showErrorDialog(activity, message)
    }

    override fun onStop() {
        super.onStop()
        // Closes a loading dialog left open when the fragment stops, such as one from a save still
        // in progress.
        if (loadingMaterialDialog?.isShowing == true) loadingMaterialDialog?.dismiss()
    }

}
