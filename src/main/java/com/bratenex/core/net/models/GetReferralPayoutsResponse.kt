/*
 * Describes one page of referral payouts plus a balance, with each payout held as a nested item.
 */
package com.bratenex.core.net.models

data class GetReferralPayoutsResponse(
    val current_page: String,
    val per_page: String,
    val total_pages: Int,
    val items: List<ReferralItem>,
    val balance: Int
) : BaseModel() {
    data class ReferralItem(
        val id: Long,
        val amount: Int,
        val paypal_recipient_email: String,
        val created_at:String
    )
}
