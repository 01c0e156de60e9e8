package com.bratenex.core.room.models

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * The signed-in account, as the server sends it in login, register, verify-phone-code,
 * switchuseraccount, profile and add-client replies. The table holds at most this one row.
 */
@Entity(tableName = User.TABLE_NAME)
data class User(
    @PrimaryKey var id: Long,
    var api_token: String,
    var role: String,
    var email: String,
    var first_name: String,
    var last_name: String,
    var phone: String? = null,
    var phone_prefix: String? = null,
    var zip: String? = null,
    var language: String? = null,
    var token_expires: String? = null,
    var switchto_active: Int? = null
) : Serializable {
    /** 1 when the stylist entered this client (getuserdetails); not stored. */
    @Ignore var ebs: Int = 0

    companion object {
        const val TABLE_NAME = "user"
    }
}
