// Stand-in for the app's WeekView fork (com.alamkanak.weekview): an event of the calendar and what can be shown in it.
package com.alamkanak.weekview

import android.graphics.Color
import java.util.Calendar

interface WeekViewDisplayable {
    fun toWeekViewEvent(): WeekViewEvent
}

open class WeekViewEvent(val id: Long, val name: String, val startTime: Calendar, val endTime: Calendar) : WeekViewDisplayable {
    var color: Int = Color.rgb(0x3F, 0x51, 0xB5)
    var services: String? = null
    internal var recurring = false
        private set

    fun setRecurring(recurring: Boolean) {
        this.recurring = recurring
    }

    override fun toWeekViewEvent() = this
}

/** Texts of the day headers and of the hour column. */
interface DateTimeInterpreter {
    fun interpretDate(date: Calendar?): String
    fun interpretTime(hour: Int): String
}

object MonthLoader {
    /** Gives the events of a month; [newMonth] runs from 1 (January) to 12. */
    interface MonthChangeListener {
        fun onMonthChange(newYear: Int, newMonth: Int): List<WeekViewDisplayable>
    }
}
