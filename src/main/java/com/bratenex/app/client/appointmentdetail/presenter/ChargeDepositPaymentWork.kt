/*
 * Fills the shared PaymentFlowManager state for a card deposit, then calls
 * PaymentManager.makePayment, whose result goes to ChargeDepositPaymentCallback. The state must be
 * cleared and set before makePayment is called.
 */
package com.bratenex.app.client.appointmentdetail.presenter

import com.bratenex.core.managers.PaymentFlowManager
import com.bratenex.core.managers.PaymentManager
import com.bratenex.core.net.models.payments.PaymentMethod
import com.bratenex.core.round

internal suspend fun AppointmentDetailsPresenter.chargeDepositPaymentWork(valueToCharge: Double, paymentMethod: PaymentMethod?) {
    val user = userRepo.getUser()
    // With no stored user, the function returns without charging and without invoking any
    // callback.
    if (user != null) {
        PaymentFlowManager.clearObject()
        PaymentFlowManager.clientID = user.id.toInt()
        PaymentFlowManager.stylistID = stylistModel?.stylistM?.id
        // The total is stored as the text of valueToCharge after round(2).
        PaymentFlowManager.total = (valueToCharge.round(2)).toString()
        PaymentFlowManager.paymentType = "card"
        PaymentFlowManager.type = "deposit_fee"
        PaymentFlowManager.appointmentID = appointmentDetailsModel?.appointmentDetailsObject?.id
        PaymentFlowManager.currency = stylistModel?.stylistM?.currency
        PaymentFlowManager.cardId = paymentMethod?.id
        PaymentFlowManager.clientEmail = user.email
        PaymentFlowManager.clientPhone = user.phone
        PaymentManager.instance.makePayment("deposit_fee", ChargeDepositPaymentCallback(this))
    }
}
