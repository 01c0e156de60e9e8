/*
 * Holds weekly work settings as a Serializable object: a top-level error flag and an optional
 * WorkSettings with per-day integer flags, per-day time strings and an hours limit. Every property
 * has a private setter, so nothing outside these classes can assign them. getWorkingDays turns the
 * seven day flags into a WeekDaysModel list, the type that RestrictionDaysAdapter.setData takes.
 */
package com.bratenex.app.stylist.services.models

import com.bratenex.core.models.WeekDaysModel
import java.io.Serializable

class WorkSettingsModel : Serializable {

    /**
     * Stays null unless something fills it; neither this property nor error is assigned inside
     * this file.
     */
    var work_settings: WorkSettings? = null
        private set

    var error = false
        private set


    /**
     * Each day has an Int flag plus from, to, block_from and block_to strings; only the flags are
     * read here, by getWorkingDays.
     */
    class WorkSettings : Serializable {

        var id: Int? = null
            private set

        var user_id: Int? = null
            private set

        var sunday: Int? = null
            private set

        var monday: Int? = null
            private set

        var tuesday: Int? = null
            private set

        var wednesday: Int? = null
            private set

        var thursday: Int? = null
            private set

        var friday: Int? = null
            private set


        var saturday: Int? = null
            private set

        var sunday_from: String? = null
            private set

        var sunday_to: String? = null
            private set

        var sunday_block_from: String? = null
            private set

        var sunday_block_to: String? = null
            private set

        var monday_from: String? = null
            private set

        var monday_to: String? = null
            private set

        var monday_block_from: String? = null
            private set

        var monday_block_to: String? = null
            private set


        var tuesday_from: String? = null
            private set

        var tuesday_to: String? = null
            private set

        var tuesday_block_from: String? = null
            private set

        var tuesday_block_to: String? = null
            private set

        var wednesday_from: String? = null
            private set

        var wednesday_to: String? = null
            private set

        var wednesday_block_from: String? = null
            private set

        var wednesday_block_to: String? = null
            private set

        var thursday_from: String? = null
            private set

        var thursday_to: String? = null
            private set

        var thursday_block_from: String? = null
            private set

        var thursday_block_to: String? = null
            private set

        var friday_from: String? = null
            private set

        var friday_to: String? = null
            private set

        var friday_block_from: String? = null
            private set

        var friday_block_to: String? = null
            private set


        var saturday_from: String? = null
            private set

        var saturday_to: String? = null
            private set

        var saturday_block_from: String? = null
            private set

        var saturday_block_to: String? = null
            private set

        var hours_limit: Int? = null
            private set

        var hours_limit_active: Int? = null
            private set



        /**
         * Builds the list in Sunday-to-Saturday order and skips any day whose flag is null, so the
         * list can hold fewer than seven entries. Positions then shift: with monday null, index 1
         * is tuesday, which matters to any code that maps a list position back to a day.
         */
        fun getWorkingDays():ArrayList<WeekDaysModel>{
            val _arrayList = ArrayList<WeekDaysModel>();
            // Each present flag is passed along with a short and a full day name; the flag value
            // itself is not checked, so any integer is kept.
            sunday?.let { _arrayList.add(WeekDaysModel(it, "sun", "sunday")) };
            monday?.let { _arrayList.add(WeekDaysModel(it, "mon", "monday")) };
            tuesday?.let { _arrayList.add(WeekDaysModel(it, "tue", "tuesday")) };
            wednesday?.let { _arrayList.add(WeekDaysModel(it, "wed", "wednesday")) };
            thursday?.let { _arrayList.add(WeekDaysModel(it, "thu", "thursday")) };
            friday?.let { _arrayList.add(WeekDaysModel(it, "fri", "friday")) };
            saturday?.let { _arrayList.add(WeekDaysModel(it, "sat", "saturday")) };
            return _arrayList;
        }
    }
}
