/*
 * Holds one set of notification settings: a message text and Int? values for each event kind
 * (schedule, confirm, reschedule, cancel, invite, extra invite, notification), with client and
 * push variants for most kinds, plus a date format, a timezone and a language.
 */
package com.bratenex.core.net.models

/**
 * Each String parameter has no default, so callers must always pass every text and the
 * datetime_format, timezone and language values. Each nullable Int defaults to 0, except
 * notification_hours, which defaults to 1.
 */
data class ClientNotificationSettings(
    val schedule_text: String,
    val scheduleclient_text: String,
    val confirm_text: String,
    val confirmclient_text: String,
    val reschedule_text: String,
    val rescheduleclient_text: String,
    val cancel_text: String,
    val cancelclient_text: String,
    val invite_text: String,
    val extrainvite_text: String,
    val notification_text: String,

    val notification_hours: Int? = 1,
    val schedule: Int? = 0,
    val schedule_push: Int? = 0,
    val reschedule: Int? = 0,
    val reschedule_push: Int? = 0,
    val confirm: Int? = 0,
    val confirm_push: Int? = 0,
    val cancel: Int? = 0,
    val cancel_push: Int? = 0,
    val notification: Int? = 0,
    val notification_push: Int? = 0,
    val invite: Int? = 0,
    val extrainvite: Int? = 0,
    val scheduleclient: Int? = 0,
    val scheduleclient_push: Int? = 0,
    val rescheduleclient: Int? = 0,
    val rescheduleclient_push: Int? = 0,
    val confirmclient: Int? = 0,
    val confirmclient_push: Int? = 0,
    val cancelclient: Int? = 0,
    val cancelclient_push: Int? = 0,
    val datetime_format:String,
    val timezone: String,
    val language: String

)
