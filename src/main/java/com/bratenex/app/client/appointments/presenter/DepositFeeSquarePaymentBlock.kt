/*
 * Starts a Square payment of an appointment's deposit fee. Like the card block, it loads the
 * stored user, resets the shared PaymentFlowManager and fills it, but it takes the card id from
 * the Square card and calls makeSquarePayment. Its SquarePaymentCallback saves the payment before
 * confirming the appointment.
 */
package com.bratenex.app.client.appointments.presenter

import com.bratenex.app.client.appointments.models.AppointmentsModel
import com.bratenex.core.managers.PaymentFlowManager
import com.bratenex.core.managers.PaymentManager
import com.bratenex.core.net.models.SquareCard
import com.bratenex.core.round

class DepositFeeSquarePaymentBlock(private val presenter: MyAppointmentsPresenter, private val appointment: AppointmentsModel.OneDayAppointments.AppointmentModel, private val squareCard: SquareCard?) {

    suspend fun run() {
        val user = presenter.userRepo.getUser()
        // Without a stored user, nothing is set or charged.
        user?.let {
            PaymentFlowManager.clearObject()
            PaymentFlowManager.clientID = user.id.toInt()
            PaymentFlowManager.stylistID = appointment.stylist?.id
            val depositFee = presenter.getDepositFee(appointment)
            PaymentFlowManager.total = depositFee.round(2).toString()
            // paymentType is "card" here as well, the same as in the card block.
            PaymentFlowManager.paymentType = "card"
            PaymentFlowManager.type = "deposit_fee"
            PaymentFlowManager.appointmentID = appointment.id
            PaymentFlowManager.currency = appointment.stylist?.currency
            // cardId is null when squareCard is null.
            PaymentFlowManager.cardId = squareCard?.id
            PaymentFlowManager.clientEmail = user.email
            PaymentFlowManager.clientPhone = user.phone
            PaymentManager.getInstance().makeSquarePayment(SquarePaymentCallback(presenter, appointment))
        }
    }
}
