package com.bratenex.core.room.models

import com.google.gson.annotations.SerializedName

/**
 * Gson reads JSON key "id" into idColor; default_color defaults to 0.
 */
data class Color(@SerializedName("id") val idColor: Int, val name: String, val code: String, val default_color: Int = 0)
