/*
 * Handles the result of a Square charge for a cancellation fee. Depending on the success flag, it
 * either shows any message and hides the loading dialog, or calls savePayment with a
 * CancelAppointmentAction to run afterwards.
 */
package com.bratenex.app.client.appointments.presenter

import com.bratenex.app.client.appointments.models.AppointmentsModel
import com.bratenex.core.managers.PaymentManager
import com.bratenex.core.round
import com.bratenex.core.showLongToast
import kotlin.jvm.internal.Ref

class CancelFeeSavePaymentCallback(
    private val presenter: MyAppointmentsPresenter,
    private val appointment: AppointmentsModel.OneDayAppointments.AppointmentModel,
    private val cancelFee: Ref.DoubleRef,
    private val type: String,
    private val cancelRecurring: Boolean
) : (Boolean, String?, Long?) -> Unit {
    override fun invoke(success: Boolean, mes: String?, paymentId: Long?) {
        // A true flag takes the toast branch. A false flag records the payment and then passes
        // cancellation on through CancelAppointmentAction. The amount is recomputed from the
        // DoubleRef's current value minus total_payments, so it matches the Square charge only if
        // the fee has not changed in between.
        if (success) {
            mes?.let { showLongToast(it) }
            presenter.view?.hideLoadingDialog()
        } else {
            // Record the Square charge, then cancel the appointment
            PaymentManager.getInstance().savePayment(
                paymentId,
                appointment.id.toString(),
                (cancelFee.element - appointment.total_payments).round(2).toString(),
                "cancel_fee",
                CancelAppointmentAction(
                    presenter = presenter,
                    appointment = appointment,
                    type = type,
                    cancelRecurring = cancelRecurring
                )
            )
        }
    }
}
