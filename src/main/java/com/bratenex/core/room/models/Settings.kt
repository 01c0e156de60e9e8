/*
 * Holds a business's booking and display settings as one Room table row, with most options kept as
 * Int flags rather than Booleans. getDisableDays reads the seven weekday flags and turns those
 * that read false into the day numbers listed in the class comment.
 */
package com.bratenex.core.room.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bratenex.core.toBoolean
import java.io.Serializable

/**
 * The table name comes from the companion constant, and uuid stays null on a new object until Room
 * generates it on insert.
 */
@Entity(tableName = Settings.TABLE_NAME)
data class Settings(
    @PrimaryKey(autoGenerate = true) var uuid: Long? = null,
    var reminders_1: Int = 0,
    var reminders_3: Int = 0,
    var reminders_5: Int =0,
    var reminders_10: Int = 0,
    var preferred_day: String? = null,
    var preferred_time: String? = null,
    var alergic_to: String? = null,
    var wd_monday: Int = 0,
    var wd_tuesday: Int = 0,
    var wd_wednesday: Int = 0,
    var wd_thursday: Int = 0,
    var wd_friday: Int = 0,
    var wd_saturday: Int = 0,
    var wd_sunday: Int = 0,
    var pause_between_appointments: Int = 0,
    var default_slot_time: Int = 0,
    var busines_hour_from: String? = null,
    var busines_hour_to: String? = null,
    var display_prices: Int = 0,
    var display_hours: Int = 0,
    var display_health: Int = 0,
    var tip: Int = 0,
    var visible_address: Int = 0,
    var sync_calendar: Int = 0,
    var accept_payments: Boolean = false,
    var accept_website_booking: Int = 0,
    var auto_confirm_appointments: Int = 0,
    var allow_recurring_book_client: Int = 0,
    val hours_limit: Int = 0,
    val hours_limit_active: Int = 0,
    val prevent_clients_book: Int = 0
) : Serializable {
    // 1 = sunday;
    // 2 = monday;
    // 3 = tuesday;
    // 4 = wednesday;
    // 5 = thursday
    // 6 = friday
    // 7 = saturday

    fun getDisableDays() : List<Int> {
        // Pairs run Monday to Sunday, so the result keeps that order: if only Saturday and Sunday
        // read false, the result is [7, 1].
        val listEnabled = listOf<Pair<Int, Boolean>>(
            2 to wd_monday.toBoolean(),
            3 to wd_tuesday.toBoolean(),
            4 to wd_wednesday.toBoolean(),
            5 to wd_thursday.toBoolean(),
            6 to wd_friday.toBoolean(),
            7 to wd_saturday.toBoolean(),
            1 to wd_sunday.toBoolean()
        ).filter { !it.second } // if disable - is selected

        // Drops the flags and keeps only the day numbers.
        return listEnabled.map { it.first }
    }

    companion object {
        const val TABLE_NAME = "settings"
    }
}
