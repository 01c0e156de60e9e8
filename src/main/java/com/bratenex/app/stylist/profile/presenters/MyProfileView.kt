/*
 * Callbacks the profile presenter drives: dialog control, spinner filling and selection, profile
 * rendering, avatar and portfolio updates, and opening or sharing the portfolio URL, all called
 * from Retrofit callbacks while a view is attached.
 */
package com.bratenex.app.stylist.profile.presenters

import com.bratenex.app.stylist.profile.models.PortfolioImagesModel
import com.bratenex.app.stylist.profile.models.UserProfileModel

interface MyProfileView{
    fun initActions()
    fun getProfileFromApiInMain()
    fun updateViews(userProfileModel: UserProfileModel?)
    fun updateCountrySpinner(countries: ArrayList<String>)
    fun selectCountrySpinner(i: Int)
    fun updateProfilePicture(profilePictureUrl: String?)
    fun showLoadingDialog()
    fun dismissLoadingDialog()
    fun showErrorDialog(msg: Int)
    fun onPortfolioImagesReceived(portfolioImagesModel: PortfolioImagesModel?)
    fun viewPortfolioOnWeb(mProfileUrl: String?)
    fun sharePortfolio(url: String?)
}
