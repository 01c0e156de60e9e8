/*
 * Callback contract through which the portfolio grid reports image taps and errors.
 */
package com.bratenex.app.stylist.profile.adapters

interface PortfolioImagesListener {
    fun onImagePressed(position: Int, imageSet: Boolean)
    fun showPortfolioError(resId: Int)
}
