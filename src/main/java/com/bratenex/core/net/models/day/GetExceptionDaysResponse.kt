/*
 * Response listing exception days, with an empty list by default.
 */
package com.bratenex.core.net.models.day

import com.bratenex.core.net.models.BaseModel

data class GetExceptionDaysResponse(
    val days: List<ExceptionDay> = listOf()
) : BaseModel()
