/*
 * Passes the offline-charge response, possibly null, to completion, and skips completion when no
 * user is stored.
 */
package com.bratenex.core.managers

import com.bratenex.core.net.models.BaseResponse

internal suspend fun PaymentManager.offlineCharge(completion: (BaseResponse?) -> Unit) {
    val user = userRepo.getUser() ?: return
    val response = paymentsRepo.offlineCharge(user.api_token)
    completion(response)
}
