/*
 * Pairs a list of orders with settings; both are required at construction.
 */
package com.bratenex.core.net.models

import com.bratenex.core.room.models.Settings

data class GetStripeDetailsResponse(
        var orders: List<Orders>,
        var settings: Settings) : BaseModel()
