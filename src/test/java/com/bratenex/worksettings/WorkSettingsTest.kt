/*
 * Exercises the work-settings hub and its screens (general, appointment optimizing, service hours,
 * client notifications), and the days-settings screens for blocking and unblocking dates, each
 * reached through openStylist at a drawer item. hub() opens the work-settings item and checks its
 * labels before a test goes on. Tests act on the bound views or call fragment and dialog callbacks
 * directly, then check, inside until conditions, the account's settings and servicesSettings on
 * the shared test server. Two tests recreate the activity and check that dialog fragments looked
 * up by tag are gone. settle runs after every test.
 */
package com.bratenex.worksettings

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bratenex.TestServer.server
import com.bratenex.dayssettings.databinding.FragmentBlockoutDaysBinding
import com.bratenex.dayssettings.databinding.FragmentDaysSettingsBinding
import com.bratenex.dayssettings.ui.BlockoutDaysFragment
import com.bratenex.dayssettings.ui.DaysSettingsFragment
import com.bratenex.dayssettings.ui.UnblockDaysFragment
import com.bratenex.idle
import com.bratenex.openStylist
import com.bratenex.settle
import com.bratenex.until
import com.bratenex.visibleTexts
import com.bratenex.stubs.server.sent
import com.bratenex.stubs.server.servicesSettings
import com.bratenex.worksettings.adapter.BusinessHourAdapter
import com.bratenex.worksettings.databinding.FragmentGeneralSettingsBinding
import com.bratenex.worksettings.databinding.FragmentOptimizeAppointmentSchedulingBinding
import com.bratenex.worksettings.databinding.FragmentServiceHoursBinding
import com.bratenex.worksettings.databinding.FragmentWorkSettingsBinding
import com.bratenex.worksettings.databinding.ItemBusinessHourBinding
import com.bratenex.worksettings.databinding.NotifyClientsBinding
import com.bratenex.worksettings.ui.ServicesHoursFragment
import com.bratenex.worksettings.ui.TimePickerFragment
import com.bratenex.worksettings.ui.WorkSettingsFragment
import com.bratenex.core.common.dialogs.CalendarDialogFragment
import com.bratenex.core.models.DaysOfTheWeekEnum
import com.bratenex.core.net.models.day.ExceptionDay
import androidx.appcompat.app.AlertDialog
import com.prolificinteractive.materialcalendarview.CalendarDay
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Section K: work settings and days settings, from the launcher through StylistMain's drawer items "workSettings" and "blockout_unlock". */
@RunWith(RobolectricTestRunner::class)
class WorkSettingsTest {
    @After
    fun landLateAnswers() = settle()

    /**
     * Opens the work-settings item and checks the hub before handing back the pair from
     * openStylist; the expected texts, in order, are the three item labels, the status "NO" and
     * the service-hours label.
     */
    private fun hub() = openStylist(R.id.workSettings).also { (host, _) ->
        val b = FragmentWorkSettingsBinding.bind(host.current.requireView())
        // The status is waited for first, since the texts comparison includes "NO" and would fail
        // while the status is not yet filled in.
        until<Boolean>("optimize status") { b.optimizeAppointmentSchedulingStatus.text == "NO" }
        val items = listOf(R.string.general_work_settings, R.string.notifications, R.string.optimize_appointment_scheduling).map(host.main::getString)
        assertEquals(items + "NO" + host.main.getString(R.string.service_hours_work_settings), visibleTexts(b.root))
    }

    @Test
    fun k6_workSettingsGeneralOptimizeAndHours() {
        val (host, a) = hub()
        FragmentWorkSettingsBinding.bind(host.current.requireView()).frameGeneral.performClick()
        val g = FragmentGeneralSettingsBinding.bind(host.current.requireView())
        until("settings shown") { g.inputTimeSlot.text.toString() == "30" && g.inputDaysAdvance.text.toString() == "60" }
        g.swConfirmAppts.performClick()
        until("auto-confirm saved") { a.settings["auto_confirm_appointments"] == 1 }
        // Saving the auto-confirm switch leaves the days-advance value in the work settings at 60.
        assertEquals(60, a.servicesSettings.work["available_future_days"])

        // Back to the hub, whose binding is made again from the view now current.
        host.main.onBackPressedDispatcher.onBackPressed()
        idle()
        FragmentWorkSettingsBinding.bind(host.current.requireView()).frameOptimizeAppointmentScheduling.performClick()
        val o = FragmentOptimizeAppointmentSchedulingBinding.bind(host.current.requireView())
        // The optimize screen is waited on through its root view's visibility, so its switch is
        // clicked only once the view is shown.
        until("optimize loaded") { host.current.requireView().visibility == android.view.View.VISIBLE }
        o.swActivateSchedulingOptimization.performClick()
        until("optimize saved") { a.servicesSettings.work["optimize_scheduling"] == 1 }

        host.main.showServicesHoursFragment()
        val h = FragmentServiceHoursBinding.bind(host.current.requireView())
        until("seven weekdays") { h.rvBusinessHour.adapter!!.itemCount == 7 }
        // Walk-in on Tuesday, then Wednesday: the rebinds in between save no row with another row's value.
        val row = { day: Int -> h.rvBusinessHour.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST)); layout(0, 0, 1080, 20000); ItemBusinessHourBinding.bind(getChildAt(day)) } }
        val adapter = h.rvBusinessHour.adapter as BusinessHourAdapter
        // Each day waits for two things before the next click: the key stored as 1, and
        // adapter.items being a different list object from the one held before the click, so the
        // next row is clicked only after the list was read again.
        listOf(1 to "tuesday_walkin", 2 to "wednesday_walkin").forEach { (day, key) ->
            val shown = adapter.items
            row(day).walkinOnly.performClick()
            until<Boolean>("$key saved and read again") { a.servicesSettings.work[key] == 1 && adapter.items !== shown }
        }
        // Another layout, a 300 ms pause and idle give any save set off by the rebinds time to
        // reach the server before both keys are read.
        row(0); Thread.sleep(300); idle()
        // Both must still be 1; a rebind that saved one row with its neighbour's value would
        // change one of them.
        assertEquals(listOf(1, 1), listOf(a.servicesSettings.work["tuesday_walkin"], a.servicesSettings.work["wednesday_walkin"]))
    }

    @Test
    fun k6_servicesHoursDialogsCloseWhenTheDeviceTurns() {
        val (host, _) = hub()
        host.main.showServicesHoursFragment()
        val hours = host.current as ServicesHoursFragment
        until("seven weekdays") { FragmentServiceHoursBinding.bind(hours.requireView()).rvBusinessHour.adapter!!.itemCount == 7 }
        // Three dialogs are opened by calling the fragment's callbacks directly rather than
        // through the rows: for Monday with no entries, for an exception day's hours, and a
        // start-time picker.
        hours.onBannerViewClick(emptyList(), DaysOfTheWeekEnum.MON)
        hours.onClockClick(ExceptionDay("09:00 AM", "05:00 PM").apply { date = "2030-12-28" }, 0)
        hours.onTimeClicked(Date(), 0, TimePickerFragment.TimePickerEnum.START)
        idle()
        host.controller.recreate()
        idle()
        // Only the ServicesOffDialog and HoursIntervalDialogFragment tags are looked for; both
        // must be absent once the activity has been recreated.
        assertEquals(listOf(null, null), listOf("ServicesOffDialog", "HoursIntervalDialogFragment").map { host.main.supportFragmentManager.findFragmentByTag(it) })
    }

    @Test
    fun k6_generalSettingsRejectsEmptyNumber() {
        val (host, a) = hub()
        FragmentWorkSettingsBinding.bind(host.current.requireView()).frameGeneral.performClick()
        val g = FragmentGeneralSettingsBinding.bind(host.current.requireView())
        until("settings shown") { g.inputTimeSlot.text.toString() == "30" && g.inputDaysAdvance.text.toString() == "60" }
        // An empty time slot goes out with the switch save.
        g.inputTimeSlot.setText("")
        g.swConfirmAppts.performClick()
        // Waits for a saveworksettings request to be recorded and for the screen's view to be
        // visible again.
        until("request answered") { server.lastRequest("saveworksettings") != null && host.current.requireView().visibility == android.view.View.VISIBLE }
        idle()
        // Neither value moves: auto-confirm has no entry at all (null, not 0) and the slot stays
        // 30, so an empty number changes nothing that is stored.
        assertEquals(null, a.settings["auto_confirm_appointments"])
        assertEquals(30, a.settings["default_slot_time"])
    }

    @Test
    fun k7_notifyClientsTemplateSavedAndTestSent() {
        val (host, a) = hub()
        FragmentWorkSettingsBinding.bind(host.current.requireView()).frameNotifications.performClick()
        val n = NotifyClientsBinding.bind(host.current.requireView())
        // The save button is also required to have a listener, so the click below is not made
        // before the screen has wired it.
        until("templates shown") { n.scheduleText.text.toString().startsWith("%CLIENT_FNAME%, your appointment") && n.save.hasOnClickListeners() }
        n.scheduleText.setText("%CLIENT_FNAME%, see you soon")
        n.save.performClick()
        until("template saved") { a.servicesSettings.notifications["schedule_text"] == "%CLIENT_FNAME%, see you soon" }
        n.scheduleTest.performClick()
        // The test message must come from this account, with the placeholder filled with the first
        // name John.
        until("test sent") { server.sent.any { it["from"] == a.id && it["text"] == "John, see you soon" } }
        // Spinner position 2 is expected to be French.
        n.languageSpinner.setSelection(2)
        until("language saved", Duration.ofMillis(20)) { a.servicesSettings.notifications["language"] == "French" }
    }

    @Test
    fun k8_daysSettingsBlockAndUnblock() {
        val (host, a) = openStylist(R.id.blockout_unlock)
        val days = FragmentDaysSettingsBinding.bind(host.current.requireView())
        // The days hub shows exactly the two titles, block out then unblock.
        assertEquals(listOf(R.string.block_out_title, R.string.unblock_title).map(host.main::getString), visibleTexts(days.root))
        days.blockout.performClick()
        val blockout = host.current as BlockoutDaysFragment
        // The calendar dialog's result is fed in directly: the first list holds dates to add, the
        // second dates to remove.
        blockout.onCalendarDialogOkButtonClicked(listOf("2030-12-24", "2030-12-26"), emptyList())
        val b = FragmentBlockoutDaysBinding.bind(blockout.requireView())
        // Both the list (at least two rows) and the server's free days (exactly two) must reflect
        // the addition.
        until("two blocked days listed") { b.rvBlockedDays.adapter!!.itemCount >= 2 && a.servicesSettings.freeDays.size == 2 }
        blockout.onCalendarDialogOkButtonClicked(emptyList(), listOf("2030-12-26"))
        // Removing 2030-12-26 must leave only 2030-12-24.
        until("one left") { a.servicesSettings.freeDays.map { it["date"] } == listOf("2030-12-24") }

        host.main.onBackPressedDispatcher.onBackPressed()
        idle()
        FragmentDaysSettingsBinding.bind(host.current.requireView()).unblock.performClick()
        val unblock = host.current as UnblockDaysFragment
        // On the unblock side the added date becomes an exception day, not a free day.
        unblock.onCalendarDialogOkButtonClicked(listOf("2030-12-28"), emptyList())
        until("exception day stored") { a.servicesSettings.exceptionDays.map { it["date"] } == listOf("2030-12-28") }
    }

    @Test
    fun k8_aBlockedDayUnmarkedTwiceIsDeletedAndTheCalendarClosesWhenTheDeviceTurns() {
        val (host, a) = openStylist(R.id.blockout_unlock)
        FragmentDaysSettingsBinding.bind(host.current.requireView()).blockout.performClick()
        val blockout = host.current as BlockoutDaysFragment
        blockout.onCalendarDialogOkButtonClicked(listOf("2030-12-24"), emptyList())
        val b = FragmentBlockoutDaysBinding.bind(blockout.requireView())
        until("the blocked day listed") { b.rvBlockedDays.adapter!!.itemCount >= 1 && a.servicesSettings.freeDays.size == 1 }
        // Opens the calendar from the add button and finds it by tag; the cast fails if no such
        // dialog was shown.
        fun calendar(): CalendarDialogFragment {
            b.fabAddDays.performClick()
            idle()
            return host.main.supportFragmentManager.findFragmentByTag("CalendarDialogFragment") as CalendarDialogFragment
        }
        // Unmarked, marked again, unmarked again: the day the dialog opened with is reported deleted.
        val dialog = calendar().dialog as AlertDialog
        // Parsed with SimpleDateFormat in the default time zone, giving midnight of the day
        // blocked above.
        val day = CalendarDay.from(SimpleDateFormat("yyyy-MM-dd", Locale.US).parse("2030-12-24"))
        // The fragment is looked up by tag for each of the three selections rather than held from
        // the first.
        repeat(3) { (host.main.supportFragmentManager.findFragmentByTag("CalendarDialogFragment") as CalendarDialogFragment).onDateSelected(dialog.findViewById(R.id.calendarView)!!, day, true) }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Confirming after an odd number of toggles must delete the day from the server's free
        // days.
        until("the day deleted") { a.servicesSettings.freeDays.isEmpty() }

        // The calendar is opened again and the activity recreated; no calendar fragment may be
        // found by tag afterwards.
        calendar()
        host.controller.recreate()
        idle()
        assertEquals(null, host.main.supportFragmentManager.findFragmentByTag("CalendarDialogFragment"))
    }
}
