/*
 * Provides generic Gson helpers. The reified T lets TypeToken capture the full type, including
 * generic arguments, and each call builds a new Gson instance.
 */
@file:JvmName("RoomTypeConverterKt")

package com.bratenex.core.room

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

inline fun <reified T> fromJsonToObj(value: String): T {
    val gson = Gson()
    val type = object: TypeToken<T>() {}.type
    return gson.fromJson(value, type)
}

inline fun <reified T> toJsonFromObj(value: T): String {
    val gson = Gson()
    val type = object : TypeToken<T>() {}.type
    return gson.toJson(value, type)
}
