/*
 * Holds one weekday's working hours, optional block times, an enabled flag and a walk-in flag. It
 * parses incoming time strings with a single 12-hour pattern with an am/pm marker, and formats
 * dates back to text with the same pattern.
 */
package com.bratenex.worksettings.model

import com.bratenex.core.formatToDate
import com.bratenex.core.formatToString
import com.bratenex.core.getString
import com.bratenex.core.models.DaysOfTheWeekEnum
import com.bratenex.core.toBoolean
import com.bratenex.worksettings.R
import java.util.Date

class BusinessHour(
    val day: DaysOfTheWeekEnum,
    startTime: String,
    endTime: String,
    startBlockTime: String?,
    endBlockTime: String?,
    enabled: Int,
    walkin: Int
) {
    /**
     * If a start or end string fails to parse, the value falls back to the current moment instead
     * of null.
     */
    var startTime = startTime.formatToDate(pattern) ?: Date()
    var endTime = endTime.formatToDate(pattern) ?: Date()
    /**
     * A null or empty block time stays null, and any other string is parsed with the same pattern.
     */
    var startBlockTime = if (startBlockTime.isNullOrEmpty()) null
    else startBlockTime.formatToDate(pattern)
    var endBlockTime = if (endBlockTime.isNullOrEmpty()) null
    else endBlockTime.formatToDate(pattern)
    var enabled = enabled.toBoolean()
        set(value) {
            field = value
        }
    var walkin = walkin.toBoolean()
        set(value) {
            field = value
        }

    /**
     * A lowercase English day name for each of the seven days.
     */
    val key: String = when (day) {
        DaysOfTheWeekEnum.MON -> "monday"
        DaysOfTheWeekEnum.TUE -> "tuesday"
        DaysOfTheWeekEnum.WED -> "wednesday"
        DaysOfTheWeekEnum.THU -> "thursday"
        DaysOfTheWeekEnum.FRI -> "friday"
        DaysOfTheWeekEnum.SAT -> "saturday"
        DaysOfTheWeekEnum.SUN -> "sunday"
    }

    /**
     * A null date yields an empty string.
     */
    fun convertDateToString(date: Date?): String {
        return date?.formatToString(pattern) ?: ""
    }

    /**
     * Returns the input unchanged unless it is empty, in which case it returns the pm resource
     * string.
     */
    fun getStringOrReplace(string: String): String {
        return string.ifEmpty {
            getString(R.string.pm)
        }
    }

    companion object {
        private const val pattern = "hh:mm a"
    }
}
