/*
 * Maps each weekday, Monday first, to the string resource ID of its display name, not a day
 * number.
 */
package com.bratenex.core.models

import com.bratenex.core.R

enum class DaysOfTheWeekEnum(val id: Int) {
    MON(R.string.monday),
    TUE(R.string.tuesday),
    WED(R.string.wednesday),
    THU(R.string.thursday),
    FRI(R.string.friday),
    SAT(R.string.saturday),
    SUN(R.string.sunday),
}
