/*
 * Contract for the stylist list screen's presenter. It covers loading and deleting stylists,
 * accepting a stylist's policy, and the SMS referral flow with its name and phone checks.
 */
package com.bratenex.app.client.mystylists.presenter

import com.bratenex.app.client.mystylists.models.Stylist
import com.bratenex.core.net.models.StylistsModel.StylistModel

interface StylistPresenter {
    fun getStylists()
    fun openInviteStylist()
    fun referStylist(stylist: Stylist)
    fun askPermissionForSms()
    fun showReferralDialog()
    fun sendReferal(name: String, phone: String)
    fun checkPhoneNumber(text: String?): Boolean
    fun checkName(text: String?): Boolean
    fun setReferalTexts(text1: String?, text2: String, text3: String)
    fun deleteStylist(stylist: StylistModel)
    fun saveStylistPolicyAgreement(stylist: StylistModel)
}
