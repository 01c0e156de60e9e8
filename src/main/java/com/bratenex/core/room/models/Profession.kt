package com.bratenex.core.room.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson reads JSON key "profession" into name; app_id defaults to 1.
 */
data class Profession(
    var id: Int,
    @SerializedName("profession")
    var name: String,
    var display_order: Int,
    var app_id: Int = 1
) : Serializable
