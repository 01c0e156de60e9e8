package com.bratenex.core.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateUtils {

    /**
     * Sorts hours such as "09:30 AM" by time of day. Entries that do not parse sort first, in their
     * original order.
     */
    @JvmStatic
    fun sortTimeList(times: List<String>): List<String> {
        val format = SimpleDateFormat("hh:mm aa", Locale.US)
        return times.sortedBy { runCatching { format.parse(it)?.time }.getOrNull() ?: Long.MIN_VALUE }
    }

    /**
     * True when the calendar falls on the current day of the current year.
     */
    @JvmStatic
    fun isToday(calendar: Calendar): Boolean {
        val today = Calendar.getInstance()
        return calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                calendar.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)
    }
}
