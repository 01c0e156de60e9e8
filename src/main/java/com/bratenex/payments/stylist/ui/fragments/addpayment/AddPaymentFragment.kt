package com.bratenex.payments.stylist.ui.fragments.addpayment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.bratenex.core.getString
import com.bratenex.core.managers.PaymentFlowManager
import com.bratenex.payments.R
import com.bratenex.payments.stylist.ui.PaymentsActivityListener

/**
 * First step for stylists: the amount to charge (the appointment's balance, editable); then the tip.
 */
class AddPaymentFragment : Fragment(R.layout.add_payment_fragment) {

    private var paymentsActivityListener: PaymentsActivityListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (paymentsActivityListener == null) {
            paymentsActivityListener = context as? PaymentsActivityListener
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val etAmount = view.findViewById<EditText>(R.id.etAmount)
        etAmount.setText(PaymentFlowManager.amount.orEmpty())
        view.findViewById<Button>(R.id.bContinue).setOnClickListener {
            val amount = etAmount.text.toString().toDoubleOrNull()
            if (amount == null || amount <= 0.0) {
                etAmount.error = R.string.amount_error.getString()
            } else {
                PaymentFlowManager.amount = etAmount.text.toString()
                PaymentFlowManager.total = PaymentFlowManager.amount
                paymentsActivityListener?.openAddTipFragment()
            }
        }
    }

    companion object {
        fun newInstance(paymentsActivityListener: PaymentsActivityListener) =
            AddPaymentFragment().apply { this.paymentsActivityListener = paymentsActivityListener }
    }
}
