/*
 * Holds a user's application id and access token; only user_id is non-null.
 */
package com.bratenex.core.net.models

data class SquareResponse(
    val id: Int?,
    val user_id: Int,
    val application_id: String?,
    val access_token: String?,
    val active: Int?
)
