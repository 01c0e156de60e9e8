/*
 * Room table of named colour codes, with the primary key filled by Gson from the JSON key id.
 */
package com.bratenex.core.room.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * default_color is 0 unless the caller passes another value.
 */
@Entity(tableName = Color.TABLE_NAME)
data class Color(@SerializedName("id") @PrimaryKey val idColor: Int, val name: String, val code: String, val default_color: Int = 0) {
    companion object {
        const val TABLE_NAME = "colors"
    }
}
