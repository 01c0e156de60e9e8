package com.bratenex.core.net.models

/**
 * Card brand, last four digits and expiry month and year; stylist id and name default to null.
 */
data class SquareCard(
    var id: String,
    var card_brand: String,
    var last_4: String,
    var exp_month: Int,
    var exp_year: Int,
    var stylistId: Int? = null,
    var stylistName: String? = null
)
