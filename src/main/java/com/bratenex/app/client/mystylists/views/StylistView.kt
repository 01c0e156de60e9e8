/*
 * Declares what a stylist-list screen must offer its caller: loading and error dialogs, showing or
 * removing stylists, a referral dialog with name and phone checks, and SMS permission steps.
 */
package com.bratenex.app.client.mystylists.views

import com.bratenex.app.client.mystylists.models.Stylist
import com.bratenex.core.net.models.StylistsModel

interface StylistView {

    fun showLoadingDialog(fragmentName:String)
    fun hideLoadingDialog()
    fun showErrorDialog(message: String?)
    fun showNotInternetConnectionErrorDialog()
    fun showErrorDialogFromRes(resId: Int)
    /**
     * A null list is allowed, so implementations must handle having nothing to show.
     */
    fun displayStylists(stylists: ArrayList<StylistsModel.StylistModel>?)
    fun navigateToBookClient(stylist: StylistsModel.StylistModel)
    fun stylistDeleted()
    fun showReferralDialog(stylist: Stylist?)
    fun hideReferalDialog()
    fun showNameError()
    fun hideNameError()
    fun showPhoneNumberError()
    fun hidePhoneNumberError()
    fun succesfulyRefered()
    fun openInviteStylist()
    fun checkPermissionForSms()
    fun askPermissionForSms()
}
