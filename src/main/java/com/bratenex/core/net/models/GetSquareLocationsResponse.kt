/*
 * Carries Square locations; the list defaults to empty when built in Kotlin.
 */
package com.bratenex.core.net.models

data class GetSquareLocationsResponse(var locations: List<SquareLocation> = emptyList()) : BaseModel()
