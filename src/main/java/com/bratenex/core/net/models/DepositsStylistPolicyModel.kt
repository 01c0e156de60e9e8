/*
 * Mutable Serializable holder for deposit, late-arrival, cancellation, no-show and rescheduling
 * settings, which Gson fills from snake_case JSON keys. The class has a no-argument constructor,
 * so a key missing from the JSON keeps its initial value: null for most fields, or zero for the
 * three non-null reschedule numbers.
 */
package com.bratenex.core.net.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DepositsStylistPolicyModel : Serializable {
    @SerializedName("user_id")
    var userId: Int? = null

    /**
     * Has no SerializedName, so its JSON key is the property name itself; cancel and deposit work
     * the same way.
     */
    var type: String? = null

    @SerializedName("deposit_type")
    var depositType: String? = null

    @SerializedName("currency")
    var currency: String? = null

    @SerializedName("age_limit")
    var ageLimit: Int? = null

    @SerializedName("being_late")
    var beingLate: Int? = null

    @SerializedName("late_minutes")
    var lateMinutes: Int? = null

    @SerializedName("late_fee")
    var lateFee: Int? = null

    @SerializedName("cancel_fee")
    var cancelFee: Int? = null

    var cancel: Int? = null

    @SerializedName("late_minutes_cancel")
    var lateMinutesCancel: Int? = null

    @SerializedName("cancel_policy")
    var cancelPolicy: String? = null

    var deposit: Int? = null

    /**
     * Non-null with a default of zero, so callers can read it without a null check.
     */
    @SerializedName("reschedule")
    var reschedule: Int = 0

    @SerializedName("noshow_fee")
    var noShowFee: Int? = null

    @SerializedName("deposit_fee")
    var depositFee: Int? = null

    @SerializedName("cancel_advance_hours")
    var cancelAdvanceHours: Int? = null

    @SerializedName("reschedule_fee")
    var rescheduleFee: Int = 0

    @SerializedName("reschedule_advance_hours")
    var rescheduleAdvanceHours: Int = 0

    @SerializedName("reschedule_policy")
    var reschedulePolicy: String? = null

    @SerializedName("deposit_policy")
    var depositPolicy: String? = null
}
