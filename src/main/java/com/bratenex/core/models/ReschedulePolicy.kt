/*
 * Rescheduling settings whose defaults apply when a field is omitted: reschedule 0, fee 10, 12
 * advance hours, policy null.
 */
package com.bratenex.core.models

data class ReschedulePolicy(
    val reschedule: Int = 0,
    val reschedule_policy: String? = null,
    val reschedule_fee: Int = 10,
    val reschedule_advance_hours: Int = 12
)
