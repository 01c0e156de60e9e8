/*
 * Receives the outcome of a card charge for a cancellation fee. On an error, it shows any message
 * and hides the loading dialog. Otherwise, it asks the presenter to cancel the appointment with
 * the stored type and recurring flag.
 */
package com.bratenex.app.client.appointments.presenter

import com.bratenex.app.client.appointments.models.AppointmentsModel
import com.bratenex.core.showLongToast
import com.stripe.android.model.PaymentIntent

class CancelFeePaymentCallback(
    private val presenter: MyAppointmentsPresenter,
    private val appointment: AppointmentsModel.OneDayAppointments.AppointmentModel,
    private val type: String,
    private val cancelRecurring: Boolean
) : (Boolean, String?, PaymentIntent?, Long?) -> Unit {
    override fun invoke(
        hasError: Boolean,
        mes: String?,
        intent: PaymentIntent?,
        paymentId: Long?
    ) {
        // A null message shows no toast. The payment intent and id are not used in either branch.
        if (hasError) {
            mes?.let { showLongToast(it) }
            presenter.view?.hideLoadingDialog()
        } else {
            presenter.cancelAppointment(
                appointment,
                type,
                cancelRecurring
            )
        }
    }
}
