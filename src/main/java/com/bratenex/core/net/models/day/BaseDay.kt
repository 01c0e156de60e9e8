/*
 * Base type for day records keyed by a date string, with list helpers for display. The helpers
 * pull out the dates, filter days by weekday and insert month headers between days.
 * toHeadersAndDays filters first and then hands the result to formatToHeadAndDays. The result
 * mixes String headers and BaseDay items in input order. A header appears each time the month
 * changes from the previous day, so callers should pass days sorted by date.
 */
package com.bratenex.core.net.models.day

import com.bratenex.core.formatToDate
import com.bratenex.core.models.DaysOfTheWeekEnum
import java.io.Serializable
import java.text.DateFormatSymbols
import java.util.ArrayList
import java.util.Date
import khronos.isFriday
import khronos.isMonday
import khronos.isSaturday
import khronos.isSunday
import khronos.isThursday
import khronos.isTuesday
import khronos.isWednesday

/**
 * Serializable lets subclass instances be passed wherever Java serialization is needed, provided
 * their own fields serialize too.
 */
abstract class BaseDay : Serializable {
    /**
     * id, user_id and modified can be read anywhere but set only inside BaseDay, while date stays
     * publicly writable.
     */
    var id: Long? = null
        private set
    var user_id: Long? = null
        private set
    var date: String? = null
    var modified: Boolean = false
        private set

    companion object {
        // Turns a two-digit month ("01".."12") into the localized month name
        private fun convertToMonth(str: String): String {
            // With a leading zero, that zero is stripped, so "07" becomes 7 and maps to index 6 of
            // the default-locale months array.
            return if (str.toCharArray().first() == '0') {
                DateFormatSymbols().months[str.replace("0", "").toInt() - 1]
            } else {
                DateFormatSymbols().months[str.toInt() - 1]
            }
        }

        /**
         * Keeps each non-null date in order and drops undated days, so the result can be shorter
         * than the input.
         */
        fun List<BaseDay>.toListOfString(): List<String> {
            return ArrayList<String>().apply {
                for (day in this@toListOfString) {
                    day.date?.let {
                        add(it)
                    }
                }
            }
        }

        /**
         * Returns a one-element list with this day's date, or an empty list when date is null.
         */
        fun BaseDay.toList(): List<String> {
            return ArrayList<String>().apply {
                this@toList.date?.let {
                    add(it)
                }
            }
        }

        fun List<BaseDay>.toHeadersAndDays(only: DaysOfTheWeekEnum): List<Any> {
            return ArrayList<BaseDay>().apply {
                for (day in this@toHeadersAndDays) {
                    // Dates are parsed as yyyy-MM-dd. A missing date falls back to the current
                    // date for the weekday test, but formatToHeadAndDays later skips that day
                    // because it has no date.
                    val date = day.date?.let { it.formatToDate("yyyy-MM-dd") } ?: Date()
                    val addTheDay = when (only) {
                        DaysOfTheWeekEnum.MON -> date.isMonday()
                        DaysOfTheWeekEnum.TUE -> date.isTuesday()
                        DaysOfTheWeekEnum.WED -> date.isWednesday()
                        DaysOfTheWeekEnum.THU -> date.isThursday()
                        DaysOfTheWeekEnum.FRI -> date.isFriday()
                        DaysOfTheWeekEnum.SAT -> date.isSaturday()
                        DaysOfTheWeekEnum.SUN -> date.isSunday()
                    }
                    if (addTheDay) {
                        add(day)
                    }
                }
            }.formatToHeadAndDays()
        }

        // Inserts a "Month Year" header before the first day of each new month; days without a date are skipped
        fun List<BaseDay>.formatToHeadAndDays(): List<Any> {
            return ArrayList<Any>().apply {
                var index = "" to ""
                for (day in this@formatToHeadAndDays) {
                    day.date?.let { date ->
                        val month = convertToMonth(date.substring(5, 7))
                        val year = date.substring(0, 4)
                        // A header is added whenever the month or year differs from the previous
                        // dated day, so unsorted input can repeat a header for the same month.
                        if (month != index.first || year != index.second) {
                            add("$month $year")
                            index = month to year
                        }
                        add(day)
                    }
                }
            }
        }
    }
}
