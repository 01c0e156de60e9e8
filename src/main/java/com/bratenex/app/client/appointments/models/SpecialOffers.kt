/*
 * Gson fills one offer from the JSON keys stylist_id, stylist_name and text, and any missing key
 * leaves its field null.
 */
package com.bratenex.app.client.appointments.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SpecialOffers : Serializable {
    @SerializedName("stylist_id")
    var stylistId: Int? = null

    @SerializedName("stylist_name")
    var stylistName: String? = null

    @SerializedName("text")
    var text: String? = null

}
