/*
 * Carries Square cards parsed from the JSON key response, not the property name.
 */
package com.bratenex.core.net.models

import com.google.gson.annotations.SerializedName

data class GetSquareCustomerCardsResponse(
        @SerializedName("response")
        var squareCards: List<SquareCard> = emptyList()) : BaseModel()
