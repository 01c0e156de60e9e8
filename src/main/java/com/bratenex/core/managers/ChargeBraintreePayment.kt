/*
 * Charges a marketing campaign payment with the stored user's API token and reports an error flag
 * and message to completion.
 */
package com.bratenex.core.managers

import com.bratenex.core.getString
import com.bratenex.core.net.models.GetLastCustomNotificationResponse
import com.bratenex.core.R

internal suspend fun PaymentManager.chargeBraintreePayment(
    number: Int,
    type: GetLastCustomNotificationResponse.NotificationType,
    paymentToken: String,
    completion: (Boolean, String?) -> Unit
) {
    userRepo.getUser()?.let { user ->

        paymentsRepo.chargeMarketingCampaignPayment(
            user.api_token,
            number,
            type,
            paymentToken
        ).apply {
            // A null repository result is reported as an error with a generic localized message;
            // without a stored user, completion never runs.
            this?.let { completion(it.error, it.message) }
                ?: completion(true, R.string.something_went_wrong.getString())
        }
    }
}
