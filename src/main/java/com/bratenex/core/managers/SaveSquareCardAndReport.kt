/*
 * Saves a Square card nonce for the current user, along with the stylist and client IDs held in
 * PaymentFlowManager, and reports either the card ID or an error message.
 */
package com.bratenex.core.managers

import sqip.CardEntryActivityResult

suspend fun PaymentManager.saveSquareCardAndReport(cardDetails: CardEntryActivityResult.Success, completion: (String?, String?) -> Unit) {
    val user = userRepo.getUser() ?: return
    // These values are read from shared state at call time, not passed in by the caller.
    val stylistID = PaymentFlowManager.stylistID
    val clientID = PaymentFlowManager.clientID
    val nonce = cardDetails.nonce

    paymentsRepo.saveSquareCard(user.api_token, stylistID, clientID, nonce)?.let {
        if (it.error) {
            completion(null, it.message)
        } else {
            completion(it.card_id, null)
        }
    } ?: completion(null, "Error Server Square Card")
}
