/*
 * Card details with a nullable brand; exp_month, exp_year and last4 have no defaults, so every
 * caller must supply them.
 */
package com.bratenex.core.net.models.payments

data class Card(
    var brand: String? = null,
    var exp_month: Int,
    var exp_year: Int,
    var last4: String
)
