package com.bratenex.core.net.models

/**
 * Holds an Int active value defaulting to 0; unlike most neighbours, it doesn't extend BaseModel.
 */
data class SpecialOffer(
    var active: Int = 0
)
