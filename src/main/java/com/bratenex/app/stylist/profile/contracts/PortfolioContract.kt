/*
 * Pairs a view with a presenter that loads portfolio images, adds and deletes them by position,
 * and builds portfolio URLs. The view receives the images, which may be null, and either shares a
 * URL or opens it.
 */
package com.bratenex.app.stylist.profile.contracts

import com.bratenex.app.stylist.profile.models.PortfolioImagesModel
import java.io.File

interface PortfolioContract {
    interface View {
        fun showLoadingDialog()
        fun dismissLoadingDialog()
        fun onPortfolioImagesReceived(portfolioImagesModel: PortfolioImagesModel?)
        fun sharePortfolio(url: String)
        fun viewPortfolioOnWeb(url: String)
        fun showErrorDialog(resId: Int)
    }

    interface Presenter {
        fun getLinkWeb(): String
        fun getPortfolioImages()
        fun generatePortfolioUrl(linkType: Int)
        fun deletePortfolioPicture(imagePosition: Int)
        fun savePortfolioPicture(resizedFile: File?, imagePosition: Int)
    }
}
