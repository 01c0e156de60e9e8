/*
 * Drives a multi-step flow for booking or rescheduling a client's appointment. getToolbar reads
 * the launch extras and starts fetchClientUserDetails, which loads the client and the stylist's
 * information, builds the service list and restores any services already chosen. The screen then
 * calls toggleSelectedService, fetchUnavailableDays, setDate, setHour and finally saveAppointment
 * in that order, and each step posts the next step number to goToStep. All of them share the
 * mutable selection state held here, and most of them read stylistInformation, so it must be
 * loaded first.
 */
package com.bratenex.booking.viewmodel

import android.Manifest
import android.content.ContentValues
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.CalendarContract
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.bratenex.booking.R
import com.bratenex.booking.di.DaggerBookingComponent
import com.bratenex.core.App
import com.bratenex.core.formatToDate
import com.bratenex.core.formatToString
import com.bratenex.core.getString
import com.bratenex.core.datalayer.AppointmentsRepo
import com.bratenex.core.datalayer.PaymentsRepo
import com.bratenex.core.datalayer.ServicesRepo
import com.bratenex.core.datalayer.UserRepo
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.models.Hour
import com.bratenex.core.models.RescheduleSelectedServices
import com.bratenex.core.models.ServiceNew
import com.bratenex.core.net.models.GetStylistInformation
import com.bratenex.core.net.models.GetUserDetailsResponse
import com.bratenex.core.net.models.SaveAppointment
import com.bratenex.core.room.models.Service
import com.bratenex.core.utils.CalendarUtils
import com.bratenex.core.utils.DateUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import java.util.Currency
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class BookAClientViewModel : ViewModel() {
    @Inject
    lateinit var appointmentsRepo: AppointmentsRepo

    @Inject
    lateinit var paymentsRepo: PaymentsRepo

    @Inject
    lateinit var servicesRepo: ServicesRepo

    @Inject
    lateinit var userRepo: UserRepo

    /**
     * Runs when the object is built, so the four repositories are injected before any method can
     * use them.
     */
    init {
        DaggerBookingComponent.builder().coreComponent(CoreInjectHelper.provideCoreComponent(App.instance)).build().inject(this)
    }

    private val toolbarTitle = MutableLiveData<String>()
    /**
     * Appointment id taken from the extras; it stays 0 for a new booking, and any positive value
     * switches the flow to rescheduling.
     */
    private var id: Int = 0
    private var idClient: Int = 0
    /**
     * Services currently chosen, each with its own qty; totals of price and duration are always
     * recomputed from this list rather than stored.
     */
    private val selectedServices = mutableListOf<Service>()
    private var date: Date? = null
    private var hour: Hour? = null
    private var intervalDate: String? = null
    private var fromInterval: String? = null
    /**
     * Pairs of (service id, qty) carried over from an appointment being rescheduled, applied once
     * the service catalogue has loaded.
     */
    private val preselectedServices = mutableListOf<Pair<Int, Int>>()

    val clientName = MutableLiveData<String>()
    val loadingState = MutableLiveData<Boolean>()
    val client = MutableLiveData<GetUserDetailsResponse>()
    val serviceCategories = MutableLiveData<List<Any>>()
    val servicesAmount = MutableLiveData<Double>()
    val selectedServicesLiveData = MutableLiveData<List<Service>>()
    /**
     * Posted by each step when it finishes: 1 after unavailable days load, 2 after hours load and
     * 3 after an hour is picked.
     */
    val goToStep = MutableLiveData<Int?>()
    val dayViewDecorator = MutableLiveData<DayViewDecorator>()
    val hours = MutableLiveData<List<Hour>>()
    val errorMessage = MutableLiveData<String>()
    /**
     * When not null, saveAppointment marks the appointment as recurring and sends this map with
     * it.
     */
    var recurringData: HashMap<String, String>? = null

    /**
     * Set only by fetchClientUserDetails; any method that reads it before that load finishes
     * throws UninitializedPropertyAccessException.
     */
    lateinit var stylistInformation: GetStylistInformation
    var currency: Currency = Currency.getInstance("USD")

    /**
     * Days that the calendar view never disables, whatever the stylist's working days are.
     */
    val exceptionDays = mutableListOf<Date>()

    /**
     * Reads the launch extras into the id fields, picks a "book" or "reschedule" title depending
     * on whether an appointment id was given, and starts loading client data only when a client id
     * is present.
     */
    fun getToolbar(extras: Bundle?): LiveData<String> {
        var name: String? = null
        extras?.apply {
            if (containsKey("idAppointment")) {
                id = getInt("idAppointment", 0)
            }
            if (containsKey("name")) {
                name = getString("name")
            }
            if (containsKey("id")) {
                idClient = getInt("id", 0)
            }
            // Both keys must be present; if only one is, neither field is set.
            if (containsKey("intervalDate") && containsKey("fromInterval")) {
                intervalDate = getString("intervalDate")
                fromInterval = getString("fromInterval")
            }
            // The service ids and quantities of the appointment being rescheduled are stored now
            // but applied later, when the catalogue arrives.
            if (containsKey("ServicesSelectedKey")) {
                val selectedServicesObj: RescheduleSelectedServices =
                    getSerializable("ServicesSelectedKey") as RescheduleSelectedServices

                preselectedServices.addAll(
                    selectedServicesObj.enabledServices
                )
            }
            name?.let {
                clientName.postValue(it)
            }
        }
        if (id == 0) {
            toolbarTitle.postValue(String.format("%s %s", getString(R.string.book), name))
        } else {
            toolbarTitle.postValue(String.format("%s %s", getString(R.string.reschedule), name))
        }
        if (idClient != 0) {
            fetchClientUserDetails()
        }
        return toolbarTitle
    }

    /**
     * Adds or updates a service when selected and removes it otherwise, then republishes the
     * running total. Selecting a service that is already in the list only copies over its new qty,
     * so repeated taps never add duplicates.
     */
    fun toggleSelectedService(service: Service, selected: Boolean) {
        val index: Int
        if (selected) {
            index = selectedServices.indexOfFirst { it.id == service.id }
            if (index >= 0) {
                selectedServices[index].qty = service.qty
            } else {
                selectedServices.add(service)
            }
        } else {
            index = selectedServices.indexOfFirst { it.id == service.id }
            if (index >= 0) {
                selectedServices.remove(service)
            }
        }

        // Total is the sum of price times qty; for example 30.0 at qty 1 and 15.0 at qty 2 give
        // 60.0.
        var value = 0.0
        selectedServices.forEach {
            value += it.price * it.qty
        }
        servicesAmount.postValue(value)
        selectedServicesLiveData.postValue(selectedServices)
    }

    /**
     * Asks the server which dates cannot hold the summed duration of the chosen services and
     * disables them in the calendar. The step and loading flags are posted only when a signed-in
     * user exists.
     */
    fun fetchUnavailableDays() {
        loadingState.postValue(true)
        viewModelScope.async {
            userRepo.getUser()?.run {
                var totalDuration = 0
                selectedServices.forEach { totalDuration += it.duration * it.qty }

                // The appointment id is sent only while rescheduling; for a new booking null is
                // passed.
                val appointmentId = if (this@BookAClientViewModel.id > 0) this@BookAClientViewModel.id else null

                appointmentsRepo.getUnavailableDates(api_token, stylistInformation.stylist.id, totalDuration, appointmentId)?.run {
                    changeDayViewDecorator(this.map {
                        it.formatToDate("yyyy-MM-dd")
                    })
                }

                goToStep.postValue(1)
                loadingState.postValue(false)
            }
        }.start()
    }

    /**
     * Stores the chosen day, then loads that day's hours for the stylist using the same total
     * duration.
     */
    fun setDate(date: Date) {
        this.date = date
        loadingState.postValue(true)
        viewModelScope.async {
            userRepo.getUser()?.run {
                val stylistId = stylistInformation.stylist.id
                val dateString = date.formatToString()

                var totalDuration = 0
                selectedServices.forEach { totalDuration += it.duration * it.qty }

                val appointmentId = if (this@BookAClientViewModel.id > 0) this@BookAClientViewModel.id else null

                appointmentsRepo.getAvailableHours(api_token, stylistId, dateString, totalDuration, appointmentId)?.run {
                    // Free and taken hours are merged into one sorted list, and each Hour is
                    // flagged as taken when its time appears in taken_hours.
                    val timesList = free_hours?.let { ArrayList(it) } ?: ArrayList(emptyList())
                    taken_hours?.let {
                        timesList.addAll(it)
                    }
                    DateUtils.sortTimeList(timesList).run {
                        hours.postValue(this.map {
                            Hour(it, false, taken_hours.contains(it))
                        })
                    }
                }

                goToStep.postValue(2)
                loadingState.postValue(false)
            }
        }.start()
    }

    /**
     * Keeps the chosen slot for getDateAndTime and moves the flow to step 3.
     */
    fun setHour(hour: Hour) {
        this.hour = hour
        goToStep.postValue(3)
    }

    /**
     * Only the first settings entry is consulted; with no settings, syncing counts as off.
     */
    fun isSyncCalendarEnabled(): Boolean {
        return stylistInformation.settings.run {
            if (isEmpty()) false else first().sync_calendar == 1
        }
    }

    fun isCalendarPermissionEnabled(): Boolean {
        val hasReadCalendar = ActivityCompat.checkSelfPermission(
            App.instance,
            Manifest.permission.READ_CALENDAR
        )
        val hasWriteCalendar = ContextCompat.checkSelfPermission(
            App.instance,
            Manifest.permission.WRITE_CALENDAR
        )
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum equals 0 only when both
        // permissions are granted.
        return hasReadCalendar + hasWriteCalendar == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Builds the request from the current selection, can first write a device calendar event so
     * that its ids travel with the request, then sends it. On success the completion receives the
     * server's requestReview flag; on an error response or no response, errorMessage is posted
     * instead.
     */
    fun saveAppointment(reminders: List<String>, isSpecialEvent: Boolean, notes: String?, completion: (requestReview: Boolean) -> Unit) {
        loadingState.postValue(true)
        val appointment = SaveAppointment()
        appointment.apply {
            clientID = client.value?.user?.id
            personal = 0
            userID = stylistInformation.stylist.id
            this.notes = notes
            total_duration = run {
                var total = 0
                selectedServices.forEach {
                    total += it.duration * it.qty
                }
                total
            }
            services = selectedServices
            services_new = selectedServices.map {
                ServiceNew(it.id, it.qty * it.duration, it.price * it.qty, it.qty)
            }
            this.reminders = reminders.joinToString()
            special_event = if (isSpecialEvent) "1" else "0"
            date = this@BookAClientViewModel.getDateAndTime()
            // Each ServiceNew above carries line totals, qty times duration and qty times price,
            // while services keeps the raw selection.
            depositFee = getDepositFee()

            // If recurringData exists, update recurring to "1" and set recurringData
            if (this@BookAClientViewModel.recurringData != null) {
                recurring = "1"
                recurringData = this@BookAClientViewModel.recurringData
            } else {
                recurring = "0"
                recurringData = null
            }
            if (this@BookAClientViewModel.id > 0) {
                this.id = this@BookAClientViewModel.id.toLong()
            }
            // The calendar event is written before the server call, so it exists even when the
            // request later fails.
            if (isSyncCalendarEnabled() && isCalendarPermissionEnabled()) {
                CalendarUtils.getCalendarID()?.let { calendarId ->
                    calendarID = calendarId
                    writeEventInCalendar(calendarId)?.let { eventId ->
                        eventID = eventId
                    }
                }
            }
        }

        viewModelScope.async {
            userRepo.getUser()?.let { user ->
                val response = appointmentsRepo.createAppointment(appointment, user.api_token)
                loadingState.postValue(false)
                response?.run {
                    if (error) {
                        errorMessage.postValue(this.message)
                    } else {
                        completion(this.requestReview)
                    }
                } ?: run {
                    // A null response from the repository is reported with the generic retry
                    // message.
                    errorMessage.postValue(getString(R.string.something_went_wrong_try_again))
                }
            }
        }.start()
    }

    /**
     * A "fixed" policy uses deposit_fee directly; any other type treats deposit_fee as a percent
     * of the services total. Both paths round down to two decimals.
     */
    private fun getDepositFee(): Double {
        return if (stylistInformation.policy.deposit_type == "fixed") {
            BigDecimal(stylistInformation.policy.deposit_fee).setScale(2, RoundingMode.DOWN)
                .toDouble()
        } else {
            var total = 0.0
            selectedServices.forEach { total += it.price * it.qty }
            // For example a total of 45.50 with a fee of 20 gives 910.00, moving the point two
            // places gives 9.1000, and rounding down gives 9.10.
            BigDecimal.valueOf(total).multiply(BigDecimal(stylistInformation.policy.deposit_fee)).movePointLeft(2)
                .setScale(2, RoundingMode.DOWN).toDouble()
        }
    }

    /**
     * Fills event fields from the chosen start time and the total duration, then returns the new
     * event's id from CalendarUtils.addEvent.
     */
    private fun writeEventInCalendar(mCalendarId: Long): Long? {
        val values = ContentValues()
        val startTime = getDateAndTime()
        startTime?.let {
            values.put(CalendarContract.Events.DTSTART, it.time)
            values.put(CalendarContract.Events.DTEND, it.time.plus(run {
                var total = 0
                selectedServices.forEach {
                    total += it.duration * it.qty
                }
                // The summed duration is in minutes. For example, 60 gives an end one hour after the start.
                total * 60000L
            }))
            // Title and description are filled from string resources with the client's name, phone
            // and the chosen service names.
            values.put(CalendarContract.Events.TITLE, App.instance.resources.getString(R.string.calendar_event_title, client.value?.user?.first_name, client.value?.user?.last_name))
            values.put(CalendarContract.Events.DESCRIPTION, App.instance.resources.getString(R.string.calendar_event_description, client.value?.user?.phone, selectedServices.joinToString {
                it.name
            }))
            values.put(CalendarContract.Events.CALENDAR_ID, mCalendarId)
            values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
        }

        return CalendarUtils.addEvent(values)
    }

    /**
     * Loads the client's details, then the stylist's information, and turns the categories into
     * one flat list for the service picker. Rescheduled services are re-selected while the list is
     * built. When any are selected, the flow moves straight on to unavailable days, which also
     * takes over clearing the loading flag.
     */
    private fun fetchClientUserDetails() {
        viewModelScope.async {
            userRepo.getUser()?.run {
                loadingState.postValue(true)

                userRepo.getUserDetails(api_token, idClient)?.run {
                    client.postValue(this)
                }

                userRepo.getStylistInformation(api_token, id)?.run {
                    stylistInformation = this
                    // A date string that fails to parse is stored as the current moment instead.
                    stylistInformation.exceptionDays.forEach {
                        this@BookAClientViewModel.exceptionDays.add(it.formatToDate("yyyy-MM-dd") ?: Date())
                    }
                    this.stylist.currency?.let {
                        currency = Currency.getInstance(it)
                    }
                    val categoryList = mutableListOf<Any>()
                    // Categories with no services are dropped; each kept one adds its header item
                    // followed by its services, so the list mixes two item types.
                    this.categories.filter {
                        it.services.isNotEmpty()
                    }.run {
                        for (category in this) {
                            categoryList.add(category.category)

                            if (preselectedServices.isNotEmpty()) {
                                category.services.forEach {
                                    // singleOrNull yields null when the id is absent and also when
                                    // it appears more than once, so only one matching pair marks
                                    // the service selected with its stored qty.
                                    val selectedServices =
                                        preselectedServices.singleOrNull { (id, _) ->
                                            it.id == id
                                        }
                                    if (selectedServices != null) {
                                        it.selected = true
                                        it.qty = selectedServices.second
                                        this@BookAClientViewModel.selectedServices.add(it)
                                    }
                                }
                            }

                            categoryList.addAll(category.services)
                        }
                        serviceCategories.postValue(categoryList)
                        if (selectedServices.isNotEmpty()) {
                            var total = 0.0
                            selectedServices.forEach { total += it.price * it.qty }
                            servicesAmount.postValue(total)
                            selectedServicesLiveData.postValue(selectedServices)
                            fetchUnavailableDays()
                        }
                    }

                    // Posts a decorator with no unavailable dates, so non-working days are
                    // disabled from the start.
                    changeDayViewDecorator(emptyList())
                }

                // When services were restored, fetchUnavailableDays clears the loading flag later,
                // so it is cleared here only for an empty selection.
                if (selectedServices.isEmpty()) {
                    loadingState.postValue(false)
                }
            }
        }.start()
    }

    /**
     * Posts a decorator that disables a day when it is in dates, or when it is not an exception
     * day and the stylist's first settings entry does not mark its weekday as worked.
     */
    private fun changeDayViewDecorator(dates: List<Date?>) {
        dayViewDecorator.postValue(object : DayViewDecorator {
            override fun shouldDecorate(day: CalendarDay?): Boolean {
                // Dates are converted again on every call; unavailable dates are checked before
                // exception days, so a date in both lists is still disabled.
                val convertedDates = dates.map { CalendarDay.from(it) }
                if (convertedDates.contains(day)) {
                    return true
                }
                if (exceptionDays.contains(day?.date)) {
                    return false
                }

                val dayOfWeek = day?.calendar?.get(Calendar.DAY_OF_WEEK)
                // Without a settings entry every weekday compares false, so every day that is not
                // an exception day is disabled.
                val settings = stylistInformation.settings.firstOrNull()
                val workingDaysList = when (dayOfWeek) {
                    Calendar.MONDAY -> settings?.wd_monday == 1
                    Calendar.TUESDAY -> settings?.wd_tuesday == 1
                    Calendar.WEDNESDAY -> settings?.wd_wednesday == 1
                    Calendar.THURSDAY -> settings?.wd_thursday == 1
                    Calendar.FRIDAY -> settings?.wd_friday == 1
                    Calendar.SATURDAY -> settings?.wd_saturday == 1
                    Calendar.SUNDAY -> settings?.wd_sunday == 1
                    else -> return false
                }

                return !workingDaysList
            }

            // Applied only to days for which shouldDecorate returned true.
            override fun decorate(view: DayViewFacade?) {
                view?.setDaysDisabled(true)
            }
        })
    }

    /**
     * Joins the chosen day and slot into one string; the slot text must match "hh:mm aa", for
     * example "09:30 AM", to parse.
     */
    private fun getDateAndTime(): Date? {
        return "${date?.formatToString("yyyy-MM-dd")} ${hour?.hour}".formatToDate("yyyy-MM-dd hh:mm aa")
    }

    /**
     * Records the last review-request date on the server and calls completion only after that call
     * returns and a signed-in user exists.
     */
    fun saveRequestSent(completion: () -> Unit) {
        viewModelScope.launch {
            userRepo.getUser()?.run {
                appointmentsRepo.saveLastAppReviewDate(api_token)
                completion()
            }
        }
    }
}
