/*
 * Pairs a screen with its presenter: the presenter loads, saves and builds portfolio links, then
 * drives the view through loading and error dialogs, view refreshes, and web or share actions.
 */
package com.bratenex.app.stylist.onlinebooking.contracts

interface OnlineBookingDetailsContract {
    interface View {
        fun showLoadingDialog()
        fun hideLoadingDialog()
        fun showErrorDialog(resource: Int)
        fun showErrorDialog(message: String?)
        fun updateViews()
        fun viewPortfolioOnWeb(url: String?)
        fun sharePortfolio(url: String?)
    }

    interface Presenter {
        fun saveProfile()
        fun getProfileFromAPI()
        fun saveAcceptPayments(isChecked: Int)
        fun generatePortfolioUrl(type: Int)
        fun getLinkWeb(): String?
    }
}
