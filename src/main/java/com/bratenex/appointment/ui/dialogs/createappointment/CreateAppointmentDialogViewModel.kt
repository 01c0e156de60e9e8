/*
 * Backs the create-appointment dialog: it holds the chosen date, client, services, duration, cost,
 * notes and appointment type as private mutable state exposed as read-only LiveData, and turns
 * them into one SaveAppointment request. The init block injects the repositories, then loads the
 * user, stylist information and settings in a coroutine. setDate snaps a picked time to the slot
 * grid and the day's listed hours. setServices, addDuration and removeDuration all funnel through
 * calculateTotal to refresh duration and cost. attemptToCreateAppointment validates by type, may
 * write a device calendar event, sends the request and reports through errorMessage, loading and
 * appointmentSaved.
 */
package com.bratenex.appointment.ui.dialogs.createappointment

import android.Manifest
import android.content.ContentValues
import android.content.pm.PackageManager
import android.provider.CalendarContract
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratenex.appointment.R
import com.bratenex.appointment.depinjection.DaggerAppointmentsComponent
import com.bratenex.core.App
import com.bratenex.core.formatToDate
import com.bratenex.core.formatToString
import com.bratenex.core.getCurrencyFormat
import com.bratenex.core.datalayer.AppointmentsRepo
import com.bratenex.core.datalayer.ClientsRepo
import com.bratenex.core.datalayer.ServicesRepo
import com.bratenex.core.datalayer.UserRepo
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.models.AppointmentDetailsModel
import com.bratenex.core.models.ServiceNew
import com.bratenex.core.net.models.GetStylistInformation
import com.bratenex.core.net.models.SaveAppointment
import com.bratenex.core.room.models.Client
import com.bratenex.core.room.models.Service
import com.bratenex.core.room.models.Settings
import com.bratenex.core.room.models.User
import com.bratenex.core.utils.CalendarUtils
import com.bratenex.core.utils.Constants
import com.bratenex.core.utils.DateUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject
import kotlin.math.sign
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Repositories are field-injected inside init, so every member that reads them depends on
 * construction having finished.
 */
class CreateAppointmentDialogViewModel : ViewModel() {

    /**
     * Supplies the user, stylist information and settings; the user's api_token and id are passed
     * to every network call made here.
     */
    @Inject
    lateinit var userRepo: UserRepo

    @Inject
    lateinit var servicesRepo: ServicesRepo

    @Inject
    lateinit var clientsRepo: ClientsRepo

    /**
     * Used both for the available-hours lookup in setDate and for the final createAppointment
     * call.
     */
    @Inject
    lateinit var appointmentsRepo: AppointmentsRepo

    private val _date: MutableLiveData<Date> = MutableLiveData()
    private val _client: MutableLiveData<Client> = MutableLiveData()
    private val _services: MutableLiveData<List<Service>> = MutableLiveData()
    /**
     * Minutes: the sum of each service's duration times qty, plus additionalDuration.
     */
    private val _duration: MutableLiveData<Int> = MutableLiveData()
    /**
     * Holds an already formatted currency string, not a number.
     */
    private val _totalCost: MutableLiveData<String> = MutableLiveData()
    private val _notes: MutableLiveData<String> = MutableLiveData()
    private val _appointmentSaved: MutableLiveData<Boolean> = MutableLiveData()
    private val _loading: MutableLiveData<Boolean> = MutableLiveData()
    private val _appointmentType: MutableLiveData<Constants.AppointmentType> = MutableLiveData()
    val date: LiveData<Date> get() = _date
    val client: LiveData<Client> get() = _client
    val totalCost: LiveData<String> get() = _totalCost
    val duration: LiveData<Int> get() = _duration
    /**
     * Step in minutes used by addDuration and removeDuration.
     */
    private val durationInterval = 15
    val services: LiveData<List<Service>>
        get() {
            // Seeds an empty list on first read so observers receive a list; postValue is
            // asynchronous, so value may still be null right after this returns.
            if (_services.value == null) _services.postValue(arrayListOf())
            return _services
        }
    val notes: LiveData<String> get() = _notes
    val appointmentSaved: LiveData<Boolean> get() = _appointmentSaved
    val loading: LiveData<Boolean> get() = _loading
    /**
     * Null means not recurring; attemptToCreateAppointment maps it to recurring "0".
     */
    private var recurringData: HashMap<String, String>? = null

    /**
     * Filled by init's coroutine and kept null if the request returns null, in which case
     * getDepositFee returns 0.
     */
    private var stylistInformation: GetStylistInformation? = null
    private var user: User? = null
    private var settings: Settings? = null

    fun setRecurringData(recurringData: HashMap<String, String>?) {
        this.recurringData = recurringData
    }

    /**
     * minDuration is rebuilt from services in calculateTotal, while additionalDuration is the
     * manual extra that setServices resets.
     */
    private var minDuration = 0
    private var additionalDuration = 0

    init {
        // Injection has to come before the next line, which already reads servicesRepo.
        DaggerAppointmentsComponent.builder()
            .coreComponent(CoreInjectHelper.provideCoreComponent(App.getInstance()))
            .build().inject(this)
        _totalCost.postValue(0L.getCurrencyFormat(servicesRepo.getCurrency()))
        _duration.postValue(0)
        _appointmentType.postValue(Constants.AppointmentType.CLIENT)
        // The user is loaded first because its api_token and id feed the stylist information,
        // profile and services requests that follow.
        viewModelScope.async {
            user = userRepo.getUser()
            val information: GetStylistInformation? =
                userRepo.getStylistInformation(user?.api_token!!, user!!.id)
            // A null response leaves any earlier stylistInformation in place.
            if (information != null) {
                stylistInformation = information
            }
            settings = userRepo.getSettings()
            userRepo.fetchUserProfile(user?.api_token!!)
            servicesRepo.fetchServices(user?.api_token)
        }.start()
    }

    /**
     * With force the date is posted unchanged; otherwise it is rounded down to the slot size and,
     * when it lies strictly inside the day's listed hours, moved to the first listed hour at or
     * after it. Missing settings or user post the raw date, and a null hours response posts the
     * rounded one.
     */
    fun setDate(mDate: Date, force: Boolean) {
        if (!force) {
            var date = mDate
            viewModelScope.async {
                val settings = userRepo.getSettings() ?: run {
                    _date.postValue(mDate)
                    return@async
                }
                val calendar = Calendar.getInstance()
                calendar.time = date
                val min = calendar.get(Calendar.MINUTE)
                // Integer division floors the minute to the slot grid, e.g. slot 15 and minute 37
                // give 37 / 15 = 2, so 30; a slot size of zero or less sets the minute to 0.
                calendar.set(
                    Calendar.MINUTE, if (settings.default_slot_time > 0)
                        min / settings.default_slot_time * settings.default_slot_time
                    else
                        0
                )
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                val user = userRepo.getUser()
                if (user == null) {
                    _date.postValue(mDate)
                    return@async
                }
                // The query uses the original date, not the rounded calendar time.
                val resp = appointmentsRepo.getAvailableHours(
                    user.api_token,
                    user.id, date.formatToString(), 0, null
                ) ?: run {
                    _date.postValue(calendar.time)
                    return@async
                }
                // Free and taken hours are merged, so snapping considers every slot of the day
                // whether booked or not.
                val tempDateList = arrayListOf<String>()
                resp.free_hours?.let { tempDateList.addAll(it) }
                resp.taken_hours?.let { tempDateList.addAll(it) }
                val timeList = DateUtils.sortTimeList(tempDateList)
                val dateList = arrayListOf<Date?>()
                // Each time string is prefixed with the date and parsed with a 12-hour pattern;
                // results are nullable and the null-safe checks below count null as neither before
                // nor after.
                timeList.forEach {
                    dateList.add(
                        "${date.formatToString()} $it".formatToDate(
                            "yyyy-MM-dd hh:mm aa"
                        )
                    )
                }
                // Both flags must end up true, meaning the rounded time has a slot before it and
                // one after it; otherwise the rounded time is posted as is.
                var foundMinTime = false
                var foundMaxTime = false
                dateList.forEach {
                    if (it?.before(calendar.time) == true) {
                        foundMinTime = true
                    }
                }
                dateList.forEach {
                    if (it?.after(calendar.time) == true) {
                        foundMaxTime = true
                    }
                }
                // Within the day's slot range, snap to the first slot at or after the rounded time
                var closestTime: Date? = null
                if (foundMinTime && foundMaxTime) {
                    // The last slot is never chosen. Example: slots 9:00, 9:30, 10:00 with rounded
                    // time 9:15 give 9:30; a rounded 9:30 stays 9:30 because "not after" includes
                    // equality.
                    dateList.forEachIndexed { index, it ->
                        if (index < dateList.size - 1) {
                            if (!calendar.time.after(it)
                                && closestTime == null) {
                                closestTime = it
                            }
                        }
                    }
                }
                _date.postValue(
                    if (closestTime == null) calendar.time else closestTime
                )
            }.start()
        } else {
            _date.postValue(mDate)
        }
    }

    fun setClient(client: Client?) {
        _client.postValue(client)
    }


    /**
     * Clearing additionalDuration first means a manual extra does not carry over to a new service
     * selection.
     */
    fun setServices(services: List<Service>) {
        additionalDuration = 0
        calculateTotal(services)
        _services.postValue(services)
    }

    fun setNotes(notes: String?) {
        _notes.postValue(notes)
    }

    fun getSelectedServices(): List<Service> {
        return _services.value ?: arrayListOf()
    }

    /**
     * Price and duration both scale by qty, e.g. one service priced 20, duration 30 and qty 2
     * gives a cost of 40 and 60 minutes, then additionalDuration is added to the posted duration.
     */
    private fun calculateTotal(mServices: List<Service>) {
        var totalPrice = 0.0
        mServices.forEach {
            totalPrice += it.price * it.qty
        }
        minDuration = 0
        mServices.forEach {
            minDuration += (it.duration * it.qty)
        }
        _duration.postValue(minDuration + additionalDuration)
        _totalCost.postValue(totalPrice.getCurrencyFormat(servicesRepo.getCurrency()))
    }

    /**
     * Recalculates only when services already have a value; otherwise the extra waits for the next
     * calculateTotal unless setServices clears it first.
     */
    fun addDuration() {
        additionalDuration += durationInterval
        _services.value?.let { calculateTotal(it) }
    }

    fun removeDuration() {
        // Decrements only while the shown duration is positive and above one interval: 30 becomes
        // 15 but 15 stays. additionalDuration can go below zero here, trimming service minutes
        // from the total.
        if (duration.value?.sign == 1 && (_duration.value ?: durationInterval) > durationInterval) {
            additionalDuration -= durationInterval
        }
        _services.value?.let { calculateTotal(it) }
    }


    private val _errorMessage: MutableLiveData<String> = MutableLiveData()
    val errorMessage: LiveData<String> get() = _errorMessage

    /**
     * Returns false until init's coroutine has loaded settings.
     */
    fun isSyncCalendarEnabled(): Boolean = settings?.sync_calendar == 1

    /**
     * Switching to personal fills empty or null notes with a default label; notes already typed
     * are kept.
     */
    fun setAppointmentType(appointmentType: Constants.AppointmentType) {
        this._appointmentType.postValue(appointmentType)
        if (appointmentType == Constants.AppointmentType.PERSONAL
            && (_notes.value == null || _notes.value?.isEmpty() == true)) {


            _notes.postValue(App.getInstance().resources.getString(R.string.personal_appt))
        }
    }

    val appointmentType: LiveData<Constants.AppointmentType> get() = this._appointmentType
    /**
     * PERMISSION_GRANTED is 0 and denied is -1, so the sum equals granted only when both read and
     * write calendar permissions are granted.
     */
    fun isCalendarPermissionEnabled(): Boolean {
        val writeCalendarAccess = ActivityCompat.checkSelfPermission(
            App.getInstance(),
            Manifest.permission.READ_CALENDAR
        ) + ContextCompat.checkSelfPermission(
            App.getInstance(), Manifest.permission.WRITE_CALENDAR
        )
        return writeCalendarAccess == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Client appointments need a client and at least one service and may get a calendar event;
     * personal ones need a manual duration and are sent as confirmed. A validation failure posts
     * errorMessage and returns before loading is set.
     */
    fun attemptToCreateAppointment(reminders: List<String> = arrayListOf()) {
        val newAppointment = SaveAppointment()
        if (_appointmentType.value == Constants.AppointmentType.CLIENT) {
            if (_client.value == null) {
                _errorMessage.postValue(
                    App.getInstance().resources.getString(R.string.please_select_a_client)
                )
                return
            }
            if (_services.value == null || _services.value?.isEmpty() == true) {
                _errorMessage.postValue(
                    App.getInstance().resources.getString(
                        R.string.please_select_a_service
                    )
                )
                return
            }

            // The calendar event is written before the server request, so it exists whatever that
            // request returns.
            if (isSyncCalendarEnabled() && isCalendarPermissionEnabled()) {
                val calendarID: Long? = CalendarUtils.getCalendarID()
                if (calendarID != null) {
                    newAppointment.calendarID = calendarID
                    writeEventInCalendar(calendarID)?.let {
                        newAppointment.eventID = it
                    }
                }
            }
            newAppointment.clientID = _client.value?.id
            newAppointment.personal = 0
        } else {
            // For personal appointments only the minutes added through addDuration count as a
            // chosen duration.
            if (additionalDuration == 0) {
                _errorMessage.postValue(
                    App.getInstance().resources.getString(R.string.please_select_duration)
                )
                return
            }
            newAppointment.status = "confirmed"
            newAppointment.personal = 1
        }
        _loading.postValue(true)
        newAppointment.userID = user?.id
        newAppointment.date = _date.value
        newAppointment.notes = _notes.value
        // Computed from the current services plus additionalDuration, the same sum calculateTotal
        // posts.
        var totalDuration = 0
        _services.value?.forEach {
            totalDuration += (it.duration * it.qty)
        }
        newAppointment.total_duration = totalDuration + additionalDuration
        _services.value?.let {
            newAppointment.services = it
        }
        newAppointment.recurringData = recurringData
        // Recurrence is sent as the strings "1" or "0" alongside the raw map.
        newAppointment.recurring = if (recurringData != null) "1" else "0"
        // joinToString's default separator yields values like "a, b".
        newAppointment.reminders = reminders.joinToString()
        // Only client appointments carry a deposit.
        if (newAppointment.personal == 0) {
            newAppointment.depositFee = getDepositFee(newAppointment.services)
        }

        // Each entry carries per-line totals: duration and price already multiplied by qty.
        _services.value?.let {
            newAppointment.services_new =
                it.map { ServiceNew(it.id, it.qty * it.duration, it.qty * it.price, it.qty) }
        }
        viewModelScope.async {
            // Cancellation is rethrown so the coroutine can still be cancelled; any other
            // exception becomes null and shows the generic error.
            val basicMessage = try {
                appointmentsRepo.createAppointment(newAppointment, user?.api_token!!)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
            _loading.postValue(false)
            if (basicMessage == null) {
                _errorMessage.postValue(
                    App.getInstance().resources.getString(R.string.something_went_wrong_try_again)
                )
                return@async
            }
            // A reply flagged as an error shows the server's own message; otherwise
            // appointmentSaved signals success.
            if (basicMessage.error) {
                _errorMessage.postValue(basicMessage.message)
            } else {
                _appointmentSaved.postValue(true)
            }
        }.start()
    }

    /**
     * A "fixed" deposit is the fee truncated to two decimals. Any other type treats the fee as a
     * percentage of the service total: total 80 and fee 25 give 2000, movePointLeft(2) makes
     * 20.00. RoundingMode.DOWN truncates toward zero.
     */
    private fun getDepositFee(services: List<Service>): Double {
        if (stylistInformation == null) {
            return 0.0
        }
        if (stylistInformation!!.policy.deposit_type == "fixed") {
            return BigDecimal(stylistInformation!!.policy.deposit_fee).setScale(
                2,
                RoundingMode.DOWN
            ).toDouble()
        }
        var totalCost = 0.0
        services.forEach { totalCost += (it.price * it.qty) }
        return BigDecimal.valueOf(totalCost).multiply(BigDecimal(stylistInformation!!.policy.deposit_fee)).movePointLeft(2)
            .setScale(2, RoundingMode.DOWN).toDouble()
    }

    /**
     * Selects the client whose id matches the details' clientId; zero or several matches leave the
     * client unchanged, since singleOrNull returns null in both cases.
     */
    fun setAppointmentDetails(appointmentDetailsModel: AppointmentDetailsModel) {
        viewModelScope.launch {
            clientsRepo.getClients(false).filter {
                it.id.toInt() == appointmentDetailsModel.appointmentDetailsObject.clientId
            }.singleOrNull()?.let {
                setClient(it)
            }
        }
    }

    /**
     * The event ends duration minutes after the start at 60000 ms per minute, e.g. 45 minutes adds
     * 2700000 ms. The title uses the client's names and the description the phone and comma-joined
     * service names; the value addEvent returns becomes the appointment's eventID.
     */
    private fun writeEventInCalendar(calendarId: Long): Long? {
        val event = ContentValues()
        event.put(CalendarContract.Events.DTSTART, _date.value!!.time)
        event.put(
            CalendarContract.Events.DTEND,
            _date.value!!.time + (_duration.value!!.toLong() * 60000)
        )
        event.put(
            CalendarContract.Events.TITLE,
            App.getInstance().resources.getString(
                R.string.calendar_event_title, _client.value?.first_name, _client.value?.last_name
            )
        )
        event.put(
            CalendarContract.Events.DESCRIPTION,
            App.getInstance().resources.getString(
                R.string.calendar_event_description, _client.value?.phone,
                _services.value?.map { it.name }?.joinToString()
            )
        )
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId)
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
        return CalendarUtils.addEvent(event)
    }
}
