/*
 * Models a user's deposit, cancellation, lateness, age and reschedule terms as integer flags and
 * amounts, and tests whether the deposit, cancel or lateness flag is on.
 */
package com.bratenex.core.net.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Policy(
    val user_id: Long,
    val deposit: Int,
    val deposit_type: String,
    val deposit_fee: Int,
    val deposit_policy: String?,
    val cancel: Int,
    val cancel_advance_hours: Int,
    val cancel_fee: Int,
    val noshow_fee: Int,
    val cancel_policy: String?,
    val being_late: Int,
    val late_minutes: Int,
    val late_minutes_cancel: Int,
    val late_fee: Int,
    val type: String,
    val age_limit: Int,
    var reschedule: Int = 0,
    @SerializedName("reschedule_advance_hours")
    var rescheduleAdvanceHours: Int = 0,
    @SerializedName("reschedule_fee")
    var rescheduleFee: Int = 0,
    @SerializedName("reschedule_policy")
    var reschedulePolicy: String? = null
) : Serializable

/**
 * True only when deposit, cancel or being_late equals exactly 1, so a policy whose only set flag
 * is reschedule = 1 returns false.
 */
fun Policy.hasPolicy() =
    deposit == 1 ||
        cancel == 1 ||
        being_late == 1
