package com.bratenex.app.stylist.services.models

/**
 * A colour swatch of the category form: the colour's id and hex code, and whether it is the chosen one.
 */
class CategoryColorsModel(val id: Int, val colorCode: String?, var isSelected: Boolean = false)
