/*
 * Runs the visit, photo and hair health screens for both roles under Robolectric, each time
 * starting from SplashScreen and following the activity it starts. accounts seeds a stylist, a
 * client, their link, a service and one appointment on the shared server, logs the chosen role in
 * last and keeps the appointment id in visit, which pictures and most checks filter on. Helpers
 * find shown fragments through nested fragment managers, wait for dialogs by their text and answer
 * the gallery picker directly. Checks read back the server's appointment, client, visit and health
 * records, or the toasts and dialogs shown.
 */
package com.bratenex.app.visits

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.work.OneTimeWorkRequest
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import com.bratenex.TestServer
import com.bratenex.TestServer.server
import com.bratenex.app.R
import com.bratenex.app.client.hairhealth.view.HairHealthCustomerFragmentVP
import com.bratenex.app.client.main.ui.ClientMain
import com.bratenex.app.client.visits.view.VisitsClientFragment
import com.bratenex.app.splashscreen.SplashScreen
import com.bratenex.app.stylist.appointmentdetail.ui.AppointmentDetail
import com.bratenex.app.stylist.hairhealth.view.HairHealthSylistFragment
import com.bratenex.app.stylist.main.ui.StylistMain
import com.bratenex.app.stylist.visits.view.VisitsStylistFragment
import com.bratenex.core.App
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.utils.User
import com.bratenex.core.workmanagers.GetServicesWorkerManager
import com.bratenex.payments.stylist.ui.PaymentsActivity
import com.bratenex.settle
import com.bratenex.stubs.server.StandInServer
import com.bratenex.stubs.server.appointments
import com.bratenex.stubs.server.rec
import com.bratenex.stubs.server.visits
import com.bratenex.visibleTexts
import com.google.android.material.navigation.NavigationView
import com.vansuita.pickimage.dialog.PickImageDialog
import kotlinx.coroutines.runBlocking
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
import java.time.Duration
import java.time.LocalDate

/** F6, F7 (hair health), I7, I9, I10 from the launcher, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class VisitsHealthTest {
    /**
     * JUnit runs this after every test, failed or not, so settle is always called before the next
     * test.
     */
    @After
    fun landLateAnswers() = settle()

    /**
     * Both accounts are set by accounts and read by book and the checks; being lateinit, a test
     * that skips accounts fails on first use.
     */
    private lateinit var stylist: StandInServer.Account
    private lateinit var client: StandInServer.Account
    /**
     * Id of the appointment accounts books; it stays 0 until accounts runs.
     */
    private var visit = 0

    /**
     * Calls the shared until with a fixed 20 ms Duration and returns its result as non-null, so
     * callers use the found value directly.
     */
    private fun <T> until(what: String, get: () -> T?): T = com.bratenex.until(what, Duration.ofMillis(20), get)

    /** A stylist with a client, a service and an appointment between them; [role] is logged in last, as the app's user. */
    private fun accounts(role: String, status: String = "confirmed", days: Long = -3) {
        // The other role logs in first and the chosen role last, so the chosen one is the app's
        // user; for role client the stylist logs in first.
        val other = if (role == "client") "stylist" else "client"
        val first = server.account(TestServer.logIn(other))!!
        val last = TestServer.logIn(role)
        // The legacy record beside the Room user, as Login stores it (the visits and health screens read it).
        User.saveUser(runBlocking { CoreInjectHelper.provideCoreComponent(App.instance).getUserRepo().getUser() })
        val me = server.account(last)!!
        // Only a stylist user is recorded as subscribed; a client user needs no subscription.
        if (role == "client") { stylist = first; client = me } else { stylist = me; client = first; server.recordSubscription(last, true) }
        synchronized(server) {
            server.clients += rec("stylist_id" to stylist.id, "client_id" to client.id, "blocked" to 0, "ebs" to 0, "notes" to "")
            server.services += rec("id" to 7000 + stylist.id, "user_id" to stylist.id, "category_id" to 0, "name" to "Trim", "price" to 25.0,
                "duration" to 30, "description" to "", "active" to 1, "restrictions" to rec())
            // Booking happens under the same lock so the id taken from the list size matches the
            // record added.
            visit = book(status, days)
        }
    }

    /**
     * The id is 2,000,000 plus the number of appointments before this one is added, so with 3
     * stored the new id is 2000003; callers hold the server lock so two bookings can't read the
     * same size.
     */
    private fun book(status: String, days: Long): Int = (2_000_000 + server.appointments.size).also { id ->
        server.appointments += rec(
            "id" to id, "stylist_id" to stylist.id, "client_id" to client.id, "first_name" to "Cy", "last_name" to "Moss", "email" to client.email,
            "phone" to "5550100", "date" to LocalDate.now().plusDays(days).toString(), "hour" to "10:00 AM", "status" to status, "duration" to 30,
            "type" to "appointment", "services" to listOf("Trim"), "personal" to 0, "notes" to "", "reminders" to "", "booked_by" to "client",
            "services_colored" to listOf(rec("service_name" to "Trim", "color_code" to "3949AB", "id" to 7000 + stylist.id, "qty" to 1)), "total_price" to 25.0,
            "deposit_fee" to 0.0, "recurring" to 0, "series" to 0
        )
    }

    /** SplashScreen, then the main screen it starts. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> main(): T {
        // Registers Picasso's content provider under its authority before any screen is built.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java, "com.bratenex.app.com.squareup.picasso")
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        // SplashScreen picks the next activity; its class is loaded by name and the cast to T is
        // unchecked, so a wrong T fails at the call site.
        val next = until("the main screen") { shadowOf(splash).nextStartedActivity }
        return Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<T>, next).setup().get()
    }

    /**
     * Walks fragments depth first, each followed by its children, so fragments hosted inside a
     * pager's child manager are found too.
     */
    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
    /**
     * Waits for the first fragment of type T that already has a view.
     */
    private inline fun <reified T : Fragment> FragmentActivity.shown(): T =
        until(T::class.java.simpleName) { supportFragmentManager.all().filterIsInstance<T>().firstOrNull { it.view != null } }
    private fun texts(a: Activity) = visibleTexts(a.window.decorView)
    /**
     * Matches the latest MaterialDialog only while it is showing and only if some visible text
     * contains saying; any other dialog keeps the wait going.
     */
    private fun dialog(saying: String) = until("a dialog saying $saying") {
        (ShadowDialog.getLatestDialog() as? MaterialDialog)?.takeIf { d -> d.isShowing && visibleTexts(d.window!!.decorView).any { saying in it } }
    }

    /** A picture picked in the gallery, handed to the open PickImageDialog as the gallery answers. */
    private fun pick(a: FragmentActivity) {
        // A new URI for each call, built from nanoTime, with a stream registered for it, so a
        // second pick never reuses the first URI.
        val uri = Uri.parse("content://com.bratenex.test.gallery/${System.nanoTime()}")
        shadowOf(a.contentResolver).registerInputStreamSupplier(uri) { "picture".byteInputStream() }
        // Finds the picker by its tag and hands it the gallery answer through its deprecated
        // onActivityResult, with RESULT_OK and the URI as data.
        val dialog = until("the picture picker") { a.supportFragmentManager.findFragmentByTag("PickImageDialog") as PickImageDialog? }
        @Suppress("DEPRECATION")
        dialog.onActivityResult(7301, Activity.RESULT_OK, Intent().setData(uri))
    }

    /**
     * Only pictures that belong to the seeded appointment.
     */
    private fun pictures() = server.visits.images.filter { it["appointment_id"] == visit }

    /**
     * Opens the detail for id, the seeded visit by default, and returns once the client's name
     * shows, so callers work on loaded data.
     */
    private fun stylistDetail(id: Int = visit): Pair<StylistMain, AppointmentDetail> {
        val main = main<StylistMain>()
        main.openAppointmentsDetails(id)
        val detail = main.shown<AppointmentDetail>()
        until("the appointment") { "Cy Moss" in texts(main) }
        return main to detail
    }

    @Test
    fun f6_clientVisitsListAddAndDeletePhotos() {
        accounts("client")
        shadowOf(App.instance).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES)
        val main = main<ClientMain>()
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.visits, 0)
        // The visits item in the client's drawer opens the visits page, which must show the booked
        // Trim service.
        val page = main.shown<VisitsClientFragment>()
        until("the visit's service") { "Trim" in visibleTexts(page.requireView()) }

        page.requireView().findViewById<View>(R.id.iPictureBefore1).performClick()
        pick(main)
        // The pick into the first before slot must save one record tagged before, order 1, saved
        // by the client.
        val saved = until("the uploaded picture") { pictures().singleOrNull() }
        assertEquals(listOf("before", 1, "client"), listOf(saved["images_from"], saved["pic_order"], saved["saved_by"]))

        // Waits until the page's model holds the before image, so the second tap finds a filled
        // slot; its negative button must then delete the picture.
        until("the refreshed visit") { page.model.appointmentImages.appointmentImageDetailsBefore.isNotEmpty() }
        page.requireView().findViewById<View>(R.id.iPictureBefore1).performClick()
        dialog(main.getString(R.string.ask_what_do_you_want)).getActionButton(WhichButton.NEGATIVE).performClick()
        until("the deleted picture") { pictures().isEmpty() }
    }

    @Test
    fun f7_clientReadsTheHairHealthTheStylistSaved() {
        accounts("client")
        // Seeds a health record for this client written by the stylist, with a hair score of 7, a
        // scalp score of 4, notes and two lists.
        synchronized(server) {
            server.visits.health += rec("client_id" to client.id, "user_id" to stylist.id, "hair_condition" to 7, "scalp_condition" to 4,
                "hair_condition_notes" to "Dry ends", "porosity" to listOf("high"), "color_treatment" to listOf("bleach"))
        }
        val main = main<ClientMain>()
        until("ClientMain's first screen") { main.supportFragmentManager.findFragmentById(R.id.frameLayout) }
        // Nothing in the program opens this screen (the drawer's hair item opens the consult screen): hosted as ClientMain shows its screens.
        main.supportFragmentManager.beginTransaction().replace(R.id.frameLayout, HairHealthCustomerFragmentVP()).commit()
        // The numbers and the list values must all show as text on the screen.
        until("the stylist's record") { texts(main).containsAll(listOf("7", "4", "Dry ends", "high", "bleach")) }
    }

    @Test
    fun i7_stylistAppointmentDetailRemindConfirmNotesPay() {
        // The appointment is unconfirmed and two days ahead; the detail shows its 30-minute
        // service as (30 min).
        accounts("stylist", status = "unconfirmed", days = 2)
        val (main, detail) = stylistDetail()
        val view = detail.requireView()
        assertTrue(texts(main).any { "(30 min)" in it })

        view.findViewById<View>(R.id.iv_notif_reminder).performClick()
        dialog(main.getString(R.string.reminder_sent_text)).getActionButton(WhichButton.POSITIVE).performClick()
        // One reminder sent sets reminders_sent to 1; it is read right after the click, with no
        // wait.
        assertEquals(1, server.appointments.first { it["id"] == visit }["reminders_sent"])

        view.findViewById<View>(R.id.confirm).performClick()
        dialog(main.getString(R.string.are_you_sure_you_want_to_confirm_appointment)).getActionButton(WhichButton.POSITIVE).performClick()
        until("the confirmation") { server.appointments.first { it["id"] == visit }["status"] == "confirmed" }

        view.findViewById<View>(R.id.tv_notes).performClick()
        // Notes typed here are stored on the client link record, not on the appointment.
        dialog(main.getString(com.bratenex.core.R.string.enter_notes)).apply { getInputField().setText("Sensitive scalp") }.getActionButton(WhichButton.POSITIVE).performClick()
        until("the client notes") { server.clients.first { it["client_id"] == client.id }["notes"] == "Sensitive scalp" }

        view.findViewById<View>(R.id.b_pay).performClick()
        // Reads started intents until one is PaymentsActivity, since others may have been started
        // before it; the sequence ends when none is left.
        assertTrue(generateSequence { shadowOf(main).nextStartedActivity }.any { it.component?.className == PaymentsActivity::class.java.name })
    }

    @Test
    fun i9_stylistVisitsNotesAndPhotos() {
        accounts("stylist")
        shadowOf(App.instance).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES)
        val (main, detail) = stylistDetail()
        // Visit history opens the stylist's visits page; the notes and the first quick note are
        // saved under the visit's id.
        detail.requireView().findViewById<View>(R.id.visitHistory).performClick()
        val page = main.shown<VisitsStylistFragment>()
        val view = page.requireView()
        view.findViewById<EditText>(R.id.eNotes).setText("Toner 9V")
        view.findViewById<EditText>(R.id.eQNote1).setText("Loves layers")
        view.findViewById<View>(R.id.bSaveNotes).performClick()
        until("the notes") { server.visits.notes[visit]?.get("stylist_notes") == "Toner 9V" }
        assertEquals("Loves layers", server.visits.notes[visit]!!["stylist_qnote1"])

        view.findViewById<View>(R.id.iPictureAfter2).performClick()
        pick(main)
        // The pick into the second after slot must save one record tagged after, order 2, saved by
        // the stylist.
        val saved = until("the uploaded picture") { pictures().singleOrNull() }
        assertEquals(listOf("after", 2, "stylist"), listOf(saved["images_from"], saved["pic_order"], saved["saved_by"]))

        // Sharing needs a before and an after picture: one picture only brings the reminder.
        shadowOf(main).clickMenuItem(R.id.share)
        dialog(main.getString(R.string.please_enter_before_and_after_images))
    }

    @Test
    fun i10_stylistReadsAndSavesHairHealth() {
        accounts("stylist")
        val (main, detail) = stylistDetail()
        detail.requireView().findViewById<View>(R.id.consult).performClick()
        val health = main.shown<HairHealthSylistFragment>()
        val view = health.requireView()
        // Waits for the porosity list's adapter, then lays the list out so view holders exist;
        // tapping position 2 must store porosity as ["high"].
        val porosity = until("the porosity options") { view.findViewById<RecyclerView>(R.id.rvPorosity).takeIf { it.adapter != null } }
        porosity.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        porosity.layout(0, 0, 1080, 2000)
        porosity.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.button_item).performClick()
        view.findViewById<EditText>(R.id.eComments).setText("Use sulfate-free shampoo")
        view.findViewById<View>(R.id.saveButton).performClick()
        // Exactly one health record must exist, holding both ids, the porosity list and the
        // comment.
        val record = until("the saved record") { server.visits.health.singleOrNull() }
        assertEquals(listOf(client.id, stylist.id, listOf("high"), "Use sulfate-free shampoo"),
            listOf(record["client_id"], record["user_id"], record["porosity"], record["comments"]))
        until("the saved message") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.data_was_updated) }
    }

    @Test
    fun clientCannotChangeAPictureTheStylistSaved() {
        accounts("client")
        shadowOf(App.instance).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES)
        synchronized(server) {
            // A picture saved by the stylist in the first after slot; the client's tap on that
            // slot must bring the refusal toast and leave the one record in place.
            server.visits.images += rec("appointment_id" to visit, "images_from" to "after", "pic_order" to 1, "saved_by" to "stylist", "appointment_image_link" to "${server.url}x.jpg")
        }
        val main = main<ClientMain>()
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.visits, 0)
        val page = main.shown<VisitsClientFragment>()
        page.requireView().findViewById<View>(R.id.iPictureAfter1).performClick()
        until("the refusal") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.no_permission_for_upload) }
        assertEquals(1, pictures().size)
    }

    @Test
    fun stylistVisitHistorySkipsCanceledVisitsAndOpensOnTheChosenOne() {
        accounts("stylist")
        // A canceled visit 10 days back and a confirmed one 20 days back join the seeded visit 3
        // days back; the pager must list [visit, older], with the canceled one left out, and open
        // on older.
        synchronized(server) { book("canceled", -10) }
        val older = synchronized(server) { book("confirmed", -20) }
        val (main, detail) = stylistDetail(older)
        detail.requireView().findViewById<View>(R.id.visitHistory).performClick()
        val pager = until("the visits") { main.findViewById<ViewPager>(R.id.viewpager)?.takeIf { it.adapter != null } }
        val adapter = pager.adapter as FragmentPagerAdapter
        val pages = (0 until adapter.count).map { (adapter.getItem(it) as VisitsStylistFragment).requireArguments().getInt("appointment_id") }
        assertEquals(listOf(visit, older), pages)
        assertEquals(older, pages[pager.currentItem])
    }

    @Test
    fun stylistChangesTheDateOfAnUnconfirmedAppointmentKeepingItsServices() {
        accounts("stylist", status = "unconfirmed", days = 2)
        // Runs the services worker first, then waits until the detail's presenter holds the booked
        // services before the date is changed.
        TestServer.runWork(OneTimeWorkRequest.from(GetServicesWorkerManager::class.java))
        val (_, detail) = stylistDetail()
        until("the booked services") { detail.presenter.selectedService.isNotEmpty() }
        detail.requireView().findViewById<View>(R.id.data).performClick()
        val picker = until("the date picker") { ShadowDialog.getLatestDialog() as? DatePickerDialog }
        val day = LocalDate.now().plusDays(5)
        // DatePicker months start at 0, so a date in March is passed as 2.
        picker.updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until("the new date") { server.appointments.first { it["id"] == visit }["date"] == day.toString() }
        // Only the date changes: the hour stays 10:00 AM and the duration 30.
        assertEquals(listOf("10:00 AM", 30), server.appointments.first { it["id"] == visit }.let { listOf(it["hour"], it["duration"]) })
    }

    @Test
    fun stylistEditsTheBookedServicesPriceAndLength() {
        accounts("stylist", status = "unconfirmed", days = 2)
        val (main, detail) = stylistDetail()
        until("the services") { texts(main).any { "(30 min)" in it } }
        val list = detail.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        // Position 1 holds the service row edited here; saving must set total_price to 40.0 and
        // duration to 45, after which the reloaded detail shows (45 min).
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        row.findViewById<View>(R.id.service_edit).performClick()
        row.findViewById<EditText>(R.id.input_service_price).setText("40")
        row.findViewById<EditText>(R.id.input_service_time).setText("45")
        row.findViewById<View>(R.id.service_save).performClick()
        until("the new price") { server.appointments.first { it["id"] == visit }["total_price"] == 40.0 }
        assertEquals(45, server.appointments.first { it["id"] == visit }["duration"])
        until("the reloaded detail") { texts(main).any { "(45 min)" in it } }
    }
}
