/*
 * Wraps health details in a single required field with no default.
 */
package com.bratenex.core.net.models

data class GetUserHealthResponse(val details: HealthDetails) : BaseModel()
