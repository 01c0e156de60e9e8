/*
 * Gson maps a response's special_offers array into SpecialOffers items, next to an error flag.
 */
package com.bratenex.app.client.appointments.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class SpecialOffersModel : Serializable {
    /**
     * Stays null, not false, when the response has no error key.
     */
    @SerializedName("error")
    var error: Boolean? = null

    @SerializedName("special_offers")
    var specialOffers: ArrayList<SpecialOffers>? = null
}
