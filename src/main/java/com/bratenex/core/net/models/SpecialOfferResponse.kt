package com.bratenex.core.net.models

/**
 * Wraps an optional SpecialOffer, null by default, in a BaseModel subclass.
 */
data class SpecialOfferResponse(
    var special_offer: SpecialOffer? = null
) : BaseModel()
