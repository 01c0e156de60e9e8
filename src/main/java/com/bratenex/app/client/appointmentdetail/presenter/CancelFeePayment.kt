package com.bratenex.app.client.appointmentdetail.presenter

import com.bratenex.core.managers.PaymentFlowManager
import com.bratenex.core.managers.PaymentManager
import com.bratenex.core.net.models.payments.PaymentMethod
import com.bratenex.core.round
import kotlin.jvm.internal.Ref

/**
 * Fills the shared PaymentFlowManager state for a card cancel fee, then starts the payment;
 * nothing happens at all when no user is stored.
 */
suspend fun cancelFeePayment(
    presenter: AppointmentDetailsPresenter,
    cancelFee: Ref.DoubleRef,
    paymentMethod: PaymentMethod?,
    type: String,
    cancelRecurring: Boolean,
    skipRecurring: Boolean
) {
    presenter.userRepo.getUser()?.let { client ->
        PaymentFlowManager.clearObject()
        PaymentFlowManager.setClientID(client.id.toInt())
        PaymentFlowManager.setStylistID(presenter.stylistModel?.stylistM?.id)
        // The fee is sent as a string kept to two decimal places.
        PaymentFlowManager.setTotal(round(cancelFee.element, 2).toString())
        PaymentFlowManager.setPaymentType("card")
        PaymentFlowManager.setType("cancel_fee")
        PaymentFlowManager.setAppointmentID(presenter.appointmentDetailsModel?.appointmentDetailsObject?.id)
        PaymentFlowManager.setCurrency(presenter.stylistModel?.stylistM?.currency)
        PaymentFlowManager.setCardId(paymentMethod?.id)
        PaymentFlowManager.setClientEmail(client.email)
        PaymentFlowManager.setClientPhone(client.phone)
        // The result goes to CancelPaymentResultHandler, which carries the cancellation arguments.
        PaymentManager.getInstance()
            .makePayment(
                "cancel_fee",
                CancelPaymentResultHandler(presenter, type, cancelRecurring, skipRecurring)
            )
    }
}
