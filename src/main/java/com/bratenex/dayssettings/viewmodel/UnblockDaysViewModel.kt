/*
 * Loads, saves and deletes a user's exception days through UserRepo and exposes the results as
 * LiveData for a screen to observe. Each public method starts a coroutine in viewModelScope,
 * fetches the current user, stops quietly if there is none, and otherwise passes user.api_token to
 * the matching repository call. A response with its error flag set puts its message into error. A
 * successful save or delete reloads the list through getExceptionDays.
 */
package com.bratenex.dayssettings.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bratenex.core.App
import com.bratenex.core.toBoolean
import com.bratenex.core.datalayer.UserRepo
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.net.models.day.ExceptionDay
import com.bratenex.core.net.models.day.SaveExceptionDays
import com.bratenex.dayssettings.depinjection.DaggerDaysSettingsComponent

import java.util.Calendar

import javax.inject.Inject

import kotlinx.coroutines.async

class UnblockDaysViewModel: ViewModel() {

    @Inject
    lateinit var userRepo: UserRepo

    val exceptionDays = MutableLiveData<List<ExceptionDay>>()
    /**
     * Holds Calendar day-of-week constants (SUNDAY = 1 through SATURDAY = 7) for the weekdays
     * flagged in the work settings.
     */
    val disableDays = MutableLiveData<List<Int>>()
    /**
     * Set to true while a fetch, save or delete runs and back to false at its end; getWorkSettings
     * never changes it.
     */
    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<String>()

    /**
     * Injection runs at construction, so userRepo is set before any public method can touch it.
     */
    init {
        DaggerDaysSettingsComponent.builder()
            .coreComponent(CoreInjectHelper.provideCoreComponent(App.getInstance()))
            .build()
            .inject(this)
    }

    fun getExceptionDays() {
        viewModelScope.async {
            loading.value = true
            // Without a user only loading is reset; neither error nor exceptionDays is posted.
            val user = userRepo.getUser() ?: kotlin.run {
                loading.value = false
                return@async
            }
            val response = userRepo.getExceptionDays(user.api_token)
            // A null response leaves exceptionDays and error untouched.
            response?.let {
                if (it.error) {
                    error.value = it.message
                } else {
                    exceptionDays.value = it.days
                }
            }
            loading.value = false
        }.start()
    }

    /**
     * Builds disableDays in Monday-to-Sunday order from the flags for which toBoolean() is true,
     * e.g. monday and saturday set gives [2, 7]. If there is no user or the settings are null,
     * nothing is posted.
     */
    fun getWorkSettings() {
        viewModelScope.async {
            val user = userRepo.getUser() ?: kotlin.run {
                return@async
            }
            val workSettings = userRepo.getWorkSettings(user.api_token)
            workSettings?.let {
                val daysOff = mutableListOf<Int>()
                if (it.monday.toBoolean())
                    daysOff.add(Calendar.MONDAY)
                if (it.tuesday.toBoolean())
                    daysOff.add(Calendar.TUESDAY)
                if (it.wednesday.toBoolean())
                    daysOff.add(Calendar.WEDNESDAY)
                if (it.thursday.toBoolean())
                    daysOff.add(Calendar.THURSDAY)
                if (it.friday.toBoolean())
                    daysOff.add(Calendar.FRIDAY)
                if (it.saturday.toBoolean())
                    daysOff.add(Calendar.SATURDAY)
                if (it.sunday.toBoolean())
                    daysOff.add(Calendar.SUNDAY)
                disableDays.value = daysOff
            }
        }.start()
    }

    fun saveExceptionDay(dates: List<String>) {
        viewModelScope.async {
            loading.value = true
            val user = userRepo.getUser() ?: kotlin.run {
                loading.value = false
                return@async
            }
            val response = userRepo.saveExceptionDay(user.api_token, dates)
            response?.let {
                if (it.error) {
                    error.value = it.message
                } else {
                    // Reloads from the server so that exceptionDays shows the saved dates.
                    getExceptionDays()
                }
            }
            loading.value = false
        }.start()
    }

    fun saveExceptionDays(dates: SaveExceptionDays) {
        viewModelScope.async {
            loading.value = true
            val user = userRepo.getUser() ?: kotlin.run {
                loading.value = false
                return@async
            }
            val response = userRepo.saveExceptionDays(user.api_token, dates)
            response?.let {
                if (it.error) {
                    error.value = it.message
                } else {
                    getExceptionDays()
                }
            }
            loading.value = false
        }.start()
    }

    fun deleteExceptionDay(dates: List<String>) {
        viewModelScope.async {
            loading.value = true
            val user = userRepo.getUser() ?: kotlin.run {
                loading.value = false
                return@async
            }
            val response = userRepo.deleteExceptionDay(user.api_token, dates)
            response?.let {
                if (it.error) {
                    error.value = it.message
                } else {
                    getExceptionDays()
                }
            }
            loading.value = false
        }.start()
    }
}
