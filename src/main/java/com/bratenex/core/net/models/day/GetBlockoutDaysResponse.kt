/*
 * Response listing blocked days, with an empty list by default.
 */
package com.bratenex.core.net.models.day

import com.bratenex.core.net.models.BaseModel

data class GetBlockoutDaysResponse(
    val days: List<BlockedDay> = listOf()
) : BaseModel()
