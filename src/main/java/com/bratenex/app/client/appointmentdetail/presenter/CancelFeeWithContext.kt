/*
 * Runs the card cancel-fee setup on the main dispatcher. Callers on a background coroutine
 * therefore fill the shared PaymentFlowManager and start the payment on the main thread,
 * suspending until cancelFeePayment returns.
 */
package com.bratenex.app.client.appointmentdetail.presenter

import com.bratenex.core.net.models.payments.PaymentMethod
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun cancelFeeWithContext(
    presenter: AppointmentDetailsPresenter,
    cancelFee: Ref.DoubleRef,
    paymentMethod: PaymentMethod?,
    type: String,
    cancelRecurring: Boolean,
    skipRecurring: Boolean
) {
    withContext(Dispatchers.Main) {
        cancelFeePayment(
            presenter,
            cancelFee,
            paymentMethod,
            type,
            cancelRecurring,
            skipRecurring
        )
    }
}
