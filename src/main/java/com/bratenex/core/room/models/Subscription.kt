/*
 * Room row holding a user's subscription state, keyed by user id.
 */
package com.bratenex.core.room.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.bratenex.core.utils.gsontypeadapters.BooleanTypeAdapter
import java.io.Serializable

/**
 * The primary key uid is filled from the JSON field user_id, so each user has one row; active is
 * read through BooleanTypeAdapter, while on_hold uses Gson's plain boolean parsing.
 */
@Entity(tableName = Subscription.TABLE_NAME)
data class Subscription (
    @SerializedName("user_id")
    @PrimaryKey val uid: Int,
    val id: Int,
    @JsonAdapter(BooleanTypeAdapter::class)
    val active: Boolean = false,
    val on_hold: Boolean = false,
    val subscription_expires_on: String
) : Serializable {
    companion object {
        const val TABLE_NAME = "subscription"
    }
}
