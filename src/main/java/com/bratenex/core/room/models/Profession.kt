/*
 * Room table of professions that Java serialization can also pass around; Gson reads name from the
 * JSON key profession.
 */
package com.bratenex.core.room.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * app_id is 1 unless the constructor is given another value.
 */
@Entity(tableName = Profession.TABLE_NAME)
data class Profession(
    @PrimaryKey var id: Int,
    @SerializedName("profession")
    var name: String,
    var display_order: Int,
    var app_id: Int = 1
) : Serializable {
    companion object {
        const val TABLE_NAME = "profession"
    }
}
