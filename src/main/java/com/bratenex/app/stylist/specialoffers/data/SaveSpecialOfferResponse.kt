/*
 * Wraps a save result with a message and an optional Throwable; the result itself may be null.
 */
package com.bratenex.app.stylist.specialoffers.data

data class SaveSpecialOfferResponse (val saveSpecialOfferObject : SaveSpecialOfferObject?,
                        val message : String,
                        val error: Throwable? = null)
