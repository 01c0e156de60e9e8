/*
 * Declares what the client main screen must do: drawer and toolbar handling, a loading dialog,
 * navigation to fragments and activities, profile and unread count updates in the navigation view,
 * logout handling and file resizing. Several actions come as overloads, one without arguments and
 * one taking an id or other input.
 */
package com.bratenex.app.client.main.views

import android.net.Uri
import android.os.Bundle
import java.io.File

interface ClientMainView {

    fun initLoadingDialog()

    fun initDrawer()

    fun initActions()

    fun toggleLoadingDialog()

    fun setToolbarTitle(title:  Int)

    fun closeDrawer()

    fun showFeedbackFragment(email: String?)

    fun showShareDialog()

    fun openContact()

    fun updateClientNameInNavigationView(firstname: String?, lastname: String?)

    fun updateClientProfilePictureInNavigationView(avatar : String?)

    /**
     * Same update as the String overload, from a local Uri instead.
     */
    fun updateClientProfilePictureInNavigationView(uri: Uri?)

    fun onLogoutSuccessful()

    fun showAppointmentsFragment()

    fun showVisitsFragment()

    /**
     * Overload of showVisitsFragment taking an id and an index.
     */
    fun showVisitsFragment(id: Int, index: Int)

    fun showMyStylistsFragment()

    fun showAccountFragment()

    fun showPaymentsFragment()

    fun openAddPaymentActivity()

    fun showPaymentsHomeActivity()

    fun openSearchActivity()

    fun showInviteFragment(pushButton: Boolean)

    fun openPrivacyPolicy()

    fun openChat()

    fun setUnreadSupportMessageCount(count: Int)

    fun setupSupportActionToolbar()

    fun askSwitchToStylist(email: String?)

    fun showConsult()

    /**
     * Overload of showConsult for one given stylist id.
     */
    fun showConsult(stylist_id: Int)

    fun openBookAClient(bundle: Bundle)

    fun updatePaymentsMenuItem(isFromAcceptedCountries: Boolean?)

    fun updateUnreadNotificationsCount(unreadNotifications: Int)

    fun showNotificationsFragment()

    fun showAppointmentDetailFragment(id_appointment: Int)

    fun viewUrlOnWeb(url: String?)

    /**
     * Returns a File built from the given file and optional Uri.
     */
    fun resizeFile(file: File, uri: Uri?): File
}
