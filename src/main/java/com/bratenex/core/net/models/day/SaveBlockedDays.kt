/*
 * Request body that groups several blocked-day entries into one dates list.
 */
package com.bratenex.core.net.models.day

data class SaveBlockedDays(
    val dates: List<SaveBlockedDay>
)
