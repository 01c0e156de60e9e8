/*
 * Handles the result of a card deposit charge: on failure it shows any message as a long toast and
 * hides the loading dialog, and on success it confirms the appointment.
 */
package com.bratenex.app.client.appointmentdetail.presenter

import com.bratenex.core.showLongToast
import com.stripe.android.model.PaymentIntent

internal class ChargeDepositPaymentCallback(private val presenter: AppointmentDetailsPresenter) : (Boolean, String?, PaymentIntent?, Long?) -> Unit {
    override fun invoke(failed: Boolean, message: String?, paymentIntent: PaymentIntent?, transactionId: Long?) {
        if (failed) {
            if (message != null) {
                showLongToast(message)
            }
            // When view is null, the ?. call does nothing.
            presenter.view?.hideLoadingDialog()
        } else {
            presenter.confirmAppointment()
        }
    }
}
