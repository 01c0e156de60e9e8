/*
 * Collects a client's e-mail and phone for a digital receipt and starts the payment through
 * DigitalReceiptViewModel. Fields are prefilled from the shared PaymentFlowManager and written
 * back to it. The view model's loading and error LiveData drive a blocking progress dialog and an
 * info dialog. A successful payment asks the host listener to open the success screen.
 */
package com.bratenex.payments.stylist.ui.fragments.digitalreceipt

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.bratenex.core.managers.PaymentFlowManager
import com.bratenex.core.utils.DialogUtils
import com.bratenex.core.viewBinding
import com.bratenex.payments.R
import com.bratenex.payments.databinding.DigitalReceiptFragmentBinding
import com.bratenex.payments.stylist.ui.PaymentsActivityListener

class DigitalReceiptFragment : Fragment(R.layout.digital_receipt_fragment) {

    companion object {
        const val TAG = "DigitalReceiptFragment"

        fun newInstance(paymentsActivityListener: PaymentsActivityListener): DigitalReceiptFragment {
            val digitalReceiptFragment = DigitalReceiptFragment()
            // The listener is held only in this field, not in the arguments Bundle; an instance
            // the system recreates with the no-arg constructor takes the host activity in onAttach.
            digitalReceiptFragment.paymentsActivityListener = paymentsActivityListener
            return digitalReceiptFragment
        }
    }

    /**
     * Set by newInstance or, failing that, taken from the host in onAttach. If it stays null, a
     * successful payment opens nothing.
     */
    private var paymentsActivityListener: PaymentsActivityListener? = null
    private val binding by viewBinding(DigitalReceiptFragmentBinding::bind)
    private val viewModel: DigitalReceiptViewModel by viewModels()

    /**
     * Null when no context was available, in which case loading changes show nothing.
     */
    private var loading: MaterialDialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The check keeps a listener passed to newInstance from being replaced by the host
        // activity.
        if (paymentsActivityListener == null) {
            paymentsActivityListener = context as? PaymentsActivityListener
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The dialog must exist before setupObservers runs, or a loading value delivered on
        // observation would meet a null dialog.
        createLoadingDialog()
        setupUI()
        setupClickEvents()
        setupObservers()

    }

    private fun createLoadingDialog() {
        loading = context?.let {
            // Neither back nor outside taps close it, so only a false loading value dismisses it.
            MaterialDialog(it)
                .title(R.string.loading)
                .cancelable(false)
                .cancelOnTouchOutside(false)
                .message(R.string.please_wait)
                .customView(R.layout.progress_dialog)
        }
    }

    private fun setupUI() {
        // The e-mail is only prefilled when ebs is 0
        if (PaymentFlowManager.ebs == 0)
            binding.etEmail.setText(PaymentFlowManager.clientEmail ?: "")
        binding.etPhone.setText(PaymentFlowManager.clientPhone ?: "")
    }

    private fun setupClickEvents() {
        binding.bContinue.setOnClickListener {
            // The entered text, empty if left blank, overwrites the shared flow values before the
            // payment starts.
            PaymentFlowManager.clientEmail = binding.etEmail.text.toString()
            PaymentFlowManager.clientPhone = binding.etPhone.text.toString()
            viewModel.makePayment {
                // The view model only ever passes true; failures arrive through the error observer
                // instead.
                if (it) {
                    paymentsActivityListener?.openPaymentSuccessFragment()
                }
            }
        }
    }

    private fun setupObservers() {
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) loading?.show() else loading?.dismiss()
        }

        viewModel.error.observe(viewLifecycleOwner) {
            if (it != null && isAdded) {
                DialogUtils.showInfoDialog(it, context)
            }
        }
    }

}
