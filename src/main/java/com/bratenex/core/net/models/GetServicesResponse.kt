/*
 * Carries the services response: services, category groupings and colors, plus a currency code.
 */
package com.bratenex.core.net.models

import com.bratenex.core.room.models.CategoryServices
import com.bratenex.core.room.models.Color
import com.bratenex.core.room.models.Service

/**
 * Kotlin defaults give an empty service list and USD currency; category_services and colors have
 * none and must be passed.
 */
data class GetServicesResponse(
        var services: List<Service> = emptyList(),
        var currency: String = "USD",
        var category_services: List<CategoryServices>,
        var colors: List<Color>) : BaseModel()
