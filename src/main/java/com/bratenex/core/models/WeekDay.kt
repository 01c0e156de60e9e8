package com.bratenex.core.models

/**
 * One day of a service's weekly restrictions; enabled means the service can be booked that day.
 */
data class WeekDay(val daysOfTheWeek: DaysOfTheWeekEnum, var enabled: Boolean) {

    /**
     * The day's request parameter, e.g. "monday", as in ServiceDayRestrictions.
     */
    val key: String
        get() = listOf("monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday")[daysOfTheWeek.ordinal]
}
