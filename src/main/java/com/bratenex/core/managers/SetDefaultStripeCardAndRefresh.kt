/*
 * Sets a Stripe payment method as the default for a stylist; completion fires only from
 * fetchMyCards' callback, and never if no user is stored.
 */
package com.bratenex.core.managers

import com.bratenex.core.net.models.payments.PaymentMethod

suspend fun PaymentManager.setDefaultStripeCardAndRefresh(card: PaymentMethod, stylistId: Int, completion: () -> Unit) {
    val user = userRepo.getUser() ?: return

    paymentsRepo.setDefaultStripePaymentMethod(user.api_token, card.id, stylistId)
    // Reload the card list before reporting completion
    fetchMyCards {
        completion()
    }
}
