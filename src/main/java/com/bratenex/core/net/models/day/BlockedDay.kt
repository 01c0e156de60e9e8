/*
 * A day whose blocked range is given by the free_from and free_to strings.
 */
package com.bratenex.core.net.models.day

data class BlockedDay(
    val free_from: String,
    val free_to: String
) : BaseDay()
