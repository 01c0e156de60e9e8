package com.bratenex.appointment

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.alamkanak.weekview.MonthLoader
import com.bratenex.TestServer
import com.bratenex.TestServer.server
import com.bratenex.appointment.databinding.AppointmentsViewHolderNewBinding
import com.bratenex.appointment.databinding.CreateAppointmentDialogFragmentBinding
import com.bratenex.core.common.dialogs.RecurringAppointmentSettingsDialog
import com.bratenex.core.utils.CalendarObject
import android.widget.TextView
import android.view.ViewGroup
import com.bratenex.nextStarted
import com.bratenex.settle
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import androidx.fragment.app.DialogFragment
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.util.Date
import java.util.Locale
import com.bratenex.appointment.ui.fragments.appointmentsparent.AppointmentsParentFragment
import com.bratenex.appointment.ui.fragments.calendarappointments.CalendarAppointmentsFragment
import com.bratenex.appointment.ui.fragments.listappointments.ListAppointmentsFragment
import com.bratenex.booking.activity.BookAClientActivity
import com.bratenex.app.stylist.appointmentdetail.ui.AppointmentDetail
import com.bratenex.app.stylist.main.ui.StylistMain
import com.bratenex.logInStylist
import com.bratenex.openStylistMain
import com.bratenex.screen
import com.bratenex.until
import com.bratenex.stubs.server.appointments
import com.bratenex.stubs.server.rec
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.util.Calendar

/** Section I: the stylist's appointments, from the root screen StylistMain shows. */
@RunWith(RobolectricTestRunner::class)
class AppointmentsTest {
    /**
     * Every test ends by calling settle, so that work is done before the next test begins.
     */
    @After
    fun landLateAnswers() = settle()

    /**
     * Set by signIn; reading either field before signIn runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var stylist: com.bratenex.stubs.server.StandInServer.Account
    private lateinit var client: com.bratenex.stubs.server.StandInServer.Account

    /** A client account, then the subscribed stylist logged in; one 30-minute service of the stylist. */
    private fun start(): StylistMain = signIn().let { launch() }

    /** The launcher opens StylistMain, whose root screen is the appointments. */
    private fun launch() = openStylistMain()

    /**
     * Logs in a client, then the stylist, links the two with an unblocked client record, and adds
     * one active service. The service id is 9000 plus the stylist id, the same id that book puts
     * in services_colored and that the overlap test sends. Its 30-minute duration matches the
     * appointments book creates.
     */
    private fun signIn() {
        client = server.account(TestServer.logIn("client"))!!
        stylist = server.account(logInStylist())!!
        server.clients += rec("stylist_id" to stylist.id, "client_id" to client.id, "blocked" to 0)
        server.services += rec(
            "id" to 9000 + stylist.id, "user_id" to stylist.id, "category_id" to 0, "color_id" to 3, "name" to "Trim", "price" to 25.0,
            "duration" to 30, "description" to "", "active" to 1, "ord" to 1, "orderby" to 1, "restricted" to 0, "app_id" to 1,
            "group_id" to 0, "price_and_up" to 0, "restrictions" to rec()
        )
    }

    /**
     * Adds one appointment for the current stylist and client and returns its id, for use with ap.
     * The id is 1,000,000 plus the number of stored appointments, so with three records the new
     * one gets 1,000,003. Status defaults to unconfirmed, and recurring and series stay 0 unless a
     * test groups appointments into a series.
     */
    private fun book(date: LocalDate, hour: String, status: String = "unconfirmed", recurring: Int = 0, series: Int = 0): Int {
        val id = 1_000_000 + server.appointments.size
        server.appointments += rec(
            "id" to id, "stylist_id" to stylist.id, "client_id" to client.id, "first_name" to "Cy", "last_name" to "Moss", "date" to date.toString(),
            "hour" to hour, "status" to status, "duration" to 30, "type" to "appointment", "services" to listOf("Trim"), "personal" to 0,
            "services_colored" to listOf(rec("service_name" to "Trim", "color_code" to "3949AB", "id" to 9000 + stylist.id, "qty" to 1)),
            "total_price" to 25.0, "recurring" to recurring, "series" to series
        )
        return id
    }

    /**
     * Takes the first attached fragment of the type; throws NoSuchElementException while none is
     * attached yet.
     */
    private fun <T : Fragment> FragmentManager.find(type: Class<T>): T = fragments.filterIsInstance(type).first()
    /**
     * Casts the current screen, which throws ClassCastException if another screen is on top, such
     * as the appointment detail.
     */
    private fun StylistMain.parent() = screen() as AppointmentsParentFragment
    private fun StylistMain.list() = parent().childFragmentManager.find(ListAppointmentsFragment::class.java)
    private fun StylistMain.calendar() = parent().childFragmentManager.find(CalendarAppointmentsFragment::class.java)
    /**
     * Measures the list at exactly 1080 wide and at most 20000 tall, then lays it out, so the
     * RecyclerView creates its child rows in the test. Children that the row binding cannot bind
     * give a failure in runCatching and are dropped by mapNotNull. The result therefore holds
     * appointment rows only.
     */
    private fun StylistMain.rows(): List<AppointmentsViewHolderNewBinding> {
        val rv = list().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, 20000)
        return (0 until rv.childCount).mapNotNull { runCatching { AppointmentsViewHolderNewBinding.bind(rv.getChildAt(it)) }.getOrNull() }
    }
    /**
     * Selects the second tab, index 1, the list; the !! fails if the layout has fewer than two
     * tabs.
     */
    private fun StylistMain.openList() = parent().requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
    /**
     * Returns the server's own record map, so later reads see changes the app makes, such as a new
     * status.
     */
    private fun ap(id: Int) = server.appointments.first { it["id"] == id }

    /**
     * The calendar's month loader yields the day's appointment as a timed event, and clicking the
     * event opens its detail.
     */
    @Test
    fun i1_calendarShowsTheDaysAppointments() {
        // Seeds before launch, so the appointment is already stored when the screen first loads.
        signIn()
        val id = book(LocalDate.now(), "10:00 AM")
        val host = launch()
        val today = Calendar.getInstance()
        val cal = host.calendar()
        // Calendar.MONTH is zero-based and the loader takes a one-based month, hence the + 1; in
        // March, MONTH is 2 and 3 is passed.
        until("calendar events") {
            (cal as MonthLoader.MonthChangeListener).onMonthChange(today[Calendar.YEAR], today[Calendar.MONTH] + 1).any { it.toWeekViewEvent().name == "Cy Moss" }
        }
        // first() relies on the booked appointment being the only event of the month.
        val event = cal.onMonthChange(today[Calendar.YEAR], today[Calendar.MONTH] + 1).first().toWeekViewEvent()
        assertEquals(10, event.startTime[Calendar.HOUR_OF_DAY])
        // A 30-minute appointment spans 30 × 60,000 = 1,800,000 ms.
        assertEquals(30L * 60_000, event.endTime.timeInMillis - event.startTime.timeInMillis)
        cal.onEventClick(event, null, event.startTime)
        until("the detail") { host.screen() is AppointmentDetail }
        // The detail screen receives the booked id under the argument key id_appointment.
        assertEquals(id, host.screen()!!.requireArguments().getInt("id_appointment"))
    }

    /**
     * Checks the empty state first, then a second launch with two upcoming appointments shows two
     * rows and a count on the tab.
     */
    @Test
    fun i3_upcomingListWithCountAndEmptyState() {
        val empty = start()
        empty.openList()
        until("empty state") { empty.list().requireView().findViewById<View>(R.id.tv_no_appointments).visibility == View.VISIBLE }

        // Runs signIn again, which reassigns the stylist and client fields before the second
        // StylistMain starts.
        signIn()
        book(LocalDate.now().plusDays(1), "09:00 AM")
        book(LocalDate.now().plusDays(2), "11:30 AM")
        val full = launch()
        full.openList()
        until("two rows") { full.rows().size == 2 }
        assertEquals(listOf("Cy Moss", "Cy Moss"), full.rows().map { it.name.text.toString() })
        val tab = full.parent().requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(1)!!
        // The tab label is expected to contain the number of upcoming appointments, here 2.
        until("count badge") { tab.text.toString().contains("2") }
    }

    /**
     * The row's notify button records one reminder on the server, and the confirm button sets the
     * status to confirmed.
     */
    @Test
    fun i4_remindThenConfirmFromTheList() {
        signIn()
        val id = book(LocalDate.now().plusDays(1), "09:00 AM")
        val host = launch()
        host.openList()
        until("the row") { host.rows().size == 1 }
        host.rows()[0].sendNotify.performClick()
        until("reminder stored") { ap(id)["reminders_sent"] == 1 }
        host.rows()[0].confirm.performClick()
        until("confirmed") { ap(id)["status"] == "confirmed" }
    }

    /**
     * Clicking the month label opens a date picker, and choosing a day moves the shared current
     * date and the label.
     */
    @Test
    fun i2_jumpToADateFromTheMonthLabel() {
        // CalendarObject.currentDate is static state shared across tests; clearing it makes the
        // label start from today.
        CalendarObject.currentDate = null // as in a new process
        val host = start()
        val month = host.parent().requireView().findViewById<TextView>(R.id.month)
        // The expected label is the month of the day three days ahead. So near the end of a month
        // the label already names the next month.
        assertEquals(SimpleDateFormat("MMM, yyyy", Locale.getDefault()).format(Date.from(LocalDate.now().plusDays(3).atStartOfDay(ZoneId.systemDefault()).toInstant())), month.text.toString())
        month.performClick()
        // Runs the queued main-thread work so the picker dialog is added before it is looked up by
        // tag.
        shadowOf(Looper.getMainLooper()).idle()
        val picker = host.calendar().parentFragmentManager.findFragmentByTag("DatePickerTAG") as DialogFragment
        val day = LocalDate.now().plusDays(60)
        // DatePicker takes a zero-based month, so monthValue - 1 is passed.
        picker.requireView().findViewById<android.widget.DatePicker>(R.id.datePicker).updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
        // Converts the shared Calendar back with MONTH + 1 and compares it with the chosen day.
        until("the calendar moved") { CalendarObject.currentDate?.let { LocalDate.of(it[Calendar.YEAR], it[Calendar.MONTH] + 1, it[Calendar.DAY_OF_MONTH]) } == day }
        assertEquals(SimpleDateFormat("MMM, yyyy", Locale.getDefault()).format(Date.from(day.plusDays(3).atStartOfDay(ZoneId.systemDefault()).toInstant())), month.text.toString())
    }

    /**
     * Cancelling from a series row with the recurring option cancels both series appointments; a
     * second cancel marks a single appointment as a no-show.
     */
    @Test
    fun i4_cancelTheSeriesAndMarkANoShow() {
        signIn()
        // The two appointments share series 7, a week apart, with a single appointment in between
        // by date.
        val first = book(LocalDate.now().plusDays(1), "09:00 AM", recurring = 1, series = 7)
        val next = book(LocalDate.now().plusDays(8), "09:00 AM", recurring = 1, series = 7)
        val single = book(LocalDate.now().plusDays(2), "10:00 AM")
        val host = launch()
        host.openList()
        until("the rows") { host.rows().size == 3 }
        // Looks the dialog up again on each call instead of keeping a reference.
        fun cancelDialog() = (host.list().childFragmentManager.findFragmentByTag("CancelAppointmentDialogFragment") as DialogFragment).requireView()
        host.rows()[0].cancel.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The first card picks cancel, and the second picks the whole recurring series.
        cancelDialog().findViewById<View>(R.id.cv_canceled).performClick()
        cancelDialog().findViewById<View>(R.id.cv_cancel_recurring).performClick()
        // Waits on both server records and also on the list dropping to two rows.
        until("the series canceled") { ap(first)["status"] == "canceled" && ap(next)["status"] == "canceled" && host.rows().size == 2 }
        host.rows()[0].cancel.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        cancelDialog().findViewById<View>(R.id.cv_noshow).performClick()
        until("no-show") { ap(single)["status"] == "no_show" }
    }

    /**
     * Saving a personal block from an empty calendar slot is refused until a duration is added,
     * then stored as confirmed.
     */
    @Test
    fun i6_personalBlockFromAnEmptySlot() {
        signIn()
        val host = launch()
        // Tomorrow at 14:00 with seconds and milliseconds cleared, which the stored hour gives as
        // 02:00 PM.
        val at = Calendar.getInstance().apply { add(Calendar.DATE, 1); set(Calendar.HOUR_OF_DAY, 14); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
        host.calendar().onEmptyViewClicked(at)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = host.calendar().parentFragmentManager.findFragmentByTag("CreateAppointmentDialog") as DialogFragment
        val form = CreateAppointmentDialogFragmentBinding.bind(dialog.requireView())
        // The second tab of the create form is the personal block.
        form.tabLayout!!.getTabAt(1)!!.select()
        form.save!!.performClick()
        // Plain idle rather than until, because the next line asserts that nothing was stored.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(server.appointments.none { it["stylist_id"] == stylist.id })
        // Two duration steps are added before the save that succeeds.
        form.addDuration!!.performClick()
        form.addDuration!!.performClick()
        form.save!!.performClick()
        until("the block stored") { server.appointments.any { it["stylist_id"] == stylist.id } }
        val block = server.appointments.single { it["stylist_id"] == stylist.id }
        assertEquals(listOf(1, "confirmed", "02:00 PM", LocalDate.now().plusDays(1).toString()), listOf(block["personal"], block["status"], block["hour"], block["date"]))
        until("the dialog closed") { dialog.dialog?.isShowing != true }
    }

    /**
     * A client appointment created from an empty slot is stored with the stylist's profile
     * deposit_fee as a number, next to the service price as total.
     */
    @Test
    fun i6_percentDepositSentWithTheClientAppointment() {
        signIn()
        // The profile holds 57 as an Int, and the stored appointment is expected to carry 57.0.
        stylist.profile["deposit_fee"] = 57 // the stylist's percentage deposit
        server.services.first { it["user_id"] == stylist.id }["price"] = 100.0
        val host = launch()
        val at = Calendar.getInstance().apply { add(Calendar.DATE, 1); set(Calendar.HOUR_OF_DAY, 14); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
        host.calendar().onEmptyViewClicked(at)
        shadowOf(Looper.getMainLooper()).idle()
        val fm = host.calendar().parentFragmentManager
        val form = CreateAppointmentDialogFragmentBinding.bind((fm.findFragmentByTag("CreateAppointmentDialog") as DialogFragment).requireView())
        // Opens nothing itself: it expects the dialog with the given tag to be showing. It waits
        // until that dialog's list has at least one laid-out child containing the row view. takeIf
        // turns an empty match into null so the wait goes on, and the value until yields is used
        // as the rows. It then clicks the first match and idles.
        fun pick(tag: String, row: Int) {
            val rows = until("$tag rows") { (fm.findFragmentByTag(tag) as DialogFragment?)?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.let { shown(it) }?.filter { it.findViewById<View>(row) != null }?.takeIf { it.isNotEmpty() } }
            rows.first().findViewById<View>(row).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        form.clientContainer!!.performClick()
        pick("SelectClientDialog", R.id.parentLayout)
        form.serviceContainer!!.performClick()
        pick("SelectServiceDialog", R.id.serviceContainer)
        form.save!!.performClick()
        until("the appointment stored") { server.appointments.any { it["stylist_id"] == stylist.id } }
        val saved = server.appointments.single { it["stylist_id"] == stylist.id }
        // Client id, total price 100.0 from the edited service, and deposit 57.0 from the profile.
        assertEquals(listOf(client.id, 100.0, 57.0), listOf(saved["client_id"], saved["total_price"], saved["deposit_fee"]))
    }

    /**
     * Same forced layout as rows, but returns the raw child views without binding.
     */
    private fun shown(rv: RecyclerView): List<View> {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, 20000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /**
     * Lists a view and all its descendants depth-first, each parent before its children.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Book again from a list row starts BookAClientActivity for the client, and choosing a
     * service, a weekday and 10:00 AM stores a new appointment.
     */
    @Test
    fun i8_bookAClientStepByStep() {
        signIn()
        // Confirmed and booked by the stylist, the state this test gives the row before pressing
        // book again.
        val old = book(LocalDate.now().plusDays(1), "09:00 AM", status = "confirmed")
        ap(old)["booked_by"] = "stylist"
        val host = launch()
        host.openList()
        until("the row") { host.rows().size == 1 }
        host.rows()[0].bookAgain.performClick()
        // The started intent names the client through the id extra.
        val intent = nextStarted(host)
        assertEquals(client.id, intent.getIntExtra("id", 0))
        // Robolectric does not run the started activity, so it is built here from that same
        // intent.
        val book = Robolectric.buildActivity(BookAClientActivity::class.java, intent).setup().get()
        val services = book.findViewById<RecyclerView>(R.id.categoryServicesRecyclerView)
        until("the services") { shown(services).any { it.findViewById<View>(R.id.enable) != null } }
        shown(services).first { it.findViewById<View>(R.id.enable) != null }.findViewById<View>(R.id.enable).performClick()
        until("a service chosen") { book.findViewById<View>(R.id.selectServiceContinueButton).isEnabled }
        book.findViewById<View>(R.id.selectServiceContinueButton).performClick()

        // At least two days ahead, moved off the weekend, where dayOfWeek.value is 6 or 7. So a
        // Saturday becomes the next Monday.
        var day = LocalDate.now().plusDays(2)
        while (day.dayOfWeek.value > 5) day = day.plusDays(1)
        val calendar = book.findViewById<MaterialCalendarView>(R.id.calendarView)
        // The month is passed as monthValue - 1, the same zero-based form the date picker test
        // uses.
        val wanted = CalendarDay.from(day.year, day.monthValue - 1, day.dayOfMonth)
        // Waits until the stylist's unavailable-dates request has reached the server before
        // changing the shown month.
        until("the free dates") { server.lastRequest("getunavailabledates")?.account?.id == stylist.id }
        calendar.currentDate = wanted
        shadowOf(Looper.getMainLooper()).idle()
        // Lays out the calendar so its day cells exist as child views.
        calendar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.AT_MOST))
        calendar.layout(0, 0, 1080, 1500)
        // Day cells are matched by the simple class name DayView. Their dates are read through a
        // reflected getDate call and compared with the wanted CalendarDay.
        val days = views(calendar).filter { it.javaClass.simpleName == "DayView" }
        val dayView = days.firstOrNull { it.javaClass.getMethod("getDate").apply { isAccessible = true }.invoke(it) == wanted }
            ?: throw AssertionError("no $wanted on the calendar")
        dayView.performClick()
        val hours = book.findViewById<RecyclerView>(R.id.hoursRecyclerView)
        until("the hours") { shown(hours).any { it.findViewById<TextView>(R.id.textView).text == "10:00 AM" } }
        shown(hours).first { it.findViewById<TextView>(R.id.textView).text == "10:00 AM" }.findViewById<View>(R.id.cardView).performClick()
        book.findViewById<View>(R.id.bookNow).performClick()
        until("booked") { server.appointments.any { it["stylist_id"] == stylist.id && it["date"] == day.toString() && it["hour"] == "10:00 AM" } }
        // last() is the appointment just booked, and it must belong to the same client.
        assertEquals(client.id, server.appointments.last()["client_id"])
        until("back to the list") { book.isFinishing }
    }

    /**
     * After the recurring box is checked and the activity is recreated, exactly one recurrence
     * settings dialog is showing.
     */
    @Test
    fun i8_recurrenceDialogShownOnceWhenTheDeviceTurns() {
        signIn()
        ap(book(LocalDate.now().plusDays(1), "09:00 AM", status = "confirmed"))["booked_by"] = "stylist"
        val host = launch()
        host.openList()
        until("the row") { host.rows().size == 1 }
        host.rows()[0].bookAgain.performClick()
        val booking = Robolectric.buildActivity(BookAClientActivity::class.java, nextStarted(host)).setup()
        booking.get().findViewById<View>(R.id.checkBoxRecurringEvent).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // recreate destroys and rebuilds the activity, as a configuration change does.
        val turned = booking.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The box comes back checked and opens a dialog that reports to the screen; the restored one, which has no listener, is gone.
        assertEquals(1, turned.supportFragmentManager.fragments.filterIsInstance<RecurringAppointmentSettingsDialog>().count { it.dialog?.isShowing == true })
    }

    /**
     * Calls the appointments repository directly: a client appointment that overlaps an existing
     * one is refused, and one starting as it ends is stored.
     */
    @Test
    fun overlappingClientAppointmentRefused() {
        signIn()
        book(LocalDate.now().plusDays(1), "09:00 AM")
        val core = com.bratenex.core.depinjection.CoreInjectHelper.provideCoreComponent(com.bratenex.core.App.instance)
        // Builds a 30-minute appointment tomorrow at the given time with the stylist's seeded
        // service, and sends it with the logged-in user's token.
        fun save(hour: Int, minute: Int) = kotlinx.coroutines.runBlocking {
            core.getAppointmentsRepo().createAppointment(com.bratenex.core.net.models.SaveAppointment().apply {
                clientID = client.id.toLong(); total_duration = 30
                date = java.util.Date.from(LocalDate.now().plusDays(1).atTime(hour, minute).atZone(java.time.ZoneId.systemDefault()).toInstant())
                services_new = listOf(com.bratenex.core.models.ServiceNew(9000 + stylist.id, 30, 25.0, 1))
            }, core.getUserRepo().getUser()!!.api_token!!)
        }
        // 9:15 falls inside the 9:00–9:30 appointment; a null result or error true both count as
        // refused.
        assertTrue(save(9, 15)?.error != false)
        // 9:30 begins exactly when the first ends, and error false means it was stored.
        assertEquals(false, save(9, 30)?.error)
        assertEquals(listOf("09:00 AM", "09:30 AM"), server.appointments.filter { it["stylist_id"] == stylist.id }.map { it["hour"] })
    }

    /**
     * Rescheduling a recurring appointment with the series option starts BookAClientActivity with
     * updateRecurring set to 1 and the client id.
     */
    @Test
    fun i5_rescheduleTheSeriesOpensBookAClient() {
        signIn()
        book(LocalDate.now().plusDays(1), "09:00 AM", recurring = 1, series = 1)
        val host = launch()
        host.openList()
        until("the row") { host.rows().size == 1 }
        host.rows()[0].reschedule.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = host.list().childFragmentManager.findFragmentByTag("RescheduleAppointmentDialogFragment") as androidx.fragment.app.DialogFragment
        com.bratenex.appointment.databinding.RescheduleAppointmentDialogFragmentBinding.bind(dialog.requireView()).cvRescheduleRecurring.performClick()
        // The dialog's click starts the activity at once, so no wait is needed before reading the
        // intent.
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(BookAClientActivity::class.java.name, intent.component!!.className)
        assertEquals(1, intent.getIntExtra("updateRecurring", 0))
        assertEquals(client.id, intent.getIntExtra("id", 0))
    }
}
