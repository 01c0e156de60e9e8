/*
 * Describes one page of referred users, each held as a nested ReferredUser record.
 */
package com.bratenex.core.net.models

data class GetReferredUsersResponse(
    val current_page: String,
    val per_page: String,
    val total_pages: Int,
    val users: List<ReferredUser>
) : BaseModel() {
    /**
     * first_payment_date alone is optional and defaults to null; every other field must be
     * supplied.
     */
    data class ReferredUser(
        val id: Long,
        val first_name: String,
        val last_name: String,
        val email: String,
        val active: Int,
        val created_at: String,
        val first_payment_date: String? = null
    )
}
