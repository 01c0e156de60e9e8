/*
 * Gson-mapped special offer, made Serializable so it can be passed whole; active and restricted
 * arrive as nullable integers rather than booleans.
 */
package com.bratenex.app.stylist.specialoffers.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class SpecialOffer : Serializable {
    @SerializedName("text")
    var text: String? = null

    @SerializedName("zip")
    var zipCode: String? = null

    @SerializedName("active")
    var active: Int? = null

    @SerializedName("restricted")
    var restricted: Int? = null
}
