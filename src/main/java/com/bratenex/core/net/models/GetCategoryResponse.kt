/*
 * Pairs room Category and Color lists, both defaulting to empty.
 */
package com.bratenex.core.net.models

import com.bratenex.core.room.models.Category
import com.bratenex.core.room.models.Color

data class GetCategoryResponse(
    var categories: List<Category> = emptyList(),
    var colors: List<Color> = emptyList()
) : BaseModel()
