/*
 * Gson-mapped payload for fetching an offer: the offer under the key special_offer plus an error
 * flag, both nullable.
 */
package com.bratenex.app.stylist.specialoffers.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class SpecialOfferObject : Serializable {

    @SerializedName("special_offer")
    var specialOffer: SpecialOffer? = null
    @SerializedName("error")
    var error: Boolean? = null
}
