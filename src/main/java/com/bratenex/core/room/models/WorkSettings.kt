/*
 * Room entity holding one row of weekly work settings per user_id: per-day start and end time
 * strings, per-day integer values and walk-in values, optional per-day block intervals, and
 * booking options. Being Serializable, an instance can be passed whole through Java serialization.
 */
package com.bratenex.core.room.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Room maps each constructor property to a column of the same name; a null uuid lets Room generate
 * the key on insert. The block times default to null, and available_future_days,
 * accept_new_clients and prevent_clients_reschedule default to 0, so callers may omit them.
 */
@Entity(tableName = WorkSettings.TABLE_NAME)
data class WorkSettings(
    @PrimaryKey(autoGenerate = true) var uuid: Long? = null,
    var user_id: Long,
    var monday_from: String,
    var tuesday_from: String,
    var wednesday_from: String,
    var thursday_from: String,
    var friday_from: String,
    var saturday_from: String,
    var sunday_from: String,
    var monday_to: String,
    var tuesday_to: String,
    var wednesday_to: String,
    var thursday_to: String,
    var friday_to: String,
    var saturday_to: String,
    var sunday_to: String,
    var monday: Int,
    var tuesday: Int,
    var wednesday: Int,
    var thursday: Int,
    var friday: Int,
    var saturday: Int,
    var sunday: Int,
    var monday_walkin: Int,
    var tuesday_walkin: Int,
    var wednesday_walkin: Int,
    var thursday_walkin: Int,
    var friday_walkin: Int,
    var saturday_walkin: Int,
    var sunday_walkin: Int,
    var optimize_scheduling: Int,
    var pause_between_appointments: Int,
    var display_hours: Int,
    var display_prices: Int,
    var monday_block_from: String? = null,
    var monday_block_to: String? = null,
    var tuesday_block_from: String? = null,
    var tuesday_block_to: String? = null,
    var wednesday_block_from: String? = null,
    var wednesday_block_to: String? = null,
    var thursday_block_from: String? = null,
    var thursday_block_to: String? = null,
    var friday_block_from: String? = null,
    var friday_block_to: String? = null,
    var saturday_block_from: String? = null,
    var saturday_block_to: String? = null,
    var sunday_block_from: String? = null,
    var sunday_block_to: String? = null,
    val available_future_days: Int = 0,
    val accept_new_clients_text: String,
    val accept_new_clients: Int = 0,
    val prevent_clients_reschedule: Int = 0
) : Serializable {
    companion object {
        const val TABLE_NAME = "workSettings"
    }
}
