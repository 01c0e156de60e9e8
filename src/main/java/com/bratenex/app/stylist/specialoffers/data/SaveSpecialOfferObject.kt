/*
 * Result of saving a special offer: an error flag plus a server message.
 */
package com.bratenex.app.stylist.specialoffers.data

data class SaveSpecialOfferObject(

        val error: Boolean,
        val message: String
)
