/*
 * Deletes a Stripe card on the server, drops it from stripeCards, and then refetches cards, with
 * completion running from the fetchMyCards callback.
 */
package com.bratenex.core.managers

import com.bratenex.core.net.models.payments.PaymentMethod

internal suspend fun PaymentManager.removeStripeCard(card: PaymentMethod, stylistId: Int, completion: () -> Unit) {
    val user = userRepo.getUser() ?: return
    paymentsRepo.deleteStripeCard(user.api_token, card.id, stylistId)
    stripeCards.remove(card)
    fetchMyCards { completion() }
}
