/*
 * Serializable key record whose fields default to null, zero or false, so an instance can be built
 * with no arguments and filled in later.
 */
package com.bratenex.core.net.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The JSON key named object is read into obj through the SerializedName annotation.
 */
data class  KeyDetails(
    var id: String? = null,
    @SerializedName("object")
    var obj: String? = null,
    var secret: String? = null,
    var created: Long = 0,
    var expires: Long = 0,
    var livemode: Boolean = false,
    var associated_objects: ArrayList<AssociatedObjects>? = null,
    var error: Error? = null
) : Serializable
