/*
 * Lets a stylist edit the age limit of a deposits policy and passes the new value to a presenter
 * to save. The policy arrives in the arguments set by newInstance and is read in onCreate. It
 * fills the text field once the view exists. The save button builds a SaveStylistPolicyModel, and
 * the presenter calls back through the View methods to show or hide loading, report errors, or
 * close the screen via onSaved.
 */
package com.bratenex.app.stylist.deposits.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.bratenex.app.R
import com.bratenex.app.common.classes.Utils
import com.bratenex.app.databinding.FragmentAgesUpBinding
import com.bratenex.app.stylist.deposits.contracts.AgesUpContract
import com.bratenex.app.stylist.deposits.models.DepositsStylistPolicyResponseModel
import com.bratenex.app.stylist.deposits.models.SaveStylistPolicyModel
import com.bratenex.app.stylist.deposits.presenters.AgesUpPresenter
import com.bratenex.core.viewBinding
import com.bratenex.core.net.models.DepositsStylistPolicyModel

class AgesUpFragment : Fragment(R.layout.fragment_ages_up), AgesUpContract.View {
    /**
     * The presenter gets this fragment as its view when the fragment is constructed, before any
     * view or context exists.
     */
    var mPresenter: AgesUpContract.Presenter? = AgesUpPresenter(this)
    var mLoadingDialog: MaterialDialog? = null
    var mInfoDialog: MaterialDialog? = null

    /**
     * Valid only while the view exists, which is why initViews and initActions run from
     * onViewCreated.
     */
    private val binding: FragmentAgesUpBinding by viewBinding(FragmentAgesUpBinding::bind)
    var mDepositsStylistPolicyResponseModel: DepositsStylistPolicyResponseModel? = null
    var mDepositsStylistPolicyModel: DepositsStylistPolicyModel? = null

    private fun initViews() {
        // Only built here, not shown. It needs an attached context, and the show and hide methods
        // skip it while it is still null.
        mLoadingDialog = MaterialDialog(requireContext()).title(R.string.loading)
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .message(R.string.please_wait).customView(R.layout.progress_dialog)

        // With no policy or no ageLimit, null is passed, so no number is shown.
        binding.etAgesUp.setText(mDepositsStylistPolicyModel?.ageLimit?.toString())
    }

    private fun initActions() {
        binding.saveButton.setOnClickListener {
            // An empty field is saved as 0
            val age = binding.etAgesUp.text?.toString()?.let { if (it.isEmpty()) 0 else it.toInt() } ?: 0
            mPresenter?.saveStylistPolicy(SaveStylistPolicyModel(age))
        }
    }

    // The screen closes only once the save succeeded, so a refusal is shown on it. A screen
    // already left has no fragmentManager, so nothing else is popped.
    override fun onSaved() {
        fragmentManager?.popBackStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The key must match the one written in newInstance.
            mDepositsStylistPolicyResponseModel = it.getSerializable("ArgDepositsPolicyKey") as DepositsStylistPolicyResponseModel?
            mDepositsStylistPolicyModel = mDepositsStylistPolicyResponseModel?.policy
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initActions()
    }

    override fun showLoadingDialog() {
        // Comparing with false skips both an unbuilt dialog and one already showing.
        if (mLoadingDialog?.isShowing == false) {
            mLoadingDialog?.show()
        }
    }

    override fun hideLoadingDialog() {
        if (mLoadingDialog?.isShowing == true) {
            mLoadingDialog?.dismiss()
        }
    }

    override fun showErrorDialog(resource: Int) {
        // Resources and activity are only read while the fragment is attached.
        if (isAdded && activity != null) {
            mInfoDialog = activity?.let { Utils.ShowInfoDialog(it, resources.getString(resource)) }
        }
    }

    override fun showErrorDialog(message: String?) {
        if (isAdded && activity != null) {
            mInfoDialog = activity?.let { Utils.ShowInfoDialog(it, message) }
        }
    }

    override fun onStop() {
        super.onStop()
        if (mLoadingDialog?.isShowing == true) {
            mLoadingDialog?.dismiss()
        }
        // Only the most recent info dialog is held, so only that one is dismissed here.
        mInfoDialog?.dismiss()
    }

    companion object {

        @JvmStatic
        fun newInstance(depositsStylistPolicyResponseModel: DepositsStylistPolicyResponseModel?) =
            AgesUpFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("ArgDepositsPolicyKey", depositsStylistPolicyResponseModel as DepositsStylistPolicyResponseModel)
                }
            }
    }
}
