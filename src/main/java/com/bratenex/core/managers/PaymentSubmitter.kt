/*
 * Requests a Stripe payment intent for the signed-in user from the values held in the shared
 * PaymentFlowManager, which must be set before submit runs, and reports the outcome through
 * completion.
 */
package com.bratenex.core.managers

import com.bratenex.core.R
import com.bratenex.core.getString
import com.stripe.android.model.PaymentIntent

internal class PaymentSubmitter(
    private val manager: PaymentManager,
    private val paymentType: String,
    private val completion: (Boolean, String?, PaymentIntent?, Long?) -> Unit,
) {
    suspend fun submit() {
        // With no stored user, submit returns without calling completion.
        val user = manager.userRepo.getUser() ?: return
        // For tips, the signed-in user's id and email overwrite the shared client fields before
        // they are sent.
        if (paymentType == "tip") {
            PaymentFlowManager.clientID = user.id.toInt()
            PaymentFlowManager.clientEmail = user.email
        }
        manager.paymentsRepo.getStripePaymentIntent(
            user.api_token,
            PaymentFlowManager.stylistID,
            PaymentFlowManager.clientID,
            PaymentFlowManager.total,
            PaymentFlowManager.currency,
            PaymentFlowManager.clientEmail,
            PaymentFlowManager.appointmentID,
            paymentType,
            PaymentFlowManager.cardId,
            PaymentFlowManager.payment_note
        )?.let {
            // A null response becomes an error with a generic message and no intent or order id.
            completion.invoke(it.error, it.message, it.intent, it.order_id)
        } ?: completion.invoke(true, getString(R.string.something_went_wrong), null, null)
    }
}
