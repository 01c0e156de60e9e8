package com.bratenex.core.room.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.bratenex.core.utils.gsontypeadapters.BooleanTypeAdapter
import java.io.Serializable

/**
 * The JSON key "user_id" fills uid. The expiry stays a raw string and is never parsed here.
 */
data class Subscription (
    @SerializedName("user_id")
    val uid: Int,
    val id: Int,
    @JsonAdapter(BooleanTypeAdapter::class)
    val active: Boolean = false,
    val on_hold: Boolean = false,
    val subscription_expires_on: String
) : Serializable
