/*
 * Holds one set of settings as a single immutable value: reminder, weekday, display, payment and
 * booking options are Int fields, while preferred day and time, allergy and business-hour fields
 * are nullable Strings.
 */
package com.bratenex.core.net.models

import java.io.Serializable

/**
 * Implements Serializable so an instance can pass through Java object serialization; because every
 * field is a val, a changed setting needs copy().
 */
data class StylistSettings(
    val reminders_1: Int,
    val reminders_3: Int,
    val reminders_5: Int,
    val reminders_10: Int,
    val preferred_day: String?,
    val preferred_time: String?,
    val alergic_to: String?,
    val wd_monday: Int,
    val wd_tuesday: Int,
    val wd_wednesday: Int,
    val wd_thursday: Int,
    val wd_friday: Int,
    val wd_saturday: Int,
    val wd_sunday: Int,
    val pause_between_appointments: Int,
    val default_slot_time: Int,
    val busines_hour_from: String?,
    val busines_hour_to: String?,
    val display_hours: Int,
    val display_prices: Int,
    val display_health: Int,
    val visible_address: Int,
    val tip: Int,
    val sync_calendar: Int,
    val stylist_sms_optin: Int,
    val reminder_15_days: Int,
    val reminder_30_days: Int,
    val notifications_off: Int,
    val accept_payments: Int,
    val accept_website_booking: Int,
    val auto_confirm_appointments: Int,
    val allow_recurring_book_client: Int
) : Serializable
