package com.bratenex.service

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.bratenex.TestServer
import com.bratenex.stubs.server.StandInServer
import com.bratenex.stubs.server.rec
import com.bratenex.core.interfaces.StylistMainInterface
import com.bratenex.core.net.models.Appointment
import com.bratenex.core.net.models.stylists.MonthStatements
import com.bratenex.core.room.models.Service
import com.bratenex.dayssettings.ui.BlockoutDaysFragment
import com.bratenex.dayssettings.ui.UnblockDaysFragment
import com.bratenex.service.ui.AddServiceFragment
import com.bratenex.service.ui.ManageCategoriesFragment
import com.bratenex.service.ui.ManageServicesFragment
import com.bratenex.worksettings.ui.GeneralSettingsFragment
import com.bratenex.worksettings.ui.NotifyClientsFragment
import com.bratenex.worksettings.ui.OptimizeAppointmentSchedulingFragment
import com.bratenex.worksettings.ui.ServicesHoursFragment
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Stands in for StylistMain (not in the build yet): its frame shows a drawer's fragment, and the area's callbacks
 * replace it as StylistMain's do.
 */
class StylistHost : AppCompatActivity(), StylistMainInterface {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(com.bratenex.core.R.style.AppTheme)
        super.onCreate(savedInstanceState)
        // StylistMain's layout carries the tab bar that snackbars anchor to (tag "tabsLayout").
        setContentView(FrameLayout(this).apply { addView(FrameLayout(context).apply { id = FRAME }); addView(View(context).apply { tag = "tabsLayout" }) })
    }

    val current: Fragment get() = supportFragmentManager.findFragmentById(FRAME)!!

    fun show(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(FRAME, fragment).addToBackStack(null).commit()
        idle()
    }

    override fun showServicesFragment() = show(ManageServicesFragment.newInstance())
    override fun showCategoryFragment() = show(ManageCategoriesFragment.newInstance())
    override fun showAddServiceFragment(isAddService: Boolean, service: Service?) = show(AddServiceFragment.newInstance(isAddService, service))
    override fun showGeneralSettingsFragment() = show(GeneralSettingsFragment.newInstance())
    override fun showServicesHoursFragment() = show(ServicesHoursFragment.newInstance())
    override fun showOptimizeAppointmentScheduling() = show(OptimizeAppointmentSchedulingFragment.newInstance())
    override fun showBlockoutDaysFragment() = show(BlockoutDaysFragment.newInstance())
    override fun showUnblockDaysFragment() = show(UnblockDaysFragment.newInstance())
    override fun showNotifyClients(tag: String?) = show(NotifyClientsFragment.newInstance().apply { arguments = Bundle().apply { putString("SCROLL_TO_TAG", tag) } })
    override fun showDialog(dialog: DialogFragment, tag: String) = dialog.show(supportFragmentManager, tag)

    override fun setBackButton() {}
    override fun setHomeButton() {}
    override fun setToolbarTitle(title: Int) {}
    override fun setToolbarTitle(title: String) {}
    override fun showVisitsFragment(key: Int, value: Int) {}
    override fun showReferralFaqFragment() {}
    override fun openMyClientsFragment(isBlock: Boolean) {}
    override fun showSocialLinksFragment() {}
    override fun openClientProfile(clientId: Int) {}
    override fun openAddNewClient(bundle: Bundle?) {}
    override fun showPaymentMethodsFragment(title: Int, changeClick: Boolean) {}
    override fun showHairHealthFragment(clientId: Int, clientName: String?) {}
    override fun showReferralProgramFragment() {}
    override fun showReferredUsersFragment() {}
    override fun showMonthTransactionsFragment(monthStatements: MonthStatements) {}
    override fun showTransactionSummaryFragment(title: Int, showSent: Boolean) {}
    override fun showPayoutsFragment() {}
    override fun onAppointmentClicked(appointmentId: Int) {}
    override fun onAppointmentClicked(appointment: Appointment) {}
    override fun onIntervalBookButtonClicked(appointment: Appointment) {}
    override fun onBookClientClicked(bundle: Bundle?) {}
    override fun openAppointmentsDetails(idAppointment: Int) {}
    override fun showSmsNotificationFragment(title: Int) {}
    override fun showPushNotificationFragment() {}
    override fun showSpecialOffersFragment() {}
    override fun showSendTextMessagesFragment(title: Int) {}
    override fun showAutoReloadSmsFragment(title: Int) {}
    override fun showManualPaymentFragment(title: Int) {}
    override fun showBookingWidgetDetailFragment(title: Int) {}
    override fun showBookingWidgetFragment() {}
    override fun showInviteFragment() {}
    override fun onPaymentClicked() {}

    companion object {
        private val FRAME = View.generateViewId()
        private var ids = 50_000

        /** A subscribed stylist logged in, and the host showing [first] as StylistMain's drawer item does. */
        fun open(first: () -> Fragment, seed: (StandInServer.Account) -> Unit = {}): Pair<StylistHost, StandInServer.Account> {
            val email = TestServer.logIn("stylist")
            TestServer.server.recordSubscription(email, true)
            val account = TestServer.server.account(email)!!
            seed(account)
            val host = Robolectric.buildActivity(StylistHost::class.java).setup().get()
            host.show(first())
            return host to account
        }

        /** A category of the stylist's with services of the given names, as the server stores them. */
        fun seed(a: StandInServer.Account, category: String, vararg services: String): Int {
            val id = ++ids
            TestServer.server.categories += rec("id" to id, "name" to category, "color_id" to 3, "active" to 1, "ord" to id, "user_id" to a.id)
            services.forEach {
                TestServer.server.services += rec(
                    "id" to ++ids, "user_id" to a.id, "category_id" to id, "color_id" to 3, "name" to it,
                    "price" to 25.0, "duration" to 30, "description" to "", "active" to 1, "ord" to 1, "orderby" to 1,
                    "restricted" to 0, "app_id" to 1, "group_id" to 0, "price_and_up" to 0,
                    "restrictions" to rec("monday" to 1, "tuesday" to 1, "wednesday" to 1, "thursday" to 1, "friday" to 1, "saturday" to 1, "sunday" to 1)
                )
            }
            return id
        }

        fun idle() = shadowOf(Looper.getMainLooper()).idle()

        /** Runs the main looper until [done] holds (the app's requests run on other threads). */
        fun waitUntil(what: String, done: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            while (true) {
                idle()
                if (runCatching(done).getOrDefault(false)) return
                if (System.currentTimeMillis() > end) fail("Timed out waiting for: $what")
                Thread.sleep(20)
            }
        }
    }
}
