/*
 * Fetches a Braintree client token for the stored user and passes it, or null, to completion.
 */
package com.bratenex.core.managers

internal suspend fun PaymentManager.getBraintreeClientToken(
    completion: (String?) -> Unit
) {
    userRepo.getUser()?.let { user ->

        paymentsRepo.getBraintreeClientToken(user.api_token).apply {
            completion(this?.client_token)
        }
    }
}
