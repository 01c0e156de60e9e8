/*
 * Pairs a record id and user id with an access token that may be null.
 */
package com.bratenex.core.net.models

data class PayPalResponse(
    val id: Int,
    val user_id: Int,
    val access_token: String?
)
