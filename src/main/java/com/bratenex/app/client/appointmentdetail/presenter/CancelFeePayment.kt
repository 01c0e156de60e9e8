/*
 * Starts a card charge for a cancellation fee. It resets the shared PaymentFlowManager, fills it
 * with the client, stylist, appointment, amount and card, then asks PaymentManager to pay.
 * CancelPaymentResultHandler receives the outcome and cancels the appointment on success.
 */
package com.bratenex.app.client.appointmentdetail.presenter

import com.bratenex.core.managers.PaymentFlowManager
import com.bratenex.core.managers.PaymentManager
import com.bratenex.core.net.models.payments.PaymentMethod
import com.bratenex.core.round
import kotlin.jvm.internal.Ref

suspend fun cancelFeePayment(
    presenter: AppointmentDetailsPresenter,
    cancelFee: Ref.DoubleRef,
    paymentMethod: PaymentMethod?,
    type: String,
    cancelRecurring: Boolean,
    skipRecurring: Boolean
) {
    // If no user is stored, no fields are set and no charge starts.
    presenter.userRepo.getUser()?.let { client ->
        PaymentFlowManager.clearObject()
        PaymentFlowManager.clientID = client.id.toInt()
        PaymentFlowManager.stylistID = presenter.stylistModel?.stylistM?.id
        // The fee is read through the ref, rounded to two places and sent as text.
        PaymentFlowManager.total = cancelFee.element.round(2).toString()
        PaymentFlowManager.paymentType = "card"
        PaymentFlowManager.type = "cancel_fee"
        PaymentFlowManager.appointmentID = presenter.appointmentDetailsModel?.appointmentDetailsObject?.id
        PaymentFlowManager.currency = presenter.stylistModel?.stylistM?.currency
        PaymentFlowManager.cardId = paymentMethod?.id
        PaymentFlowManager.clientEmail = client.email
        PaymentFlowManager.clientPhone = client.phone
        PaymentManager.getInstance()
            .makePayment(
                "cancel_fee",
                CancelPaymentResultHandler(presenter, type, cancelRecurring, skipRecurring)
            )
    }
}
