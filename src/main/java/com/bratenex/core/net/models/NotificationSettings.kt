/*
 * Notification settings holding four integer values for schedule, reschedule, cancel and invite,
 * each zero by default.
 */
package com.bratenex.core.net.models

data class NotificationSettings(
    var schedule: Int = 0,
    var reschedule: Int = 0,
    var cancel: Int = 0,
    var invite: Int = 0
)
