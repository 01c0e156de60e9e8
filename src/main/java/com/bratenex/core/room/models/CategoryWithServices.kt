/*
 * Room result type that pairs each Category row with every Service whose category_id equals its
 * idCategory.
 */
package com.bratenex.core.room.models

import androidx.room.Embedded
import androidx.room.Relation

data class CategoryWithServices(
    @Embedded val category: Category,
    @Relation(
        parentColumn = "idCategory",
        entityColumn = "category_id"
    )
    val services: List<Service>
)
