/*
 * Callbacks the portfolio image adapter uses for delete, add and rotate actions.
 */
package com.bratenex.profile.adapters

import com.bratenex.core.net.models.portfolio.PortfolioImage

interface PortfolioImageListener {
    fun onDeletePicturePressed(image: PortfolioImage)
    fun onAddImagePressed()
    fun onRotate(image: PortfolioImage, rotation: Float)
}
