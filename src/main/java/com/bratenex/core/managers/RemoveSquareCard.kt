/*
 * Deletes a Square card on the server, removes it from squareCards, and refetches all cards before
 * calling completion.
 */
package com.bratenex.core.managers

import com.bratenex.core.net.models.SquareCard

internal suspend fun PaymentManager.removeSquareCard(card: SquareCard, stylistId: Int, completion: () -> Unit) {
    val user = userRepo.getUser() ?: return
    // The delete result is not checked before the local removal and refetch.
    paymentsRepo.deleteSquareCard(user.api_token, card.id, stylistId)
    squareCards.remove(card)
    fetchMyCards { completion() }
}
