/*
 * Opens the shared dialogs and one custom view in a bare AppCompatActivity built by Robolectric,
 * taps their controls, and records what each listener reports in chosen. Dialog fragments are
 * shown through the activity's fragment manager, and idle() runs before their views are read,
 * because showing a fragment only queues a transaction. JUnit creates a new instance of the class
 * for every test method, so each test gets a fresh activity and an empty list, and assertions can
 * compare the whole list.
 */
package com.bratenex.core

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bratenex.app.R
import com.bratenex.app.common.fragments.CancelAppointmentDialog
import com.bratenex.app.common.fragments.CancelAppointmentDialogListener
import com.bratenex.app.common.fragments.RescheduleAppointmentDialog
import com.bratenex.app.common.fragments.RescheduleAppointmentDialogListener
import com.bratenex.core.common.dialogs.HoursIntervalDialogFragment
import com.bratenex.core.customviews.NoClientsView
import com.bratenex.core.customviews.NoClientsViewListener
import com.bratenex.core.net.models.day.BlockedDay
import com.bratenex.idle
import com.bratenex.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** B9: the shared dialogs and widgets show their layout and report the user's choice. */
@RunWith(RobolectricTestRunner::class)
class SharedDialogsTest {
    @After
    fun landLateAnswers() = settle()

    /**
     * setup() takes the activity through create, start and resume, so fragments can be shown on it
     * right away.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * Each listener appends a string built from its arguments. One list then shows both which
     * callback ran and with what values.
     */
    private val chosen = mutableListOf<String>()

    @Test
    fun b9_cancelKindOfRecurringAppointmentExpandsThenReportsSeries() {
        val dialog = CancelAppointmentDialog.newInstance(1, object : CancelAppointmentDialogListener {
            override fun onCancelAppointmentClicked(type: String, cancelRecurring: Boolean) { chosen += "$type $cancelRecurring" }
        })
        dialog.show(activity.supportFragmentManager, "cancel")
        idle()
        val view = dialog.requireView()
        val series = view.findViewById<View>(R.id.cv_cancel_recurring)
        // Tapping the canceled kind does not report yet. It only makes the series option visible,
        // and the list stays empty until that option is tapped.
        view.findViewById<View>(R.id.cv_canceled).performClick()
        assertEquals(View.VISIBLE, series.visibility)
        assertTrue(chosen.isEmpty())
        series.performClick()
        // The report carries the kind tapped first, "canceled", and true for the series.
        assertEquals(listOf("canceled true"), chosen)
    }

    @Test
    fun b9_rescheduleScopeReported() {
        val dialog = RescheduleAppointmentDialog.newInstance(object : RescheduleAppointmentDialogListener {
            override fun onRescheduleAppButtonClicked(updateRecurring: Boolean) { chosen += "$updateRecurring" }
        })
        dialog.show(activity.supportFragmentManager, "reschedule")
        idle()
        // Tapping the option for this appointment alone reports false for updateRecurring.
        dialog.requireView().findViewById<View>(R.id.cv_reschedule_this).performClick()
        assertEquals(listOf("false"), chosen)
    }

    @Test
    fun b9_hoursIntervalShowsTheDayAndReportsItsHours() {
        // BlockedDay takes the start and end times. The date is set afterwards and must come back
        // unchanged in the callback.
        val day = BlockedDay("09:00 AM", "05:00 PM").apply { date = "2027-01-05" }
        HoursIntervalDialogFragment.newInstance("Free hours", day, object : HoursIntervalDialogFragment.HoursIntervalDialogFragmentListener {
            override fun onIntervalSelected(date: String, from: String, to: String) { chosen += "$date $from-$to" }
        }).show(activity.supportFragmentManager, HoursIntervalDialogFragment.TAG)
        idle()
        // The fragment's dialog is an AppCompat AlertDialog, so it is taken from ShadowDialog as
        // the latest dialog instead of through the fragment.
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // The title formats the ISO date 2027-01-05 as month name, day and year, giving January 5,
        // 2027.
        assertEquals("January 5, 2027", dialog.findViewById<TextView>(R.id.tv_date_title)!!.text.toString())
        // The positive button reports the date and both times exactly as given, which the listener
        // joins as "date from-to".
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(listOf("2027-01-05 09:00 AM-05:00 PM"), chosen)
    }

    @Test
    fun b9_noClientsViewShowsItsButtons() {
        // The view is built from an empty attribute set, outside any layout file.
        val view = NoClientsView(activity, Robolectric.buildAttributeSet().build())
        view.addInterface(object : NoClientsViewListener {
            override fun onInviteFromContactsClicked() { chosen += "contacts" }
            override fun onTypePhoneNumberClicked() { chosen += "type" }
            override fun onAddNowPhoneNumberClicked() { chosen += "add" }
        })
        // A child count above zero shows that the view inflated its layout into itself.
        assertTrue(view.childCount > 0)
        // Only the type-phone-number button is tapped, so only its callback may have run, leaving
        // just "type" in the list.
        view.binding.typePhoneNumber.performClick()
        assertEquals(listOf("type"), chosen)
    }
}
