package com.bratenex.payments.stylist.ui.fragments.paymentsuccess

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.bratenex.core.getString
import com.bratenex.core.viewBinding
import com.bratenex.payments.R
import com.bratenex.payments.databinding.PaymentSuccessFragmentBinding
import com.bratenex.payments.stylist.ui.PaymentsActivityListener

/**
 * Last step: the payment went through; the activity's Done item closes the flow.
 */
class PaymentSuccessFragment : Fragment(R.layout.payment_success_fragment) {

    private val binding by viewBinding(PaymentSuccessFragmentBinding::bind)
    private var paymentsActivityListener: PaymentsActivityListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTy.text = R.string.thank_you.getString()
        binding.tvEnjoy.text = R.string.payment_successfully.getString()
        activity?.invalidateOptionsMenu()
    }

    companion object {
        fun newInstance(paymentsActivityListener: PaymentsActivityListener) =
            PaymentSuccessFragment().apply { this.paymentsActivityListener = paymentsActivityListener }
    }
}
