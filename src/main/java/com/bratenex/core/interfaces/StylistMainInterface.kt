/*
 * Declares the navigation operations that callers invoke on whatever implements it: opening
 * screens, showing dialogs, setting the toolbar title and handling appointment, booking and
 * payment taps. Each method carries only what its screen needs, such as ids, bundles, flags or
 * title resource ids.
 */
package com.bratenex.core.interfaces

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import com.bratenex.core.net.models.Appointment
import com.bratenex.core.net.models.stylists.MonthStatements
import com.bratenex.core.room.models.Service

interface StylistMainInterface {
  fun setBackButton()
  fun setHomeButton()
  fun showVisitsFragment(key: Int, value: Int)
  fun showReferralFaqFragment()
  fun showServicesFragment()
  fun showGeneralSettingsFragment()
  fun openMyClientsFragment(isBlock: Boolean)
  fun showDialog(dialog: DialogFragment, tag: String)
  fun showCategoryFragment()
  /**
   * Both parameters have defaults, so a bare call passes false and a null service; overriding
   * implementations inherit these defaults and may not restate them.
   */
  fun showAddServiceFragment(
    isAddService: Boolean = false,
    service: Service? = null
  )
  
  fun showServicesHoursFragment()
  fun showBlockoutDaysFragment()
  fun showSocialLinksFragment()
  fun openClientProfile(clientId: Int)
  /**
   * A call with no argument passes a null bundle.
   */
  fun openAddNewClient(bundle: Bundle? = null)
  fun showPaymentMethodsFragment(
    title: Int,
    changeClick: Boolean
  )
  
  fun showUnblockDaysFragment()
  fun showHairHealthFragment(
    clientId: Int,
    clientName: String?
  )
  
  fun showReferralProgramFragment()
  fun showReferredUsersFragment()
  fun showMonthTransactionsFragment(monthStatements: MonthStatements)
  fun showTransactionSummaryFragment(
    title: Int,
    showSent: Boolean
  )
  
  fun showPayoutsFragment()
  /**
   * The Int overload is annotated as a string resource id, while the String overload takes literal
   * title text.
   */
  fun setToolbarTitle(@StringRes title: Int)
  fun setToolbarTitle(title: String)
  /**
   * Overloaded so callers can pass either just the id or a full Appointment object.
   */
  fun onAppointmentClicked(appointmentId: Int)
  fun onAppointmentClicked(appointment: Appointment)
  fun onIntervalBookButtonClicked(appointment: Appointment)
  fun onBookClientClicked(bundle: Bundle?)
  fun openAppointmentsDetails(idAppointment: Int)
  /**
   * A call with no argument passes a null tag.
   */
  fun showNotifyClients(tag: String? = null)
  fun showSmsNotificationFragment(title: Int)
  fun showPushNotificationFragment()
  fun showSpecialOffersFragment()
  fun showSendTextMessagesFragment(title: Int)
  fun showOptimizeAppointmentScheduling()
  fun showAutoReloadSmsFragment(title: Int)
  fun showManualPaymentFragment(title: Int)
  fun showBookingWidgetDetailFragment(title: Int)
  fun showBookingWidgetFragment()
  fun showInviteFragment()
  fun onPaymentClicked()
}
