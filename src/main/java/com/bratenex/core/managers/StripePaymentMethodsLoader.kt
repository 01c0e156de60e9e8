/*
 * Fetches the signed-in user's Stripe payment methods for a client and stylist, stores the
 * stylist's default method in the manager's defaultCards map, and passes the methods to
 * completion.
 */
package com.bratenex.core.managers

import com.bratenex.core.net.models.payments.PaymentMethod

internal class StripePaymentMethodsLoader(
    private val manager: PaymentManager,
    private val clientId: Int?,
    private val stylistId: Int?,
    private val completion: (List<PaymentMethod>) -> Unit,
) {
    suspend fun load() {
        manager.userRepo.getUser()?.let {
            val response = manager.paymentsRepo.getStripePaymentMethods(it.api_token, clientId, stylistId)
            if (response != null) {
                // Remember the default card for this stylist
                stylistId?.let { id ->
                    manager.defaultCards[id] = response.default_payment_method_id
                }
                completion(response.payment_methods)
            } else {
                // A null response gives an empty list and leaves defaultCards unchanged, while a
                // missing user skips the callback.
                completion(emptyList())
            }
        }
    }
}
