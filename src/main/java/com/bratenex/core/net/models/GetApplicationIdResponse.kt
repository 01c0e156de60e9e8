/*
 * Response model with one optional application id, null by default.
 */
package com.bratenex.core.net.models

data class GetApplicationIdResponse(
    val application_id: String? = null
) : BaseModel()
