/*
 * Defines the Room entity for the categories table, which Gson also fills from JSON where the
 * primary key arrives as "id".
 */
package com.bratenex.core.room.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * The index on color_id speeds up lookups and joins by color.
 */
@Entity(
    tableName = Category.TABLE_NAME,
    indices = [Index(value = ["color_id"])]
)
/**
 * Every field has a default, so Room and Gson can build it with no arguments, and a field missing
 * from the JSON keeps its default.
 */
data class Category(
    @SerializedName("id")
    @PrimaryKey
    var idCategory: Int = -1,
    @ColumnInfo("name")
    @SerializedName("name")
    var name: String = "",
    var color_id: Int = 9,
    var active: Int = 1,
    var ord: Int = -1
) {
    companion object {
        const val TABLE_NAME = "categories"
    }
}
