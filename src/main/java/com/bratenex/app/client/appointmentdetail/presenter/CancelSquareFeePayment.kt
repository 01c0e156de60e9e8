/*
 * Starts a Square card charge for a cancellation fee. It resets the shared PaymentFlowManager,
 * fills in the client, stylist, appointment, amount and card, then calls makeSquarePayment.
 * CancelSquarePaymentResultHandler takes the outcome and cancels the appointment on success.
 */
package com.bratenex.app.client.appointmentdetail.presenter

import com.bratenex.core.managers.PaymentFlowManager
import com.bratenex.core.managers.PaymentManager
import com.bratenex.core.net.models.SquareCard
import com.bratenex.core.round
import kotlin.jvm.internal.Ref

suspend fun cancelSquareFeePayment(
    presenter: AppointmentDetailsPresenter,
    cancelFee: Ref.DoubleRef,
    squareCard: SquareCard?,
    type: String,
    cancelRecurring: Boolean,
    skipRecurring: Boolean
) {
    // If no user is stored, nothing is set and nothing is charged.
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
        PaymentFlowManager.cardId = squareCard?.id
        PaymentFlowManager.clientEmail = client.email
        PaymentFlowManager.clientPhone = client.phone
        PaymentManager.getInstance()
            .makeSquarePayment(
                CancelSquarePaymentResultHandler(presenter, type, cancelRecurring, skipRecurring)
            )
    }
}
