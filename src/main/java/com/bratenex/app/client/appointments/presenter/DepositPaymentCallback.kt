/*
 * Handles the outcome of the deposit payment that DepositFeeCardPaymentBlock starts.
 */
package com.bratenex.app.client.appointments.presenter

import com.bratenex.app.client.appointments.models.AppointmentsModel
import com.bratenex.core.showLongToast
import com.stripe.android.model.PaymentIntent

// Receives the card payment result: on failure shows the message, otherwise confirms the appointment.
class DepositPaymentCallback(private val presenter: MyAppointmentsPresenter, private val appointment: AppointmentsModel.OneDayAppointments.AppointmentModel): (Boolean, String?, PaymentIntent?, Long?) -> Unit {
    /**
     * Only failed and message are read here; the payment intent and payment id are ignored.
     */
    override fun invoke(failed: Boolean, message: String?, paymentIntent: PaymentIntent?, paymentId: Long?) {
        if (failed) {
            message?.let { showLongToast(it) }
            // The loading dialog is hidden here only on failure.
            presenter.view?.hideLoadingDialog()
        } else {
            // Unlike the Square path, no savePayment call comes before the confirmation.
            presenter.confirmAppointment(appointment)
        }
    }
}
