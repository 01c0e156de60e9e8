/*
 * Follows the same steps as chargeDepositPaymentWork, but for a Square card: it fills the shared
 * PaymentFlowManager with the deposit details and the Square card id, then calls
 * makeSquarePayment. The callback keeps valueToCharge so that it can save the payment before
 * confirming.
 */
package com.bratenex.app.client.appointmentdetail.presenter

import com.bratenex.core.managers.PaymentFlowManager
import com.bratenex.core.managers.PaymentManager
import com.bratenex.core.net.models.SquareCard
import com.bratenex.core.round

internal suspend fun AppointmentDetailsPresenter.chargeDepositSquareWork(valueToCharge: Double, squareCard: SquareCard?) {
    val user = userRepo.getUser()
    if (user != null) {
        PaymentFlowManager.clearObject()
        PaymentFlowManager.clientID = user.id.toInt()
        PaymentFlowManager.stylistID = stylistModel?.stylistM?.id
        PaymentFlowManager.total = (valueToCharge.round(2)).toString()
        PaymentFlowManager.paymentType = "card"
        PaymentFlowManager.type = "deposit_fee"
        PaymentFlowManager.appointmentID = appointmentDetailsModel?.appointmentDetailsObject?.id
        PaymentFlowManager.currency = stylistModel?.stylistM?.currency
        // A null card leaves cardId null, and the payment call below still runs.
        PaymentFlowManager.cardId = squareCard?.id
        PaymentFlowManager.clientEmail = user.email
        PaymentFlowManager.clientPhone = user.phone
        PaymentManager.instance.makeSquarePayment(ChargeDepositSquareCallback(this, valueToCharge))
    }
}
