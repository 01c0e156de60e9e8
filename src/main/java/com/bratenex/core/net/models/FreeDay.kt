/*
 * One free-day entry: user id, date and from/to times as unparsed strings.
 */
package com.bratenex.core.net.models

import java.io.Serializable

data class FreeDay(
    val id: Long,
    val user_id: Long,
    val date: String,
    val free_from: String,
    val free_to: String,
    val modified: Boolean,
) : Serializable
