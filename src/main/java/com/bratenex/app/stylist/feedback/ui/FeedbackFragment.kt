/*
 * Hosts the feedback form, where the user enters an email (prefilled from the fragment arguments)
 * and a message, then taps send. Input is checked locally first, and only valid input reaches the
 * presenter. The presenter then calls back into the View methods here to show or hide the loading
 * dialog, show an error dialog, or confirm success. These callbacks arrive after a network
 * request, so each one checks that the dialog or fragment view still exists before touching it.
 */
package com.bratenex.app.stylist.feedback.ui

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.bratenex.app.R
import com.bratenex.app.common.classes.Utils
import com.bratenex.app.databinding.FragmentFeedbackBinding
import com.bratenex.app.stylist.feedback.contract.FeedbackContract
import com.bratenex.app.stylist.feedback.presenter.FeedbackPresenter
import com.bratenex.core.viewBinding

/**
 * Bundle key shared by newInstance and onCreate for the prefilled email.
 */
private const val ARG_EMAIL = "emailArgument"

class FeedbackFragment : Fragment(R.layout.fragment_feedback),FeedbackContract.View {
    var loadingMaterialDialog: MaterialDialog? = null
    private var mEmail: String? = null
    /**
     * Created together with the fragment and given this fragment as its view.
     */
    var mPresenter : FeedbackContract.Presenter? = FeedbackPresenter(this)
    var mToast: Toast? = null

    private val binding by viewBinding(FragmentFeedbackBinding::bind)

    companion object {
        @JvmStatic
        fun newInstance(email: String?) =
                FeedbackFragment().apply {
                    arguments = Bundle().apply {
                        putString(ARG_EMAIL, email)
                    }
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fragment arguments are restored on recreation, so the email is read again on every
        // onCreate.
        arguments?.let {
            mEmail = it.getString(ARG_EMAIL)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebuilt for each view and dismissed in onDestroyView; because it is not cancelable, only
        // hideLoadingDialog closes it.
        loadingMaterialDialog = MaterialDialog(requireContext())
                .title(R.string.loading)
                .cancelable(false)
                .cancelOnTouchOutside(false)
                .message(R.string.please_wait)
                .customView(R.layout.progress_dialog)

        initFields()
        binding.bSendFeedback.setOnClickListener{sendFeedback()}
    }

    private fun initFields()
    {
        binding.etEmail?.setText(mEmail)
    }

    private fun sendFeedback() {
        // Nothing is sent and no loading dialog appears unless both fields pass validation.
        if (validateFields())
            mPresenter?.sendFeedback(binding.etEmail?.text?.toString(), binding.etFeedback?.text?.toString())
    }

    /**
     * Checks the email first, then the feedback. The first failing field gets focus and an error
     * message, and any later field is not checked.
     */
    private fun validateFields(): Boolean {
        if (!Utils.isEmailValid(binding.etEmail?.text.toString())) {
            binding.etEmail?.requestFocus()
            binding.etEmail?.error = resources.getString(R.string.please_enter_correct_email_format)
            return false
        }

        if (binding.etFeedback?.text.toString().isEmpty()) {
            binding.etFeedback?.requestFocus()
            binding.etFeedback?.error = resources.getString(R.string.feedback_field_error)
            return false
        }

        return true
    }

    override fun showLoadingDialog() {
        // Does nothing before onViewCreated has built the dialog, and never shows it a second time
        // while it is already visible.
        if (loadingMaterialDialog != null && !loadingMaterialDialog!!.isShowing)
            loadingMaterialDialog?.show()
    }

    override fun hideLoadingDialog() {
        if (loadingMaterialDialog != null && loadingMaterialDialog!!.isShowing)
            loadingMaterialDialog?.dismiss()
    }

    override fun showErrorDialog(resource: Int) {
        if (activity != null) {
            // The response may arrive after the fragment is detached, in which case the error is
            // silently dropped.
            if (isAdded && activity != null)
                Utils.ShowInfoDialog(requireActivity(), resources.getString(resource))
        }
    }

    override fun showErrorDialog(message: String?) {
        if (activity != null) {
            if (isAdded && activity != null)
                Utils.ShowInfoDialog(requireActivity(), message)
        }
    }

    override fun onFeedbackSent() {
        // The binding needs a live view, so a late success after the view is destroyed shows
        // nothing and leaves the field untouched.
        if (!isAdded || view == null) return
        mToast = Toast.makeText(context, resources.getString(R.string.feedback_sent_successfully), Toast.LENGTH_LONG)
        mToast?.show()
        // Only the feedback text is cleared, so the email stays filled for another message.
        binding.etFeedback?.text?.clear()
    }

    override fun onStop() {
        super.onStop()
        // Cancels a success toast that is still showing once the fragment stops.
        mToast?.cancel()
    }

    override fun onDestroyView() {
        // Dismissed before the view is torn down, so the dialog does not stay on screen without
        // its fragment view.
        loadingMaterialDialog?.dismiss()
        super.onDestroyView()
    }
}
