/*
 * Maps one client to a row of the Clients table for Room and also supplies the text that
 * DynamicSearchAdapter matches against. A nullable policy is embedded into the same row, with its
 * columns prefixed "policy_".
 */
package com.bratenex.core.room.models

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bratenex.core.utils.DynamicSearchAdapter
import java.io.Serializable

/**
 * Leaving uid null lets Room generate the primary key on insert, so id is only an ordinary column
 * and may repeat.
 */
@Entity(tableName = "Clients")
data class Client(
    @PrimaryKey(autoGenerate = true)
    var uid: Long? = null,
    @ColumnInfo(name = "id")
    var id: Long,
    @ColumnInfo(name = "first_name")
    var first_name: String,
    @ColumnInfo(name = "last_name")
    var last_name: String,
    @ColumnInfo(name = "email")
    var email: String,
    @ColumnInfo(name = "phone")
    var phone: String,
    @ColumnInfo(name = "full_phone_number")
    var full_phone_number: String? = null,
    @ColumnInfo(name = "zip")
    var zip: String? = null,
    @ColumnInfo(name = "avatar")
    var avatar: String? = null,
    @ColumnInfo(name = "pending")
    var pending: Int,
    @ColumnInfo(name = "blocked")
    var blocked: Int,
    @ColumnInfo(name = "ebs")
    var ebs: Int,
    @ColumnInfo(name = "has_card")
    var has_card: Int,
    @ColumnInfo(name = "appointments_last_year")
    var appointments_last_year: Int,
    @ColumnInfo(name = "last_appointment_date")
    var last_appointment_date: String? = null,
    @ColumnInfo(name = "next_appointment_date")
    var next_appointment_date: String? = null,
    @ColumnInfo(name = "total_payments")
    var total_payments: Double,
    @Embedded(prefix = "policy_")
    var policy: ClientPolicy? = null
) :Serializable, DynamicSearchAdapter.Searchable {

    /**
     * Built fresh on each read, so edits to the names or phone show up at once; first_name "Ana",
     * last_name "Lee" and phone "555" give "Ana Lee 555".
     */
    override val searchCriteria: String
        get() = String.format("%s %s %s", first_name, last_name, phone)

    companion object {
        // Must stay equal to the tableName given in @Entity.
        const val TABLE_NAME = "Clients"
    }
}
