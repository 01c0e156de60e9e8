package com.bratenex.core.models

/**
 * One weekday of a working week or a service's restrictions: [enabled] is 1 when the day is on,
 * e.g. WeekDaysModel(1, "mon", "monday").
 */
data class WeekDaysModel(var enabled: Int, val shortName: String, val fullName: String)

/**
 * The Calendar.DAY_OF_WEEK values of every day but [day], for a calendar where only that weekday
 * can be picked (MON is Calendar.MONDAY, 2; SUN is Calendar.SUNDAY, 1).
 */
fun toDisableDayList(day: DaysOfTheWeekEnum): MutableList<Int> =
    (1..7).filter { it != (day.ordinal + 1) % 7 + 1 }.toMutableList()
