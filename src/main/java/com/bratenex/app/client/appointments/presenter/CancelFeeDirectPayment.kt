/*
 * Charges a cancellation fee by card and, on a reported success, cancels the appointment. execute
 * loads the user, fills the shared PaymentFlowManager, then calls makePayment with a
 * CancelFeePaymentCallback that carries the same appointment, type and recurring flag.
 */
package com.bratenex.app.client.appointments.presenter

import com.bratenex.app.client.appointments.models.AppointmentsModel
import com.bratenex.core.managers.PaymentFlowManager
import com.bratenex.core.managers.PaymentManager
import com.bratenex.core.net.models.payments.PaymentMethod
import com.bratenex.core.round
import kotlin.jvm.internal.Ref

class CancelFeeDirectPayment(
    private val presenter: MyAppointmentsPresenter,
    private val appointment: AppointmentsModel.OneDayAppointments.AppointmentModel,
    private val cancelFee: Ref.DoubleRef,
    private val paymentMethod: PaymentMethod?,
    private val type: String,
    private val cancelRecurring: Boolean
) {
    suspend fun execute() {
        // If getUser yields null, the block is skipped and nothing is charged or cancelled.
        presenter.userRepo.getUser()?.let { user ->
            PaymentFlowManager.clearObject()
            PaymentFlowManager.apply {
                clientID = user.id.toInt()
                stylistID = appointment.stylist?.id
                // The fee is read from the shared DoubleRef when this runs, less what is already
                // paid. For example, a 30.0 fee with 12.5 paid charges 17.5.
                total = (cancelFee.element - appointment.total_payments)
                    .round(2).toString()
                paymentType = "card"
                type = "cancel_fee"
                appointmentID = appointment.id
                currency = appointment.stylist?.currency
                cardId = paymentMethod?.id
                clientEmail = user.email
                clientPhone = user.phone
            }
            // This call comes after every PaymentFlowManager field above is set.
            PaymentManager.getInstance().makePayment(
                "cancel_fee",
                CancelFeePaymentCallback(
                    presenter = presenter,
                    appointment = appointment,
                    type = type,
                    cancelRecurring = cancelRecurring
                )
            )
        }
    }
}
