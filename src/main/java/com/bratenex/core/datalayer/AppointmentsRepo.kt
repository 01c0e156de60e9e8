/*
 * Wraps each appointment call on WebService in a suspend function that returns the response body
 * on NetworkResponse.Success and null otherwise, so callers only need a null check. The webService
 * field is set by dependency injection during construction, so every public method can use it
 * directly. Several calls stamp the request with the device's current time, formatted as text.
 * Every method except saveLastAppReviewDate reacts to failure by pushing true into
 * NetworkConnectivityManager.noConnection, so any subscriber to that stream hears about each
 * failed request.
 */
package com.bratenex.core.datalayer

import com.bratenex.core.App
import com.bratenex.core.NetworkConnectivityManager
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.net.NetworkResponse
import com.bratenex.core.net.WebService
import com.bratenex.core.net.models.Appointment
import com.bratenex.core.net.models.AppointmentsCountResponse
import com.bratenex.core.net.models.AvailableHoursResponse
import com.bratenex.core.net.models.BaseResponse
import com.bratenex.core.net.models.CancelAppointmentResponse
import com.bratenex.core.net.models.ConfirmAppointmentResponse
import com.bratenex.core.net.models.GetAppointmentsResponse
import com.bratenex.core.net.models.SaveAppointment
import com.bratenex.core.net.models.SaveAppointmentResponse
import com.bratenex.core.net.models.SendReminderResponse

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import khronos.Dates

/**
 * Sends appointment requests to the API; any unsuccessful response is reported as no connection
 */
class AppointmentsRepo {

    //region Properties
    @Inject
    lateinit var webService: WebService
    //endregion

    //region  ===== Initializers =====
    init {
        // Injection runs here on every construction; if it ever left webService unset, the first
        // call would throw UninitializedPropertyAccessException, as with any unset lateinit
        // property.
        CoreInjectHelper.provideCoreComponent(App.instance).inject(this)
    }
    //endregion

    //region ===== Public =====

    suspend fun createAppointment(saveAppointment: SaveAppointment, apiToken: String): SaveAppointmentResponse? {
        // The query map and the request body are both derived from the same SaveAppointment and
        // sent together in one request.
        val response = webService.saveAppointmentAsClient(
                apiToken, saveAppointment.getQueryMap(), saveAppointment.toCreateAppointment())

        return when (response) {
            is NetworkResponse.Success -> response.body
            else -> {
                // Any NetworkResponse variant other than Success ends up here, whatever caused it.
                // The same pattern repeats in each method below.
                NetworkConnectivityManager.noConnection.onNext(true)
                null
            }
        }
    }

    suspend fun getAppointmentsCount(apiToken: String): AppointmentsCountResponse? {
        // A new SimpleDateFormat is built per call because the class is not thread-safe. "hh" with
        // "a" gives a 12-hour clock, so 14:05 is written as "02:05 PM". Locale.US keeps the AM/PM
        // marker in English whatever the device locale is.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.US)
        val currentDate = simpleDateFormat.format(Date())

        val response = webService.getAppointmentsCount(apiToken, currentDate)
        return when (response) {
            is NetworkResponse.Success -> response.body
            else -> {
                NetworkConnectivityManager.noConnection.onNext(true)
                null
            }
        }
    }

    suspend fun getAppointments(apiToken: String, offset: Int, limit: Int, currentDate: String): GetAppointmentsResponse? {
        // Paging by offset and limit; the two week-range arguments are passed as null so that only
        // paging applies.
        val response = webService.getAppointmentsList(apiToken, currentDate, offset, limit, null, null)
        return when (response) {
            is NetworkResponse.Success -> response.body
            else -> {
                NetworkConnectivityManager.noConnection.onNext(true)
                null
            }
        }
    }

    suspend fun getAppointmentsForCalendar(apiToken: String, weeksBefore: Int, weeksAfter: Int, currentDate: String): GetAppointmentsResponse? {
        // The reverse of getAppointments: offset and limit are null, and the window is given in
        // weeks before and after currentDate.
        val response = webService.getAppointmentsList(apiToken, currentDate, null, null, weeksBefore, weeksAfter)
        return when (response) {
            is NetworkResponse.Success -> response.body
            else -> {
                NetworkConnectivityManager.noConnection.onNext(true)
                null
            }
        }
    }

    suspend fun sendUnconfirmedReminder(apiToken: String, appointment: Appointment): SendReminderResponse? {
        // The reminder request needs both the appointment's client_id and its id.
        val response = webService.sendUnconfirmedReminder(apiToken, appointment.client_id, appointment.id)
        return when (response) {
            is NetworkResponse.Success -> response.body
            else -> {
                NetworkConnectivityManager.noConnection.onNext(true)
                null
            }
        }
    }

    suspend fun confirmAppointment(apiToken: String, appointment: Appointment): ConfirmAppointmentResponse? {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.US)
        val currentDate = simpleDateFormat.format(Date())

        // The confirmation is stamped with the current time, in the same 12-hour format as
        // getAppointmentsCount.
        val response = webService.confirmAppointment(apiToken, appointment.id, currentDate, null, null)
        return when (response) {
            is NetworkResponse.Success -> response.body
            else -> {
                NetworkConnectivityManager.noConnection.onNext(true)
                null
            }
        }
    }

    suspend fun cancelAppointment(apiToken: String, appointment: Appointment, cancelType: String, cancelRecurring: Int?): CancelAppointmentResponse? {
        // A null cancelRecurring is sent as 0. The last argument is always 0 from this method.
        val response = webService.cancelAppointment(
                apiToken, appointment.id, cancelType, cancelRecurring ?: 0, 0)
        return when (response) {
            is NetworkResponse.Success -> response.body
            else -> {
                NetworkConnectivityManager.noConnection.onNext(true)
                null
            }
        }
    }

    suspend fun saveAppointmentService(apiToken: String, body: Map<String, String>): BaseResponse? {
        val response = webService.saveAppointmentService(apiToken, body)
        return when (response) {
            is NetworkResponse.Success -> response.body
            else -> {
                NetworkConnectivityManager.noConnection.onNext(true)
                null
            }
        }
    }

    /**
     * Default values are evaluated at each call, so a caller that omits start_date gets today's
     * date as yyyy-MM-dd at call time. months_check defaults to 1.
     */
    suspend fun getUnavailableDates(apiToken: String,
                                    stylistId: Long,
                                    serviceDuration: Int,
                                    appointmentId: Int?,
                                    start_date: String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Dates.today),
                                    months_check: Int = 1): ArrayList<String>? {
        val response = webService.getUnavailableDates(apiToken, stylistId, serviceDuration, appointmentId, start_date, months_check)
        return when (response) {
            is NetworkResponse.Success -> response.body
            else -> {
                NetworkConnectivityManager.noConnection.onNext(true)
                null
            }
        }
    }

    suspend fun getAvailableHours(apiToken: String,
                                  stylistId: Long,
                                  date: String,
                                  serviceDuration: Int,
                                  appointmentId: Int?): AvailableHoursResponse? {
        // date is the day being queried, while current_datetime records the moment of the request
        // in the 12-hour format used elsewhere in this class.
        val current_datetime = SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.US).format(Dates.today)
        val response = webService.getAvailableHours(apiToken, stylistId, date, serviceDuration,
                1, appointmentId, current_datetime)
        return when (response) {
            is NetworkResponse.Success -> response.body
            else -> {
                NetworkConnectivityManager.noConnection.onNext(true)
                null
            }
        }
    }

    suspend fun saveLastAppReviewDate(apiToken: String){
        // The result is discarded and no failure is reported to noConnection, unlike every other
        // method here.
        webService.saveLastAppReviewDate(apiToken)
    }
    //endregion

}
