package com.bratenex.client.appointments

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bratenex.TestServer
import com.bratenex.TestServer.server
import com.bratenex.core.App
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.idle
import com.bratenex.settle
import com.bratenex.until
import com.google.android.material.navigation.NavigationView
import kotlinx.coroutines.runBlocking
import com.bratenex.app.R
import com.bratenex.app.client.appointmentdetail.ui.AppointmentDetail
import com.bratenex.app.client.appointments.view.MyAppointmentsFragment
import com.bratenex.app.client.main.ui.ClientMain
import com.bratenex.app.client.mystylists.ui.TipPaymentActivity
import com.bratenex.app.client.mystylists.ui.CancellationsFeeAgreementDialog
import com.bratenex.app.client.mystylists.ui.StylistPolicyDialogFragment2
import com.bratenex.app.common.fragments.CancelAppointmentDialog
import com.bratenex.booking.activity.BookAStylistActivity
import com.bratenex.clienthome.clientMainController
import com.bratenex.clienthome.linkedStylist
import com.bratenex.clienthome.pickFromDialog
import com.bratenex.clienthome.pressDialog
import com.bratenex.clienthome.rowWith
import com.bratenex.clienthome.savedStripeCard
import com.bratenex.clienthome.shown
import com.bratenex.clienthome.startClientMain
import com.bratenex.clienthome.texts
import com.bratenex.stubs.server.appointments
import com.bratenex.stubs.server.payments
import com.bratenex.stubs.server.rec
import com.bratenex.stubs.server.reviewTokens
import java.math.BigDecimal
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Client appointments (E) from the launcher (ClientMain opens MyAppointmentsFragment once the stylists are in); then rules through UserRepo. */
@RunWith(RobolectricTestRunner::class)
class ClientAppointmentsTest {
    /**
     * Every test ends by calling settle before the next one starts.
     */
    @After
    fun landLateAnswers() = settle()

    private companion object { var ids = 70_000 } // one server for the whole test JVM: ids never repeat

    /** An appointment tomorrow at 10:00 AM with one service of the stylist's, as booking leaves it; its id. */
    private fun appointment(stylist: String, client: String, service: String = "Cut", status: String = "confirmed", bookedBy: String = "client", price: Double = 50.0) =
        synchronized(server) {
            // ids++ yields the current value and then increments it. The first call uses 70,000 as
            // the id of the service, the appointment and its services_colored entry alike, and the
            // next call uses 70,001.
            val id = ids++
            server.services += rec("id" to id, "user_id" to server.account(stylist)!!.id, "name" to service, "price" to price, "duration" to 45, "active" to 1).toMutableMap()
            // Dated tomorrow at 10:00 AM, so it counts among the upcoming appointments.
            server.appointments += rec("id" to id, "stylist_id" to server.account(stylist)!!.id, "client_id" to server.account(client)!!.id,
                "date" to LocalDate.now().plusDays(1).toString(), "hour" to "10:00 AM", "status" to status, "duration" to 45, "total_price" to price,
                "personal" to 0, "booked_by" to bookedBy, "recurring" to 0,
                "services_colored" to listOf(rec("id" to id, "service_name" to service, "color_code" to "#E53935", "qty" to 1))).toMutableMap()
            id
        }
    /**
     * Returns the live record map, so later reads see status changes and reminder counts.
     */
    private fun ap(id: Int) = synchronized(server) { server.appointments.first { it["id"] == id } }
    /** The stylist's policy as their policy screens save it: every field, [p] over the defaults. */
    private fun policy(stylist: String, vararg p: Pair<String, Any>) = synchronized(server) {
        // Replaces the stylist's whole policy map, with deposit, cancel and no-show charges off by
        // default, a 24-hour cancel notice and USD. Each p pair is spread after those defaults.
        server.account(stylist)!!.profile["policy"] = rec("user_id" to server.account(stylist)!!.id, "type" to "percentage", "deposit" to 0,
            "deposit_type" to "percentage", "deposit_fee" to 0, "cancel" to 0, "cancel_fee" to 0, "noshow_fee" to 0, "cancel_advance_hours" to 24,
            "being_late" to 0, "late_minutes" to 0, "late_minutes_cancel" to 0, "late_fee" to 0, "age_limit" to 0, "reschedule" to 0,
            "reschedule_fee" to 0, "reschedule_advance_hours" to 0, "currency" to "USD", *p)
    }
    /**
     * The amounts of every order tied to the appointment, as strings in order of storage. A
     * BigDecimal of 10.00 becomes "10.00".
     */
    private fun charged(id: Int) = synchronized(server) { server.payments.orders.filter { it["appointment_id"] == id }.map { "${it["amount"]}" } }
    /** [amount] already paid towards appointment [id] (its deposit), as the server records a client's card charge. */
    private fun paidBefore(id: Int, amount: String) = synchronized(server) {
        // A paid Stripe order tied to the appointment, with an order id of 9,000,000 plus the
        // appointment id. The amount is kept as a BigDecimal so charged prints it with two
        // decimals.
        server.payments.orders += rec("order_id" to 9_000_000L + id, "stylist_id" to ap(id)["stylist_id"], "client_id" to ap(id)["client_id"], "appointment_id" to id,
            "amount" to BigDecimal(amount), "currency" to "USD", "processor" to "stripe", "status" to "paid", "date" to "2026-01-05 10:00:00")
    }

    /** ClientMain with its appointments screen loaded (its carousel showing [text]). */
    private fun appointmentsOf(main: ClientMain, text: String = "Bea Cole"): Fragment {
        // Waits until the shown fragment is MyAppointmentsFragment and some text in its carousel
        // contains the given text, then returns that fragment.
        until("the appointments") { (main.shown as? MyAppointmentsFragment)?.view?.let { texts(it.findViewById(R.id.appointments_recyclerView)).any { t -> text in t } } == true }
        return main.shown!!
    }
    private fun Fragment.carousel() = requireView().findViewById<RecyclerView>(R.id.appointments_recyclerView)
    private fun Fragment.stylists() = requireView().findViewById<RecyclerView>(R.id.stylists_recyclerView)

    @Test
    fun e1_upcomingAppointmentsAndMyStylists() {
        // Seeds one appointment for tomorrow and moves a second, named Old, to a past day.
        val (_, main) = startClientMain { c ->
            val s = linkedStylist(c)
            appointment(s, c)
            appointment(s, c, "Old").let { synchronized(server) { ap(it)["date"] = "2020-01-01" } }
        }
        val screen = appointmentsOf(main)
        val shownTexts = texts(screen.requireView())
        // The header counts only the upcoming appointment, as (1), alongside its service name and
        // a stylist count of 1.
        assertTrue(shownTexts.toString(), shownTexts.containsAll(listOf(main.getString(R.string.today_and_upcoming) + " (1)", "Cut", main.getString(R.string.my_stylist_with_number, 1))))
        // The past appointment appears nowhere on the screen.
        assertTrue(shownTexts.none { "Old" in it })
        assertTrue(texts(screen.stylists()).contains("Bea Cole"))
    }

    @Test
    fun e2_sendReviewFromTheWidget() {
        // Captured by the setup lambda so the test can refer to the stylist and appointment
        // afterwards.
        var stylist = ""
        var id = 0
        val (email, main) = startClientMain { c -> stylist = linkedStylist(c); id = appointment(stylist, c) }
        // No review is due yet: the widget stays hidden until a review token arrives.
        assertEquals(View.GONE, appointmentsOf(main).requireView().findViewById<View>(R.id.submitRatingWidget).visibility)
        // The review token is added only after the first load, so the screen has to reload to show
        // the widget.
        synchronized(server) {
            server.reviewTokens += rec("id" to 1, "user_id" to server.account(email)!!.id, "stylist_id" to server.account(stylist)!!.id,
                "appointment_id" to id, "token" to "t-$id", "used" to 0).toMutableMap()
        }
        // Reopening the appointments entry from the drawer reloads the screen.
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.appointments, 0)
        idle()
        val screen = appointmentsOf(main)
        val widget = screen.requireView().findViewById<View>(R.id.submitRatingWidget)
        until("the review widget") { widget.visibility == View.VISIBLE && texts(widget).any { "Bea Cole" in it } }
        widget.findViewById<RatingBar>(R.id.ratingBar).progress = 5
        widget.findViewById<EditText>(R.id.review).setText("Lovely cut")
        widget.findViewById<View>(R.id.submit).performClick()
        // The review text must reach the server on the client's token.
        until("the review on the server") { (server.reviewTokens.single { it["user_id"] == server.account(email)!!.id }["review"] as Map<*, *>?)?.get("text") == "Lovely cut" }
        pressDialog()
        // After the review is sent and a dialog is answered, the widget is hidden again.
        assertEquals(View.GONE, widget.visibility)
    }

    /**
     * Confirming a stylist-booked appointment with a 20% deposit charges 20% of 50, that is 10.00,
     * and confirms it.
     */
    @Test
    fun e3_confirmPayingTheDeposit() {
        var id = 0
        val (_, main) = startClientMain { c ->
            val s = linkedStylist(c, stripe = true)
            policy(s, "deposit" to 1, "deposit_type" to "percentage", "deposit_fee" to 20, "cancel" to 0)
            savedStripeCard(c, s)
            id = appointment(s, c, status = "unconfirmed", bookedBy = "stylist")
        }
        val screen = appointmentsOf(main)
        rowWith(screen.carousel(), "Bea Cole").findViewById<View>(R.id.actionButton).performClick()
        pressDialog() // are you sure
        pressDialog() // the stylist's policy: agree
        // Picks the payment choice from the dialog now showing, here the saved Stripe card.
        pickFromDialog()
        until("confirmed") { ap(id)["status"] == "confirmed" }
        assertEquals(listOf("10.00"), charged(id))
    }

    /**
     * With a fixed deposit of 15, the charge is refused, so the status stays unconfirmed and no
     * order is stored.
     */
    @Test
    fun e3_refusedDepositLeavesTheAppointmentUnconfirmed() {
        var id = 0
        var stylist = ""
        val (_, main) = startClientMain { c ->
            stylist = linkedStylist(c, stripe = true)
            policy(stylist, "deposit" to 1, "deposit_type" to "fixed", "deposit_fee" to 15)
            savedStripeCard(c, stylist)
            id = appointment(stylist, c, status = "unconfirmed", bookedBy = "stylist")
        }
        rowWith(appointmentsOf(main).carousel(), "Bea Cole").findViewById<View>(R.id.actionButton).performClick()
        pressDialog()
        pressDialog()
        // The stylist's Stripe account is disconnected meanwhile: the charge is refused.
        synchronized(server) { server.account(stylist)!!.settings.remove("stripe_login_link") }
        pickFromDialog()
        until("the refusal") { ShadowToast.getTextOfLatestToast() == "The stylist's Stripe account is not connected." }
        assertEquals("unconfirmed", ap(id)["status"])
        assertEquals(emptyList<String>(), charged(id))
    }

    /**
     * With a 50% cancel fee on a 50.00 appointment, cancelling from the list charges 25.00. The
     * no-show fee is not charged, because only the cancel choice is made.
     */
    @Test
    fun e4_cancelWithFeeFromTheList() {
        var id = 0
        val (_, main) = startClientMain { c ->
            val s = linkedStylist(c, stripe = true)
            policy(s, "deposit" to 0, "cancel" to 1, "cancel_fee" to 50, "noshow_fee" to 100)
            savedStripeCard(c, s)
            id = appointment(s, c)
        }
        val screen = appointmentsOf(main)
        rowWith(screen.carousel(), "Bea Cole").findViewById<View>(R.id.cancel).performClick()
        pressDialog() // the stylist's policy: agree
        // The cancel choices are shown in a dialog tagged with its class name in the screen's
        // child fragment manager.
        until("the cancel dialog") { screen.childFragmentManager.findFragmentByTag(CancelAppointmentDialog::class.java.name) != null }
        screen.childFragmentManager.findFragmentByTag(CancelAppointmentDialog::class.java.name)!!.requireView().findViewById<View>(R.id.cv_canceled).performClick()
        pickFromDialog()
        until("canceled") { ap(id)["status"] == "canceled" }
        assertEquals(listOf("25.00"), charged(id))
    }

    /**
     * The reminder button records one reminder and shows the reminder dialog; reschedule and book
     * again each start BookAStylistActivity.
     */
    @Test
    fun e4_remindRescheduleBookAgainFromTheList() {
        var id = 0
        val (_, main) = startClientMain { c -> id = appointment(linkedStylist(c), c, "Colour", status = "unconfirmed") }
        val screen = appointmentsOf(main, "Colour")
        rowWith(screen.carousel(), "Colour").findViewById<View>(R.id.ivNotifReminder).performClick()
        until("the reminder") { ap(id)["reminders_sent"] == 1 }
        until("the reminder dialog") { ShadowDialog.getShownDialogs().any { it.isShowing && texts(it.window!!.decorView).contains(main.getString(R.string.reminder_sent_text)) } }
        pressDialog()

        rowWith(screen.carousel(), "Colour").findViewById<View>(R.id.reschedule).performClick()
        val reschedule = shadowOf(main).nextStartedActivity
        assertEquals(BookAStylistActivity::class.java.name, reschedule.component!!.className)
        // Reschedule passes the appointment id as idAppointment.
        assertEquals(id, reschedule.getIntExtra("idAppointment", 0))
        rowWith(screen.carousel(), "Colour").findViewById<View>(R.id.bookAgain).performClick()
        val again = shadowOf(main).nextStartedActivity
        // Book again passes the stylist id, with no idAppointment, read back as the default 0.
        assertEquals(ap(id)["stylist_id"], again.getIntExtra("id", 0))
        assertEquals(0, again.getIntExtra("idAppointment", 0))
    }

    /**
     * A fixed deposit of 15 with 10.00 already paid leaves 5 owed. Rescheduling then shows the
     * policy before the booking screen opens.
     */
    @Test
    fun e4_rescheduleWithADepositStillOwedAsksForThePolicyFirst() {
        var id = 0
        val (_, main) = startClientMain { c ->
            val s = linkedStylist(c)
            policy(s, "deposit" to 1, "deposit_type" to "fixed", "deposit_fee" to 15)
            id = appointment(s, c)
            paidBefore(id, "10.00") // 5 of the deposit still owed
        }
        rowWith(appointmentsOf(main).carousel(), "Bea Cole").findViewById<View>(R.id.reschedule).performClick()
        idle()
        // No activity is started until the policy dialog is agreed.
        assertEquals("the booking screen before the policy", null, shadowOf(main).nextStartedActivity?.component?.className)
        pressDialog() // the stylist's policy: agree
        val reschedule = shadowOf(main).nextStartedActivity
        assertEquals(BookAStylistActivity::class.java.name, reschedule.component!!.className)
        assertEquals(id, reschedule.getIntExtra("idAppointment", 0))
    }

    /**
     * The detail lists the services and shows the cancel and reschedule buttons and the booked
     * hour.
     */
    @Test
    fun e5_appointmentDetailWithItsServices() {
        val (_, main) = startClientMain { c -> appointment(linkedStylist(c), c, "Balayage") }
        val screen = appointmentsOf(main, "Balayage")
        rowWith(screen.carousel(), "Balayage").findViewById<View>(R.id.details).performClick()
        until("the detail") { (main.shown as? AppointmentDetail)?.view?.let { v -> texts(v).let { "Bea Cole" in it && it.any { t -> "Balayage" in t } } } == true }
        val detail = main.shown!!.requireView()
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.cancel).visibility)
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.reschedule).visibility)
        assertEquals("10:00 AM", detail.findViewById<android.widget.TextView>(R.id.ora).text.toString())
    }

    /**
     * With nothing paid yet, paying from the detail charges the full 50.00. The SMS button opens
     * an smsto intent to the stylist's phone.
     */
    @Test
    fun e6_detailPayTheBalanceAndSms() {
        var id = 0
        val (_, main) = startClientMain { c -> id = appointment(linkedStylist(c, stripe = true).also { savedStripeCard(c, it) }, c) }
        rowWith(appointmentsOf(main).carousel(), "Bea Cole").findViewById<View>(R.id.details).performClick()
        until("the pay button") { (main.shown as? AppointmentDetail)?.view?.let { texts(it).contains("Bea Cole") && it.findViewById<View>(R.id.b_pay).visibility == View.VISIBLE } == true }
        val detail = main.shown!!.requireView()
        detail.findViewById<View>(R.id.sms).performClick()
        val sms = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        // The phone is read from the stylist's account record on the server.
        assertEquals("smsto:${synchronized(server) { server.accounts.first { it.id == ap(id)["stylist_id"] }.user["phone"] }}", sms.dataString)

        detail.findViewById<View>(R.id.b_pay).performClick()
        pickFromDialog()
        until("the balance charged") { charged(id) == listOf("50.00") }
        // Paid: back to the appointments.
        until("the list") { main.shown is MyAppointmentsFragment }
    }

    /**
     * With no cancel fee in the policy, no fee dialog comes up, the appointment is cancelled and
     * no order is stored.
     */
    @Test
    fun e6_cancelFromDetailWithoutPolicyCancelsAtOnce() {
        var id = 0
        val (_, main) = startClientMain { c -> id = appointment(linkedStylist(c), c) }
        rowWith(appointmentsOf(main).carousel(), "Bea Cole").findViewById<View>(R.id.details).performClick()
        until("the cancel button") { (main.shown as? AppointmentDetail)?.view?.let { texts(it).contains("Bea Cole") && it.findViewById<View>(R.id.cancel).visibility == View.VISIBLE } == true }
        main.shown!!.requireView().findViewById<View>(R.id.cancel).performClick()
        until("the cancel choices") { main.supportFragmentManager.findFragmentByTag(CancelAppointmentDialog::class.java.name) != null }
        main.supportFragmentManager.findFragmentByTag(CancelAppointmentDialog::class.java.name)!!.requireView().findViewById<View>(R.id.cv_canceled).performClick()
        until("canceled") { ap(id)["status"] == "canceled" }
        assertEquals(emptyList<String>(), charged(id))
    }

    /**
     * A 40% cancel fee on 50.00 is 20.00. With 15.00 already paid, only 5.00 is charged, and it is
     * stored after the seeded payment.
     */
    @Test
    fun e6_cancelWithFeeFromDetailChargesOnlyWhatIsNotPaid() {
        var id = 0
        val (_, main) = startClientMain { c ->
            val s = linkedStylist(c, stripe = true)
            policy(s, "cancel" to 1, "cancel_fee" to 40) // 40% of 50: a fee of 20
            savedStripeCard(c, s)
            id = appointment(s, c)
            paidBefore(id, "15.00")
        }
        rowWith(appointmentsOf(main).carousel(), "Bea Cole").findViewById<View>(R.id.details).performClick()
        until("the cancel button") { (main.shown as? AppointmentDetail)?.view?.let { texts(it).contains("Bea Cole") && it.findViewById<View>(R.id.cancel).visibility == View.VISIBLE } == true }
        main.shown!!.requireView().findViewById<View>(R.id.cancel).performClick()
        pressDialog() // the cancel fee: agree
        until("the cancel choices") { main.supportFragmentManager.findFragmentByTag(CancelAppointmentDialog::class.java.name) != null }
        main.supportFragmentManager.findFragmentByTag(CancelAppointmentDialog::class.java.name)!!.requireView().findViewById<View>(R.id.cv_canceled).performClick()
        pickFromDialog()
        until("canceled") { ap(id)["status"] == "canceled" }
        assertEquals(listOf("15.00", "5.00"), charged(id))
    }

    /**
     * After recreation, neither the fee agreement dialog nor the cancel choices dialog is still
     * attached.
     */
    @Test
    fun e6_feeAndCancelDialogsCloseWhenTheDeviceTurns() {
        val (_, first) = startClientMain { c ->
            val s = linkedStylist(c, stripe = true)
            policy(s, "cancel" to 1, "cancel_fee" to 40)
            savedStripeCard(c, s)
            appointment(s, c)
        }
        rowWith(appointmentsOf(first).carousel(), "Bea Cole").findViewById<View>(R.id.details).performClick()
        // Reassigned after each recreate, so cancel() always acts on the current activity.
        var main = first
        fun cancel() {
            until("the cancel button") { (main.shown as? AppointmentDetail)?.view?.let { texts(it).contains("Bea Cole") && it.findViewById<View>(R.id.cancel).visibility == View.VISIBLE } == true }
            main.shown!!.requireView().findViewById<View>(R.id.cancel).performClick()
            until("the cancel fee") { main.supportFragmentManager.findFragmentByTag(CancellationsFeeAgreementDialog::class.java.name) != null }
        }
        cancel()
        // clientMainController rebuilds ClientMain, and the test then expects the agreement dialog
        // to be gone.
        main = clientMainController.recreate().get()
        idle()
        assertEquals(null, main.supportFragmentManager.findFragmentByTag(CancellationsFeeAgreementDialog::class.java.name))
        rowWith(appointmentsOf(main).carousel(), "Bea Cole").findViewById<View>(R.id.details).performClick()
        cancel()
        pressDialog() // the cancel fee: agree
        until("the cancel choices") { main.supportFragmentManager.findFragmentByTag(CancelAppointmentDialog::class.java.name) != null }
        main = clientMainController.recreate().get()
        idle()
        assertEquals(null, main.supportFragmentManager.findFragmentByTag(CancelAppointmentDialog::class.java.name))
    }

    /**
     * The deposit policy dialog opened by confirming from the detail is gone after recreation.
     */
    @Test
    fun e6_depositPolicyFromDetailClosesWhenTheDeviceTurns() {
        val (_, main) = startClientMain { c ->
            val s = linkedStylist(c, stripe = true)
            policy(s, "deposit" to 1, "deposit_type" to "percentage", "deposit_fee" to 20)
            savedStripeCard(c, s)
            appointment(s, c, status = "unconfirmed", bookedBy = "stylist")
        }
        rowWith(appointmentsOf(main).carousel(), "Bea Cole").findViewById<View>(R.id.details).performClick()
        until("the confirm button") { (main.shown as? AppointmentDetail)?.view?.let { texts(it).contains("Bea Cole") && it.findViewById<View>(R.id.confirm).visibility == View.VISIBLE } == true }
        main.shown!!.requireView().findViewById<View>(R.id.confirm).performClick()
        pressDialog() // are you sure
        // The policy dialog is found under the literal tag javaClass.
        until("the policy") { main.supportFragmentManager.findFragmentByTag("javaClass") is StylistPolicyDialogFragment2 }
        val turned = clientMainController.recreate().get()
        idle()
        assertEquals(null, turned.supportFragmentManager.findFragmentByTag("javaClass"))
    }

    /**
     * Choosing the 10 tip button and paying with the saved card stores one order of 10.00 with
     * type tip for that stylist.
     */
    @Test
    fun e7_tipAStylist() {
        var stylist = ""
        val (email, main) = startClientMain { c -> stylist = linkedStylist(c, stripe = true).also { savedStripeCard(c, it) } }
        until("the stylists") { (main.shown as? MyAppointmentsFragment)?.view?.let { texts(it.findViewById(R.id.stylists_recyclerView)).contains("Bea Cole") } == true }
        rowWith(main.shown!!.stylists(), "Bea Cole").findViewById<View>(R.id.tip).performClick()
        val tip = Robolectric.buildActivity(TipPaymentActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        tip.findViewById<View>(R.id.b_add_tip_10).performClick()
        idle()
        tip.findViewById<View>(R.id.b_continue).performClick()
        pressDialog(DialogInterface.BUTTON_POSITIVE)
        pickFromDialog()
        until("the tip paid") { tip.isFinishing }
        synchronized(server) {
            val order = server.payments.orders.single { it["client_id"] == server.account(email)!!.id }
            assertEquals("10.00" to "tip", "${order["amount"]}" to order["type"])
            assertEquals(server.account(stylist)!!.id, order["stylist_id"])
        }
    }

    /**
     * Continuing with no amount sets the amount_error message on the field and stores no order.
     */
    @Test
    fun e7_tipWithoutAnAmountIsRefused() {
        val (email, main) = startClientMain { c -> linkedStylist(c, stripe = true).also { savedStripeCard(c, it) } }
        until("the stylists") { (main.shown as? MyAppointmentsFragment)?.view?.let { texts(it.findViewById(R.id.stylists_recyclerView)).contains("Bea Cole") } == true }
        rowWith(main.shown!!.stylists(), "Bea Cole").findViewById<View>(R.id.tip).performClick()
        val tip = Robolectric.buildActivity(TipPaymentActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        tip.findViewById<View>(R.id.b_continue).performClick()
        assertEquals(tip.getString(R.string.amount_error), tip.findViewById<EditText>(R.id.et_tip_amount).error)
        assertTrue(synchronized(server) { server.payments.orders.none { it["client_id"] == server.account(email)!!.id } })
    }

    /**
     * Liking the stylist's portfolio image adds the client's id to its likes. The picture opens a
     * dialog with the special offer text.
     */
    @Test
    fun e8_likePortfolioImageAndSpecialOffer() {
        var stylist = ""
        val (email, main) = startClientMain { c ->
            stylist = linkedStylist(c)
            synchronized(server) {
                server.account(stylist)!!.profile["portfolio_images"] = listOf(rec("id" to 7, "image" to "${server.url}images/a.jpg"))
                server.account(stylist)!!.profile["special_offer"] = rec("active" to 1, "text" to "20% off colour this week")
            }
        }
        until("the stylists") { (main.shown as? MyAppointmentsFragment)?.view?.let { texts(it.findViewById(R.id.stylists_recyclerView)).contains("Bea Cole") } == true }
        val row = rowWith(main.shown!!.stylists(), "Bea Cole")
        row.findViewById<View>(R.id.love).performClick()
        // The server keeps likes as a set of user ids on the image record.
        until("the like") { @Suppress("UNCHECKED_CAST") ((server.account(stylist)!!.profile["portfolio_images"] as List<Map<String, Any?>>)[0]["likes"] as Set<*>?)?.contains(server.account(email)!!.id) == true }
        row.findViewById<View>(R.id.groupPicture).performClick()
        until("the offer") { ShadowDialog.getLatestDialog()?.let { texts(it.window!!.decorView).contains("20% off colour this week") } == true }
    }

    // Rules the review widget and the portfolio likes rest on, through the app's UserRepo.
    private val repo get() = CoreInjectHelper.provideCoreComponent(App.instance).getUserRepo()

    /**
     * Logs in a stylist, then a client, and links them. The tests then use repo.getUser() as the
     * client. Returns the stylist id paired with the client id.
     */
    private fun clientOf(): Pair<Int, Int> {
        val stylist = server.account(TestServer.logIn("stylist"))!!
        val client = server.account(TestServer.logIn("client"))!!
        server.clients += rec("stylist_id" to stylist.id, "client_id" to client.id, "blocked" to 0).toMutableMap()
        return stylist.id to client.id
    }

    /**
     * Two tokens for the same appointment. A second review on t1 is refused, and t2 cannot be
     * reviewed after it is cancelled. A null response counts as refused through ?: true.
     */
    @Test
    fun e2_reviewIsSentOnceAndAClosedReviewCannotBeSent() = runBlocking {
        val (stylist, client) = clientOf()
        val ap = rec("id" to 9001, "stylist_id" to stylist, "client_id" to client, "date" to "2026-01-05", "hour" to "10:00 AM",
            "status" to "confirmed", "duration" to 30, "total_price" to 40.0, "personal" to 0, "booked_by" to "client").toMutableMap()
        server.appointments += ap
        server.reviewTokens += rec("id" to 1, "user_id" to client, "stylist_id" to stylist, "appointment_id" to 9001, "token" to "t1", "used" to 0).toMutableMap()
        server.reviewTokens += rec("id" to 2, "user_id" to client, "stylist_id" to stylist, "appointment_id" to 9001, "token" to "t2", "used" to 0).toMutableMap()
        val user = repo.getUser()!!
        val tokens = repo.getProfileReviewsTokens(user.api_token)!!
        // Both tokens come back in the order they were stored.
        assertEquals(listOf("t1", "t2"), tokens.map { it.token })
        assertEquals(stylist, tokens.first().appointment_details.userId)

        assertEquals(false, repo.sendReview("t1", 5, "Lovely cut", user.api_token, stylist, "Great")!!.error)
        assertEquals("Lovely cut", (server.reviewTokens.first { it["token"] == "t1" }["review"] as Map<*, *>)["text"])
        assertEquals(true, repo.sendReview("t1", 4, "Again", user.api_token, stylist, "Twice")?.error ?: true)

        assertEquals(false, repo.cancelReview("t2", user.api_token, stylist)!!.error)
        assertEquals(true, repo.sendReview("t2", 5, "Late", user.api_token, stylist, "Late")?.error ?: true)
    }

    /**
     * After a like, the single stylist's single image reports is_liked, and after an unlike it no
     * longer does; single() requires exactly one of each.
     */
    @Test
    fun e8_likeThenUnlikeAPortfolioImage() = runBlocking {
        val (stylist, _) = clientOf()
        server.accounts.first { it.id == stylist }.profile["portfolio_images"] = listOf(rec("id" to 7, "image" to "a.jpg"))
        val user = repo.getUser()!!
        repo.likePortfolioImage(user.api_token, stylist, 7, user.id)
        assertTrue(repo.getStylists(user.api_token)!!.stylists.single().portfolio_images.single().is_liked)
        repo.unLikePortfolioImage(user.api_token, stylist, 7, user.id)
        assertEquals(false, repo.getStylists(user.api_token)!!.stylists.single().portfolio_images.single().is_liked)
    }
}
