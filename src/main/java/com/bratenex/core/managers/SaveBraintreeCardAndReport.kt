/*
 * Saves a Braintree nonce for the current user, then calls completion with either the payment
 * method token or an error message, never both.
 */
package com.bratenex.core.managers

import com.braintreepayments.api.PaymentMethodNonce
import com.bratenex.core.toInt

suspend fun PaymentManager.saveBraintreeCardAndReport(payment: PaymentMethodNonce, isDefault: Boolean, completion: (String?, String?) -> Unit) {
    // With no stored user, returns without ever calling completion.
    val user = userRepo.getUser() ?: return
    paymentsRepo.saveBraintreeCustomerCard(user.api_token, payment.string, isDefault.toInt())?.let {
        if (it.error) {
            completion(null, it.message)
        } else {
            completion(it.payment_method_token, null)
        }
    } ?: completion(null, "Error Server Braintree Card")
}
