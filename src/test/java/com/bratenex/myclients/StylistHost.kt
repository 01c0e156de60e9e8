package com.bratenex.myclients

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bratenex.app.R
import com.bratenex.core.interfaces.StylistMainInterface
import com.bratenex.core.net.models.Appointment
import com.bratenex.core.net.models.stylists.MonthStatements
import com.bratenex.core.room.models.Service
import com.bratenex.myclients.ui.AddClient
import com.bratenex.myclients.ui.ClientProfileFragment
import com.bratenex.myclients.ui.MyClientsFragment
import com.bratenex.team.ui.TeamFragment

/** Opens this area's screens as StylistMain does (same fragments, arguments, tags), while StylistMain is outside the build. */
class StylistHost : AppCompatActivity(), StylistMainInterface {
    val booked = mutableListOf<Bundle?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.frameLayout })
    }

    private fun show(fragment: androidx.fragment.app.Fragment, name: String) {
        supportFragmentManager.beginTransaction().replace(R.id.frameLayout, fragment, name).addToBackStack(name).commit()
    }

    fun showMyClientsFragment(openAddClient: Boolean) {
        supportFragmentManager.popBackStack("ClientProfileFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        show(MyClientsFragment.newInstance().apply { arguments = Bundle().apply { putBoolean("openAddClient", openAddClient) } }, "MyClientsFragment")
    }
    fun showTeamFragment() = show(TeamFragment.newInstance(), "TeamFragment")
    override fun openClientProfile(clientId: Int) = show(ClientProfileFragment.newInstance(clientId), "ClientProfileFragment")
    override fun openAddNewClient(bundle: Bundle?) = startActivity(Intent(this, AddClient::class.java).apply { bundle?.let { putExtras(it) } })
    override fun openMyClientsFragment(isBlock: Boolean) = showMyClientsFragment(isBlock)
    override fun onBookClientClicked(bundle: Bundle?) { booked += bundle }
    override fun setToolbarTitle(title: Int) { supportActionBar?.setTitle(title) }
    override fun setToolbarTitle(title: String) { supportActionBar?.title = title }
    override fun setBackButton() {}
    override fun setHomeButton() {}
    override fun showVisitsFragment(key: Int, value: Int) {}
    override fun showReferralFaqFragment() {}
    override fun showServicesFragment() {}
    override fun showGeneralSettingsFragment() {}
    override fun showDialog(dialog: DialogFragment, tag: String) {}
    override fun showCategoryFragment() {}
    override fun showAddServiceFragment(isAddService: Boolean, service: Service?) {}
    override fun showServicesHoursFragment() {}
    override fun showBlockoutDaysFragment() {}
    override fun showSocialLinksFragment() {}
    override fun showPaymentMethodsFragment(title: Int, changeClick: Boolean) {}
    override fun showUnblockDaysFragment() {}
    override fun showHairHealthFragment(clientId: Int, clientName: String?) {}
    override fun showReferralProgramFragment() {}
    override fun showReferredUsersFragment() {}
    override fun showMonthTransactionsFragment(monthStatements: MonthStatements) {}
    override fun showTransactionSummaryFragment(title: Int, showSent: Boolean) {}
    override fun showPayoutsFragment() {}
    override fun onAppointmentClicked(appointmentId: Int) {}
    override fun onAppointmentClicked(appointment: Appointment) {}
    override fun onIntervalBookButtonClicked(appointment: Appointment) {}
    override fun openAppointmentsDetails(idAppointment: Int) {}
    override fun showNotifyClients(tag: String?) {}
    override fun showSmsNotificationFragment(title: Int) {}
    override fun showPushNotificationFragment() {}
    override fun showSpecialOffersFragment() {}
    override fun showSendTextMessagesFragment(title: Int) {}
    override fun showOptimizeAppointmentScheduling() {}
    override fun showAutoReloadSmsFragment(title: Int) {}
    override fun showManualPaymentFragment(title: Int) {}
    override fun showBookingWidgetDetailFragment(title: Int) {}
    override fun showBookingWidgetFragment() {}
    override fun showInviteFragment() {}
    override fun onPaymentClicked() {}
}
