/*
 * Charges a cancellation fee through Square, in the same way as the card flow. execute loads the
 * user, fills the shared PaymentFlowManager with the client, stylist, amount, Square card and
 * contact details, then calls makeSquarePayment. A CancelFeeSavePaymentCallback receives the
 * result, and it needs the fee reference again to record the amount.
 */
package com.bratenex.app.client.appointments.presenter

import com.bratenex.app.client.appointments.models.AppointmentsModel
import com.bratenex.core.managers.PaymentFlowManager
import com.bratenex.core.managers.PaymentManager
import com.bratenex.core.net.models.SquareCard
import com.bratenex.core.round
import kotlin.jvm.internal.Ref

class CancelFeeSquarePayment(
    private val presenter: MyAppointmentsPresenter,
    private val appointment: AppointmentsModel.OneDayAppointments.AppointmentModel,
    private val cancelFee: Ref.DoubleRef,
    private val squareCard: SquareCard?,
    private val type: String,
    private val cancelRecurring: Boolean
) {
    suspend fun execute() {
        // With no user, nothing is charged, saved or cancelled.
        presenter.userRepo.getUser()?.let { user ->
            PaymentFlowManager.clearObject()
            PaymentFlowManager.apply {
                clientID = user.id.toInt()
                stylistID = appointment.stylist?.id
                // Example: a fee of 40.0 with 15.0 already paid gives 25.0, which is then rounded
                // with round(2) and turned into a string.
                total = (cancelFee.element - appointment.total_payments)
                    .round(2).toString()
                paymentType = "card"
                type = "cancel_fee"
                appointmentID = appointment.id
                currency = appointment.stylist?.currency
                // A null squareCard leaves cardId null.
                cardId = squareCard?.id
                clientEmail = user.email
                clientPhone = user.phone
            }
            // makeSquarePayment is given no flow name. It runs only after the PaymentFlowManager
            // fields above are set.
            PaymentManager.getInstance().makeSquarePayment(
                CancelFeeSavePaymentCallback(
                    presenter = presenter,
                    appointment = appointment,
                    cancelFee = cancelFee,
                    type = type,
                    cancelRecurring = cancelRecurring
                )
            )
        }
    }
}
