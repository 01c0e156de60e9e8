/*
 * Loads a signed-in user's appointments from the repository and publishes them, plus progress,
 * reminder, confirmation and cancellation signals, through LiveData for a fragment to observe.
 * fetchAppointments reads the user's api_token, then branches on type. For "today" it publishes
 * the items of today's single day group. Otherwise it flattens each day group into a date header
 * string followed by that day's items, then advances the paging offset. The reminder and confirm
 * actions reload the list afterwards when type is "today", and reset restores the paging state
 * before a fresh load.
 */
package com.bratenex.appointment.ui.fragments.listappointments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratenex.appointment.depinjection.DaggerAppointmentsComponent
import com.bratenex.core.App
import com.bratenex.core.formatToDate
import com.bratenex.core.formatToString
import com.bratenex.core.isToday
import com.bratenex.core.datalayer.AppointmentsRepo
import com.bratenex.core.datalayer.ClientsRepo
import com.bratenex.core.datalayer.UserRepo
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.net.models.Appointment
import javax.inject.Inject
import khronos.Dates
import kotlinx.coroutines.async

class ListAppointmentsViewModel : ViewModel() {

    /**
     * Typed as List<Any> because paged mode mixes String date headers with appointment items in
     * one list.
     */
    private val _appointments = MutableLiveData<List<Any>>()
    private val _loading = MutableLiveData<Boolean>()
    private val _reminderSent = MutableLiveData<Boolean>()
    private val _showLoadingProgressBar = MutableLiveData<Boolean>()
    private val _removedAppointment = MutableLiveData<Appointment>()
    private val _confirmedAppointment = MutableLiveData<Appointment>()

    /**
     * Advances by limit after each paged (non-today) load, so with limit 20 it goes 0, 20, 40.
     */
    var offset = 0

    var limit = 20

    var appointmentsRequested = false

    var listEnded = false

    /**
     * Reset all pagination indices
     */
    fun reset() {
        this.offset = 0
        this.limit = 20
        this.listEnded = false
        this.fetchingAppointments = false
        this.appointmentsRequested = false
        // Posting an empty list clears what observers show before the next fetch.
        this._appointments.postValue(arrayListOf())
    }

    val appointments: LiveData<List<Any>>
        get() = _appointments

    val loading: LiveData<Boolean>
        get() = _loading

    val reminderSent: LiveData<Boolean>
        get() = _reminderSent

    val showLoadingProgressBar: LiveData<Boolean>
        get() = _showLoadingProgressBar

    val removedAppointment: LiveData<Appointment>
        get() = _removedAppointment

    val confirmedAppointment: LiveData<Appointment>
        get() = _confirmedAppointment

    @Inject
    lateinit var appointmentsRepo: AppointmentsRepo

    @Inject
    lateinit var userRepo: UserRepo

    @Inject
    lateinit var clientsRepo: ClientsRepo

    /**
     * "today" selects the today branch in fetchAppointments; any other value, or null, selects
     * paged mode.
     */
    private var type: String? = null

    fun setType(type: String) {
        this.type = type
    }


    init {
        DaggerAppointmentsComponent.builder()
            .coreComponent(CoreInjectHelper.provideCoreComponent(App.instance))
            .build()
            .inject(this)
    }


    private var fetchingAppointments = false

    /**
     * Fetch Appointments according to type
     */
    fun fetchAppointments(showLoadingProgressBar: Boolean) {
        // Drops a call while a fetch is in flight; every response branch below clears the flag
        // again.
        if (fetchingAppointments) {
            return
        }
        fetchingAppointments = true
        _showLoadingProgressBar.postValue(showLoadingProgressBar)
        viewModelScope.async {
            val user = userRepo.getUser()
            // The current time is passed to getAppointments as a "yyyy-MM-dd hh:mm a" string.
            val today = Dates.today.formatToString("yyyy-MM-dd hh:mm a")
            val res = appointmentsRepo.getAppointments(user?.api_token!!, offset, limit, today)
            if (res != null) {
                appointmentsRequested = true
                // Today mode leaves offset unchanged, so repeated loads request the same window.
                if (type == "today") {
                    val todayAppointments =
                        res.appointments_new.filter { it.isToday() }
                    // Only an exact single match is shown: zero or two today groups give null, and
                    // the list keeps its old value.
                    val appoints =
                        if (todayAppointments.size == 1)
                            todayAppointments[0]
                        else
                            null
                    if (appoints != null) {
                        appoints.items?.let {
                            _appointments.postValue(it.toMutableList())
                        }
                    }
                    _showLoadingProgressBar.postValue(false)
                    fetchingAppointments = false
                } else {
                    val newAppointments = arrayListOf<Any>()
                    res.appointments.forEach { dailyAppointment ->
                        val date = dailyAppointment.date.formatToDate("yyyy-MM-dd")?.formatToString("d MMM, yyyy")
                        if (date != null) {
                            newAppointments.add(date)
                        }
                        newAppointments.addAll(dailyAppointment.items)
                    }
                    // Moves the window forward by one page, so the next call requests the
                    // following page.
                    offset += limit
                    _showLoadingProgressBar.postValue(false)
                    // Posts only this page's rows, not a running total, so observers must append
                    // them to what they already hold.
                    _appointments.postValue(newAppointments)
                    fetchingAppointments = false
                }
            } else {
                // No answer: the progress bar goes and the next fetch may run.
                _showLoadingProgressBar.postValue(false)
                fetchingAppointments = false
            }
        }.start()
    }

    /**
     * Send Unconfirmed Appointment Reminder
     */
    fun sendUnconfirmedReminder(appointment: Appointment) {
        _loading.postValue(true)
        viewModelScope.async {
            val user = userRepo.getUser()
            appointmentsRepo.sendUnconfirmedReminder(user?.api_token!!, appointment)

            // Reloads today's list from offset 0 with limit 10. The reload is skipped if a fetch
            // is still running.
            if (type == "today") {
                offset = 0
                limit = 10
                fetchAppointments(false)
            }
            // Clears loading on success. If the block throws, the completion handler attached to
            // the job posts false instead.
            _loading.postValue(false)
            _reminderSent.postValue(true)
        }.also { job -> job.invokeOnCompletion { cause -> if (cause != null) _loading.postValue(false) } }.start()
    }

    /**
     * Confirm an appointment
     */
    fun confirmAppointment(appointment: Appointment) {
        _loading.postValue(true)
        viewModelScope.async {
            val user = userRepo.getUser()
            appointmentsRepo.confirmAppointment(user?.api_token!!, appointment)
            // Sets the status locally after the repository call succeeds, then posts the same
            // object so observers can refresh that row.
            appointment.status = "confirmed"
            _confirmedAppointment.postValue(appointment)
            if (type == "today") {
                offset = 0
                limit = 10
                fetchAppointments(false)
            }
            _loading.postValue(false)
        }.also { job -> job.invokeOnCompletion { cause -> if (cause != null) _loading.postValue(false) } }.start()

    }

    fun cancelAppointment(cancelType: String?, appointment: Appointment, cancelRecurring: Int?) {
        _loading.postValue(true)
        viewModelScope.async {
            val user = userRepo.getUser()
            // cancelType is forced non-null here, while cancelRecurring is passed to the
            // repository as given.
            appointmentsRepo.cancelAppointment(user?.api_token!!, appointment, cancelType!!, cancelRecurring)
            _removedAppointment.postValue(appointment)
            _loading.postValue(false)
        }.also { job -> job.invokeOnCompletion { cause -> if (cause != null) _loading.postValue(false) } }.start()
    }
}
