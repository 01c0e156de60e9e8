/*
 * Passes the stylist's application id to completion, or null when the request returns nothing, and
 * skips the callback with no stored user.
 */
package com.bratenex.core.managers

internal class StylistApplicationIdLoader(
    private val manager: PaymentManager,
    private val stylistId: Int?,
    private val completion: (String?) -> Unit,
) {
    suspend fun load() {
        val user = manager.userRepo.getUser() ?: return
        manager.paymentsRepo.getApplicationId(user.api_token, stylistId)
            ?.let { completion.invoke(it.application_id) } ?: completion.invoke(null)
    }
}
