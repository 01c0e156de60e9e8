/*
 * Request entry pairing one date with the from and to range strings to block.
 */
package com.bratenex.core.net.models.day

data class SaveBlockedDay(
    val date: String,
    val from: String,
    val to: String
)
