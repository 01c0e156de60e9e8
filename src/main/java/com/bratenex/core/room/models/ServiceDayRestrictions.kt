/*
 * Per-weekday availability flags for a service, each read from JSON through BooleanTypeAdapter and
 * turned into an ordered Monday-to-Sunday list of WeekDay items.
 */
package com.bratenex.core.room.models

import com.google.gson.annotations.JsonAdapter
import com.bratenex.core.models.DaysOfTheWeekEnum
import com.bratenex.core.models.WeekDay
import com.bratenex.core.utils.gsontypeadapters.BooleanTypeAdapter
import java.io.Serializable

/**
 * Every flag defaults to false when the object is built in Kotlin without that argument.
 */
data class ServiceDayRestrictions(
    @JsonAdapter(BooleanTypeAdapter::class)
    var monday: Boolean = false,
    @JsonAdapter(BooleanTypeAdapter::class)
    var tuesday: Boolean = false,
    @JsonAdapter(BooleanTypeAdapter::class)
    var wednesday: Boolean = false,
    @JsonAdapter(BooleanTypeAdapter::class)
    var thursday: Boolean = false,
    @JsonAdapter(BooleanTypeAdapter::class)
    var friday: Boolean = false,
    @JsonAdapter(BooleanTypeAdapter::class)
    var saturday: Boolean = false,
    @JsonAdapter(BooleanTypeAdapter::class)
    var sunday: Boolean = false
) : Serializable {


    companion object {
        /**
         * Returns all seven days switched on and reads no instance state, unlike the constructor
         * defaults, which leave every day false.
         */
        fun getServiceDefault(): List<WeekDay> {

            return listOf(
                WeekDay(DaysOfTheWeekEnum.MON, true),
                WeekDay(DaysOfTheWeekEnum.TUE, true),
                WeekDay(DaysOfTheWeekEnum.WED, true),
                WeekDay(DaysOfTheWeekEnum.THU, true),
                WeekDay(DaysOfTheWeekEnum.FRI, true),
                WeekDay(DaysOfTheWeekEnum.SAT, true),
                WeekDay(DaysOfTheWeekEnum.SUN, true)
            )
        }
    }

    /**
     * Builds a new list on each call, Monday first, pairing each day with its current flag; for
     * example, with only friday true it gives MON to THU false, FRI true, and SAT and SUN false.
     */
    fun getServiceRestrictions(): List<WeekDay> {
        val days = arrayListOf<WeekDay>()

        days.add(WeekDay(DaysOfTheWeekEnum.MON, monday))
        days.add(WeekDay(DaysOfTheWeekEnum.TUE, tuesday))
        days.add(WeekDay(DaysOfTheWeekEnum.WED, wednesday))
        days.add(WeekDay(DaysOfTheWeekEnum.THU, thursday))
        days.add(WeekDay(DaysOfTheWeekEnum.FRI, friday))
        days.add(WeekDay(DaysOfTheWeekEnum.SAT, saturday))
        days.add(WeekDay(DaysOfTheWeekEnum.SUN, sunday))
        return days
    }
}
