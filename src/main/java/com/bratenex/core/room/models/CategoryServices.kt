/*
 * Groups services under a category id, name and color id; it is not a Room entity.
 */
package com.bratenex.core.room.models

data class CategoryServices(
    var category_id: Int,
    var category: String,
    var color_id: Int,
    var services: List<Service> = emptyList()
)
