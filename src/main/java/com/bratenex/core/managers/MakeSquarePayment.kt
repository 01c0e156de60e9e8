/*
 * Charges a card through Square using the shared PaymentFlowManager state, then reports back to
 * completion as (failed, message, orderId).
 */
package com.bratenex.core.managers

import com.bratenex.core.R
import com.bratenex.core.getString

internal suspend fun PaymentManager.makeSquarePayment(completion: (Boolean, String?, Long?) -> Unit) {
    // When no user is stored, the function returns without ever invoking completion.
    val user = userRepo.getUser() ?: return
    val locations = paymentsRepo.getSquareLocations(user.api_token, PaymentFlowManager.stylistID)
    // Falls back to a fixed location when the stylist has none
    val locationId = locations?.locations?.firstOrNull()?.id ?: "6F8AMDNVQ37ZM"

    // A total that does not parse as a float is sent as null, and the type argument is "tip" only
    // for tip payments, otherwise null.
    val response = paymentsRepo.chargeSquare(
        user.api_token,
        PaymentFlowManager.stylistID,
        PaymentFlowManager.clientID,
        PaymentFlowManager.total?.toFloatOrNull(),
        PaymentFlowManager.cardId,
        PaymentFlowManager.appointmentID,
        locationId,
        if (PaymentFlowManager.paymentType == "tip") "tip" else null,
        PaymentFlowManager.payment_note
    )

    if (response != null) {
        // An error-free reply that lacks order_id still counts as a failure and passes on the
        // server message.
        if (!response.error && response.order_id != null) {
            completion(false, null, response.order_id)
        } else {
            completion(true, response.message, null)
        }
    } else {
        completion(true, getString(R.string.something_went_wrong), null)
    }
}
