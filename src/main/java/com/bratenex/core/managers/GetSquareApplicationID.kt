/*
 * Passes the stored user's Square application ID, or null when unavailable, to completion.
 */
package com.bratenex.core.managers

internal suspend fun PaymentManager.getSquareApplicationID(completion: (String?) -> Unit) {

    userRepo.getUser()?.let { user ->

        paymentsRepo.getSquareCredentials(user.api_token).apply {
            completion(this?.response?.application_id)
        }
    }
}
