/*
 * Callback that receives the model of a tapped color card.
 */
package com.bratenex.app.stylist.services.adapter

import com.bratenex.app.stylist.services.models.CategoryColorsModel

interface ColorsAdapterListener {
    fun onColorPressed(colorModel: CategoryColorsModel)
}
