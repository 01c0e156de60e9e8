/*
 * Supplies a week-view calendar with appointment and free-day blocks, loaded one month at a time.
 * On creation it injects the repositories and publishes the user's exception days and disabled
 * working days through LiveData. The view calls getMatchedEvents for each month. If that month is
 * new, getMatchedEvents starts getAppointments, which fetches free days on the first call and then
 * hands off to getAppointmentsForCalendar. Converted events build up in the shared events list,
 * and refreshCalendar tells the view to ask again. The dates list records the months already
 * requested, and clearEvents resets it together with events.
 */
package com.bratenex.appointment.ui.fragments.calendarappointments

import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alamkanak.weekview.WeekViewDisplayable
import com.alamkanak.weekview.WeekViewEvent
import com.bratenex.appointment.depinjection.DaggerAppointmentsComponent
import com.bratenex.core.App
import com.bratenex.core.formatToCalendar
import com.bratenex.core.isAppointment
import com.bratenex.core.datalayer.AppointmentsRepo
import com.bratenex.core.datalayer.UserRepo
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.net.models.Appointment
import com.bratenex.core.net.models.FreeDay
import com.bratenex.core.net.models.day.ExceptionDay
import com.bratenex.core.room.models.User
import com.bratenex.core.utils.CalendarObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.async

class CalendarAppointmentsViewModel : ViewModel() {

    @Inject
    lateinit var appointmentsRepo: AppointmentsRepo
    @Inject
    lateinit var userRepo: UserRepo

    /**
     * First-of-month dates whose request has finished or is still running; a month stays in the
     * list only if its answer held appointments.
     */
    private val dates = ArrayList<Date>()

    val loadingState = MutableLiveData<Boolean>()
    val refreshCalendar = MutableLiveData<Boolean>()
    val workingDays = MutableLiveData<List<Int>>()
    val exceptionDays = MutableLiveData<List<ExceptionDay>>()

    var weeksBefore = 1
    var weeksAfter = 5

    init {
        DaggerAppointmentsComponent.builder()
            .coreComponent(CoreInjectHelper.provideCoreComponent(App.getInstance()))
            .build().inject(this)
        // The profile fetch is awaited before exception days and settings are read. viewModelScope
        // runs on the main dispatcher, so assigning .value directly is allowed here.
        viewModelScope.async {
            val user = userRepo.getUser() ?: return@async
            userRepo.fetchUserProfile(user.api_token)
            exceptionDays.value = userRepo.getExceptionDays(user.api_token)?.days
            workingDays.value = userRepo.getSettings()?.getDisableDays()
            userRepo.fetchWorkSettings(user.api_token)
        }.start()
    }

    private fun getAppointmentsForCalendar(user: User, date: Date) {
        viewModelScope.async {
            // The check and the add run before the first suspension, so a second call for the same
            // month arriving during the request returns early.
            if (dates.contains(date)) return@async
            dates.add(date)
            val appointments = appointmentsRepo.getAppointmentsForCalendar(
                user.api_token,
                weeksBefore,
                weeksAfter,
                sdf.format(date)
            )
            // A failed month is forgotten so a later redraw asks again; returning before the
            // refresh below keeps a failing request from repeating at once.
            if (appointments?.appointments == null) {
                dates.remove(date)
                return@async
            }
            appointments?.appointments?.let { list ->
                list.forEach { daily ->
                    daily.items.forEach { item ->
                        if (item.isAppointment()) {
                            // The pattern is 12-hour with a marker, so item.hour must carry AM or
                            // PM, as in "09:30 AM".
                            val start = "${item.date} ${item.hour}".formatToCalendar("yyyy-MM-dd hh:mm a")
                            // Cloned so adding the duration leaves start unchanged; a 45 minute
                            // item at 09:30 AM ends at 10:15 AM.
                            val end = (start.clone() as Calendar)
                            val startDay = (start.clone() as Calendar).get(Calendar.DAY_OF_WEEK)
                            end.add(Calendar.MINUTE, item.duration)
                            val appointment = WeekViewEvent(
                                item.id.toLong(),
                                "${item.first_name} ${item.last_name}",
                                start,
                                end,
                            ).apply {
                                // Each item gets a single colour, taken from the first coloured
                                // service's hex code.
                                if (item.services_colored.isNullOrEmpty().not()) {
                                    color = Color.parseColor("#${item.services_colored?.get(0)?.color_code}")
                                }
                                // This runs after the service colour, so personal items always
                                // show grey even when a service colour exists.
                                if (item.personal == 1) {
                                    color = Color.parseColor("#8F8F8F")
                                }
                                if (item.services.isNullOrEmpty().not()) {
                                    services = item.services.joinToString()
                                }
                                setRecurring(item.recurring == 1)
                            }
                            // Skip appointments that are already in the calendar
                            if (events.map { it.toWeekViewEvent().id }.contains(item.id.toLong()).not()) {
                                events.add(appointment)
                            }
                        }
                    }
                }
                // Posted only when the response held an appointment list, even if every item was a
                // duplicate.
                refreshCalendar.postValue(true)
            }
            // Free days are added again on every answered date request, and the id check below
            // keeps them from doubling.
            freeDays?.let {
                it.forEach { fd ->
                    val from = if (fd.free_from.isNullOrEmpty()) "${fd.date} 12:00 AM" else "${fd.date} ${fd.free_from}"
                    val to = if (fd.free_to.isNullOrEmpty()) "${fd.date} 11:59 PM" else "${fd.date} ${fd.free_to}"
                    val fromCal = from.formatToCalendar("yyyy-MM-dd hh:mm a")
                    val toCal = to.formatToCalendar("yyyy-MM-dd hh:mm a")
                    val block = WeekViewEvent(
                        fd.id,
                        "Free day",
                        fromCal,
                        toCal
                    ).apply {
                        color = Color.parseColor("#797978")
                        services = "Block Out interval:"
                    }
                    if (events.map { it.toWeekViewEvent().id }.contains(fd.id).not()) {
                        events.add(block)
                    }
                }
                refreshCalendar.postValue(true)
            }
        }.start()
    }

    fun getAppointments(date: Date) {
        viewModelScope.async {
            val user = userRepo.getUser() ?: return@async
            // Only the first call fetches free days. Calls made while that fetch runs, or after it
            // returns nothing, load appointments without free days.
            if (freeDays != null || freeDaysRequested) {
                getAppointmentsForCalendar(user, date)
                return@async
            }
            freeDaysRequested = true
            val info = userRepo.getStylistInformation(user.api_token, user.id)
            info?.freeDays?.let {
                freeDays = it
            }
            getAppointmentsForCalendar(user, date)
        }.start()
    }

    fun getMatchedEvents(newYear: Int, newMonth: Int): List<WeekViewDisplayable> {
        // newMonth is 1-based and parsed with "M", so month 3 gives midnight on the first of
        // March. The same value is stored in dates, so later equality checks match.
        val date = SimpleDateFormat("yyyy-M-dd HH:mm", Locale.US).parse("$newYear-$newMonth-01 00:00")
        val eventsList = ArrayList<WeekViewDisplayable>()
        // The date is only added inside the async load, so rapid repeat calls can start several
        // loads; the check at the start of getAppointmentsForCalendar drops the extras.
        if (dates.contains(date).not()) {
            getAppointments(date)
        }
        // Only events already cached are returned; events from the load just started arrive later,
        // after refreshCalendar fires.
        events.forEach { event ->
            if (eventMatches(event, newYear, newMonth)) {
                eventsList.add(event)
            }
        }
        return eventsList
    }

    private val events = ArrayList<WeekViewEvent>()
    private val sdf = SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.US)

    private var freeDays: List<FreeDay>? = null
    private var freeDaysRequested = false

    /**
     * freeDays is kept, so after clearing, every month reloads its appointments but free days are
     * not fetched again.
     */
    fun clearEvents() {
        events.clear()
        dates.clear()
    }

    fun removeAppointment(appointment: Appointment) {
        // Removes the event only when exactly one matches the appointment id
        events.singleOrNull { it.id == appointment.id.toLong() }?.let {
            events.remove(it)
        }
        // Posted even when no event matched, so the view redraws anyway.
        refreshCalendar.postValue(true)
    }

    private fun eventMatches(event: WeekViewEvent, year: Int, month: Int): Boolean {
        // Calendar.MONTH is zero-based, hence month - 1. && binds tighter than ||, so an event
        // that starts in one month and ends in the next is returned for both months.
        return event.startTime[Calendar.YEAR] == year && event.startTime[Calendar.MONTH] == month - 1 ||
            event.endTime[Calendar.YEAR] == year && event.endTime[Calendar.MONTH] == month - 1
    }

    fun saveCurrentDate(currentDate: Calendar) {
        CalendarObject.currentDate = currentDate
    }

    fun getCurrentDate(): Calendar? = CalendarObject.currentDate
}
