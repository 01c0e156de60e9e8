/*
 * Holds a client's deposit, cancellation, no-show and lateness rules as one mutable value; it has
 * no Room annotations, so it is not a table itself.
 */
package com.bratenex.core.room.models

/**
 * Fees are Double while switches, hours and minutes are Int.
 */
data class ClientPolicy(
    var user_id: Long,
    var deposit: Int,
    var deposit_type: String,
    var deposit_fee: Double,
    var deposit_policy: String?,
    var cancel: Int,
    var cancel_advance_hours: Int,
    var cancel_fee: Double,
    var noshow_fee: Double,
    var cancel_policy: String?,
    var being_late: Int,
    var late_minutes: Int,
    var late_minutes_cancel: Int,
    var late_fee: Double,
    var type: String?,
    var age_limit: Int,
    var created_at: String?,
    var updated_at: String?
)
