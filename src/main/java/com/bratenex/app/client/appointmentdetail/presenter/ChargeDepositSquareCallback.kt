/*
 * Handles the result of a Square deposit charge: on failure it shows any message as a long toast
 * and hides the loading dialog, and on success it saves the payment before confirming.
 */
package com.bratenex.app.client.appointmentdetail.presenter

import com.bratenex.core.managers.PaymentManager
import com.bratenex.core.round
import com.bratenex.core.showLongToast

internal class ChargeDepositSquareCallback(private val presenter: AppointmentDetailsPresenter, private val valueToCharge: Double) : (Boolean, String?, Long?) -> Unit {
    override fun invoke(failed: Boolean, message: String?, transactionId: Long?) {
        if (failed) {
            if (message != null) {
                showLongToast(message)
            }
            presenter.view?.hideLoadingDialog()
        } else {
            // Uses the same rounding as PaymentFlowManager.total, and ChargeDepositConfirmCallback
            // confirms the appointment once the save finishes.
            PaymentManager.instance.savePayment(transactionId, presenter.appointmentDetailsModel?.appointmentDetailsObject?.id?.toString(), (valueToCharge.round(2)).toString(), "deposit_fee", ChargeDepositConfirmCallback(presenter))
        }
    }
}
