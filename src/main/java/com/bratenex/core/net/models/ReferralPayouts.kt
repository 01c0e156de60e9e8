/*
 * Pairs a payout email and balance with items typed as GetReferralPayoutsResponse.ReferralItem.
 */
package com.bratenex.core.net.models

data class ReferralPayouts(
    var email: String,
    var balance: Double,
    var list: List<GetReferralPayoutsResponse.ReferralItem>,
)
