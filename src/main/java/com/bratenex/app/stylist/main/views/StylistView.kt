/*
 * Declares what a stylist main screen offers its callers: switching tabs and fragments, opening
 * activities and web pages, driving the drawer, toolbar and loading dialog, showing errors, and
 * refreshing the navigation header's name, avatar and unread counts. It holds no state and has no
 * behaviour beyond parameter defaults. Most text, URL and model parameters are nullable, so every
 * implementation has to accept null for them.
 */
package com.bratenex.app.stylist.main.views

import android.net.Uri
import android.os.Bundle
import com.bratenex.app.stylist.deposits.models.DepositsMenuItemFragmentTypes
import com.bratenex.app.stylist.deposits.models.DepositsStylistPolicyResponseModel
import com.bratenex.app.stylist.profile.models.ProfileMenuItemFragmentTypes
import java.io.File

interface StylistView {
    fun closeDrawer()
    fun selectTab(position: Int)
    fun initLoadingDialog()
    fun setToolbarTitle(title: Int)
    fun toggleLoadingDialog()
    fun showVisitsFragment(id_appointment: Int, position: Int)
    fun showProfileMenuFragment()
    fun showMyClientsFragment(openAdd: Boolean)
    fun showMarketingFragment()
    fun showMyClientsFragmentForIntervalBooking(openAdd: Boolean, date: String?, fromInterval: String?)
    fun showServicesHomeFragment()
    fun setServiceNumber(num: Int)
    fun showAppointmentsFragment()
    fun showWorkSettingsFragment()
    fun showReportsFragment()
    fun showDaysSettingsFragment()
    fun openPaymentSettingsFragment()
    fun showAccountFragment()
    fun showHairHealthFragment(clientId: Int, clientName: String?)
    fun showTeamFragment()
    fun updateNameAndAvatar(firstname: String?, lastname: String?, avatar: String?)
    /**
     * Overloaded with the Uri? version below, so a bare null argument is ambiguous between the
     * two; callers must pass a typed value or cast.
     */
    fun updateClientProfilePictureInNavigationView(avatar: String?)
    fun updateUnreadNotificationsCount(unreadNotifications: Int)
    fun updateClientNameInNavigationView(firstname: String?, lastname: String?, id: String?)
    fun updateClientProfilePictureInNavigationView(profilePictureUri: Uri?)
    /**
     * Returns a non-null File even though uri may be null.
     */
    fun resizeFile(file: File, uri: Uri?): File
    fun onLogoutSuccessful()
    fun openBookAClient(params: Bundle)
    fun openOnlineBookingFragment()
    /**
     * A default declared in the interface applies to calls made through StylistView; an overriding
     * implementation may not declare its own default.
     */
    fun openOnlineBookingDetailsFragment(isFromAcceptedCountries: Boolean? = false)
    fun openDepositsFeesFragment(isFromAcceptedCountries: Boolean? = false)
    /**
     * The defaulted flag comes before the required stripeLink, so leaving out the flag needs a
     * named argument, as in openStripeDetailsFragment(stripeLink = link).
     */
    fun openStripeDetailsFragment(isFromAcceptedCountries: Boolean? = false, stripeLink: String?)
    fun openWebViewActivity(url: String?)
    fun startSubscribeActivity()
    fun setupSupportActionToolbar()
    fun openContact()
    fun switchToClient()
    fun initDrawer()
    fun openServicesActivity()
    fun openAcceptPaymentsWebViewActivity()
    fun showPaymentsHomeActivity()
    /**
     * One of two overloads: this one takes an Int resource and the next a nullable message String.
     */
    fun showErrorDialog(resource: Int)
    fun showErrorDialog(message: String?)
    fun showFeedbackFragment(proposedEmail: String?)
    fun showProfileMenuFragments(fragmentType: ProfileMenuItemFragmentTypes?)
    fun openChat()
    fun setUnreadSupportMessageCount(messagesCount: Int)
    fun showDepositsMenuFragments(fragmentType: DepositsMenuItemFragmentTypes?, depositsStylistPolicyResponseModel: DepositsStylistPolicyResponseModel?)
    fun showDepositsDetailsFragment(depositsStylistPolicyResponseModel: DepositsStylistPolicyResponseModel?)
    fun showDepositsCancellationDetailsFragment(depositsStylistPolicyResponseModel: DepositsStylistPolicyResponseModel?)
    fun showRescheduleDetailsFragment(depositsStylistPolicyResponseModel: DepositsStylistPolicyResponseModel?)
    fun initActions()
    fun openPrivacyPolicy()
    fun showShareDialog()
    fun showNotificationsFragment()
    fun showInviteFragment()
    fun openAddClientActivity()
    fun viewUrlOnWeb(url: String?)
    fun showAppointmentDetailFragment(id_appointment: Int)
    fun showTransactionsStatementsFragment(statementYear: String?)
    fun showSpecialOffersFragment()
}
