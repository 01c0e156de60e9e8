/*
 * Wraps a fetched offer payload with a message and an optional Throwable.
 */
package com.bratenex.app.stylist.specialoffers.data

data class SpecialOfferResponse (val specialOfferObject :SpecialOfferObject?,
                        val message : String,
                        val error: Throwable? = null)
