/*
 * Loads, edits and saves a stylist's special offer: its text, an active flag and an optional
 * zip-code restriction. Each start shows a blocking loading dialog, builds the repository and view
 * model, and fetches the current offer on an IO thread with results handled on the main thread,
 * where they fill the form or show an error. Saving first checks the text and the zip code, then
 * reuses the same dialog; on success a snackbar appears and the preview is redrawn from the form.
 * The dialog and snackbar fields are shared by all result handlers and lifecycle callbacks.
 */
package com.bratenex.app.stylist.specialoffers.views

import android.view.View
import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.google.android.material.snackbar.Snackbar
import com.bratenex.app.R
import com.bratenex.app.common.api.ApiClient
import com.bratenex.app.common.api.ApiInterface
import com.bratenex.app.common.fragments.MvvmFragment
import com.bratenex.app.common.utils.getMain
import com.bratenex.app.databinding.SpecialOffersFragmentBinding
import com.bratenex.app.stylist.specialoffers.data.SaveSpecialOfferResponse
import com.bratenex.app.stylist.specialoffers.data.SpecialOfferResponse
import com.bratenex.app.stylist.specialoffers.repository.SpecialOffersRepository
import com.bratenex.app.stylist.specialoffers.viewsmodel.SpecialOffersViewModel
import com.bratenex.core.utils.User
import com.bratenex.core.viewBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SpecialOffersFragment : MvvmFragment(R.layout.special_offers_fragment) {
    private val binding by viewBinding(SpecialOffersFragmentBinding::bind)
    /**
     * The user id from this field keys the fetch, and its last and first names, in that order,
     * make the preview title.
     */
    var mUser: User? = User.getRandom()
    private var loadingDialog: MaterialDialog? = null
    var mSnackbar: Snackbar? = null
    private var getSpecialOfferDisposable: Disposable? = null
    private lateinit var specialOffersViewModel: SpecialOffersViewModel
    private lateinit var specialOffersRepository: SpecialOffersRepository


    override fun onStart() {
        super.onStart()

        getMain().setBackButton()

        // The dialog is rebuilt on every start and cannot be dismissed by the user. It closes only
        // in showSpecialOffer, onOfferSaved, showError or when it is replaced here.
        loadingDialog?.dismiss()
        loadingDialog = MaterialDialog(requireContext())
            .title(R.string.loading)
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .message(R.string.please_wait)
            .customView(R.layout.progress_dialog)

        loadingDialog?.show()

        // The repository and view model are rebuilt on every start, so a save always goes through
        // the ones made by the latest start.
        val apiInterface = ApiClient.getClient().create(
            ApiInterface::class.java
        )
        specialOffersRepository = SpecialOffersRepository(apiInterface)
        specialOffersViewModel = SpecialOffersViewModel(specialOffersRepository)


        // Both outcomes close the loading dialog: showSpecialOffer on success, showError on
        // failure.
        getSpecialOfferDisposable = subscribe(this.specialOffersViewModel.getSpecialOffer(mUser?.user_id)
            .subscribeOn(
                Schedulers.io()
            )
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe({ result ->
                showSpecialOffer(
                    result
                )
            }) { error ->
                showError()
            })

        binding.saveButton?.setOnClickListener {
            // The check is true when the text is empty and also when the view or its text is null,
            // so a null field counts as empty. Only whitespace is not trimmed here, so an offer of
            // "   " passes.
            if (binding.text?.text?.isEmpty() != false) {
                Toast.makeText(
                    activity,
                    resources.getString(R.string.please_enter_your_special_offer),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // The switches are sent as 1 or 0, the same encoding showSpecialOffer reads back
                // for active and restricted.
                val active: Int = if (binding.switchEnable.isChecked) 1 else 0
                // When the zip check fails it shows its own toast, and nothing is sent and no
                // dialog is shown.
                if (isZipValid()) {

                    val restricted: Int = if (binding.swEnableZip.isChecked) 1 else 0

                    saveSpecialOfferToAPI(active, binding.text?.text.toString(), restricted,binding.zipcode.text.toString())
                }

            }
        }

    }

    private fun saveSpecialOfferToAPI(active: Int, specialOffer: String, restricted: Int?, zipCode: String) {

        loadingDialog?.show()

        subscribe(this.specialOffersViewModel.saveSpecialOffer(active, specialOffer, restricted, zipCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                // A failed request and a reply with its error flag set are not a save.
                if (result!!.error != null || result.saveSpecialOfferObject?.error == true) showError() else onOfferSaved(result)
            }) { error ->
                showError()
            })

    }

    /**
     * The preview is rebuilt from the form's current text and switch state, not from the server's
     * reply.
     */
    private fun onOfferSaved(result: SaveSpecialOfferResponse) {

        if (loadingDialog != null && loadingDialog?.isShowing == true)
            loadingDialog!!.dismiss()

        mSnackbar = Snackbar.make(
            binding.parentLinearLayout,
            "Saved",
            Snackbar.LENGTH_SHORT
        )
        mSnackbar?.show()

        if (binding.switchEnable.isChecked) {
            val stylistName = "${mUser?.last_name} ${mUser?.first_name}"
            setSpecialOfferPreview(stylistName, binding.text?.text?.toString())
        } else {
            hideSpecialOfferPreview()
        }

    }


    /**
     * The dialog is closed here so it does not outlive the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (loadingDialog != null && loadingDialog?.isShowing == true)
            loadingDialog!!.dismiss()
    }

    override fun onPause() {
        super.onPause()

        // Dismissed on pause so a snackbar is not left on a screen that has gone to the
        // background.
        if (mSnackbar != null) mSnackbar?.dismiss()
    }

    private fun showSpecialOffer(result: SpecialOfferResponse?) {

        if (loadingDialog != null && loadingDialog?.isShowing == true)
            loadingDialog!!.dismiss()

        // A null result also passes this check: the text and zip are then set to null and both
        // switches end up off, which hides the preview.
        if (result?.error == null) {
            binding.text?.setText(result?.specialOfferObject?.specialOffer?.text)
            binding.switchEnable?.isChecked = (result?.specialOfferObject?.specialOffer?.active == 1)

            // The preview follows the switch that was just set, so an inactive offer is hidden
            // even when it has text.
            if (binding.switchEnable.isChecked) {
                val stylistName = "${mUser?.last_name} ${mUser?.first_name}"
                setSpecialOfferPreview(stylistName, result?.specialOfferObject?.specialOffer?.text)
            } else {
                hideSpecialOfferPreview()
            }

            binding.swEnableZip?.isChecked = (result?.specialOfferObject?.specialOffer?.restricted == 1)
            binding.zipcode?.setText(result?.specialOfferObject?.specialOffer?.zipCode)

        } else {
            showError()
        }

    }

    private fun showError() {
        if (loadingDialog != null && loadingDialog?.isShowing == true)
            loadingDialog!!.dismiss()
        mSnackbar = Snackbar.make(
            binding.parentLinearLayout,
            resources.getString(R.string.an_error_has_occured),
            Snackbar.LENGTH_SHORT
        )
        mSnackbar?.show()


    }

    private fun setSpecialOfferPreview(stylistName: String, SpecialOfferText: String?) {
        binding.llPreview.visibility = View.VISIBLE
        // The title is the special_offer_from string, a space, then the stylist name, for example
        // "<prefix> Smith Anna" for last name Smith and first name Anna.
        binding.previewTitle.text = String.format("%s %s", resources.getString(R.string.special_offer_from), stylistName)
        binding.previewContent.text = SpecialOfferText

    }

    private fun hideSpecialOfferPreview() {
        binding.llPreview.visibility = View.GONE
    }

    /**
     * The zip code is only required when the restriction switch is on. It is trimmed first, so "
     * " fails, and a null view or text also fails.
     */
    private fun isZipValid(): Boolean {
        var bValid = true
        if (binding.swEnableZip?.isChecked == true) {
            if (binding.zipcode?.text?.trim()?.isEmpty() != false) {
                bValid = false
                Toast.makeText(
                    activity,
                    resources.getString(R.string.please_enter_zipCode),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        return bValid
    }
}
