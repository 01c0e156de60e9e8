/*
 * Fetches the signed-in user's Square cards for the given stylist and client and hands them to
 * completion as a list.
 */
package com.bratenex.core.managers

import com.bratenex.core.net.models.SquareCard

internal class SquareCardsLoader(
    private val manager: PaymentManager,
    private val stylistId: Int?,
    private val clientId: Int?,
    private val completion: (List<SquareCard>) -> Unit,
) {
    suspend fun load() {
        val user = manager.userRepo.getUser() ?: return
        val list = mutableListOf<SquareCard>()
        manager.paymentsRepo.getSquareCustomerCards(
            user.api_token,
            stylistId,
            clientId
        )?.squareCards?.let { list.addAll(it) }
        // A null response or card list gives an empty list, while a missing user skips the
        // callback.
        completion(list)
    }
}
