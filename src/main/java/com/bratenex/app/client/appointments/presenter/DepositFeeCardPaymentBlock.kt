/*
 * Starts a card payment of an appointment's deposit fee. It loads the stored user, resets the
 * shared PaymentFlowManager object and fills it with client, stylist, amount, currency, card and
 * contact details, then calls PaymentManager.makePayment with a DepositPaymentCallback that
 * confirms the appointment on success.
 */
package com.bratenex.app.client.appointments.presenter

import com.bratenex.app.client.appointments.models.AppointmentsModel
import com.bratenex.core.managers.PaymentFlowManager
import com.bratenex.core.managers.PaymentManager
import com.bratenex.core.net.models.payments.PaymentMethod
import com.bratenex.core.round

class DepositFeeCardPaymentBlock(private val presenter: MyAppointmentsPresenter, private val appointment: AppointmentsModel.OneDayAppointments.AppointmentModel, private val paymentMethod: PaymentMethod?) {

    suspend fun run() {
        val user = presenter.userRepo.getUser()
        // With no stored user, no field is set, no payment is requested and no callback runs.
        user?.let {
            // Cleared first, then filled, so all fields below are set in this flow before
            // makePayment is called.
            PaymentFlowManager.clearObject()
            PaymentFlowManager.clientID = user.id.toInt()
            PaymentFlowManager.stylistID = appointment.stylist?.id
            val depositFee = presenter.getDepositFee(appointment)
            // The fee is rounded to two places, then stored as text.
            PaymentFlowManager.total = depositFee.round(2).toString()
            PaymentFlowManager.paymentType = "card"
            PaymentFlowManager.type = "deposit_fee"
            PaymentFlowManager.appointmentID = appointment.id
            PaymentFlowManager.currency = appointment.stylist?.currency
            // cardId stays null when no payment method was given.
            PaymentFlowManager.cardId = paymentMethod?.id
            PaymentFlowManager.clientEmail = user.email
            PaymentFlowManager.clientPhone = user.phone
            PaymentManager.getInstance().makePayment("deposit_fee", DepositPaymentCallback(presenter, appointment))
        }
    }
}
