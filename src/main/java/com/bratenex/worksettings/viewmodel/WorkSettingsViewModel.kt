/*
 * Backs the work settings screens. It loads the work settings and exception days, the user profile
 * and the service list into LiveData, and it sends edits to the server. Every write goes through
 * request. request reads the stored user for its api_token, runs the call, and then sets an error
 * message or reloads the work settings through getWorkSettings. The repositories come from
 * DaggerWorkSettingsComponent in init, so they are set before any public method runs.
 */
package com.bratenex.worksettings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bratenex.core.App
import com.bratenex.core.getString
import com.bratenex.core.toInt
import com.bratenex.core.datalayer.ServicesRepo
import com.bratenex.core.datalayer.UserRepo
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.net.models.BaseResponse
import com.bratenex.core.net.models.Profile
import com.bratenex.core.net.models.day.ExceptionDay
import com.bratenex.core.net.models.day.SaveExceptionDays
import com.bratenex.core.room.models.Service
import com.bratenex.core.room.models.Settings
import com.bratenex.core.room.models.WorkSettings
import com.bratenex.worksettings.R
import com.bratenex.worksettings.depinjection.DaggerWorkSettingsComponent
import com.bratenex.worksettings.model.BusinessHour

import javax.inject.Inject

import kotlinx.coroutines.launch

class WorkSettingsViewModel : ViewModel() {
    @Inject lateinit var servicesRepo: ServicesRepo
    @Inject lateinit var userRepo: UserRepo

    /**
     * Set only when both the work settings and the exception days load, so observers get the two
     * together or not at all.
     */
    private val _work = MutableLiveData<Pair<WorkSettings, List<ExceptionDay>>>()
    private val _settings = MutableLiveData<Settings>()
    private val _profile = MutableLiveData<Profile>()
    private val _services = MutableLiveData<List<Service>>()
    private val _serviceSave = MutableLiveData<Boolean>()
    private val _loading = MutableLiveData<Boolean>()
    private val _errorMessage = MutableLiveData<String?>()

    val work: LiveData<Pair<WorkSettings, List<ExceptionDay>>> get() = _work
    val settings: LiveData<Settings> get() = _settings
    val profile: LiveData<Profile> get() = _profile
    val services: LiveData<List<Service>> get() = _services
    val serviceSave: LiveData<Boolean> get() = _serviceSave
    val loading: LiveData<Boolean> get() = _loading
    val errorMessage: LiveData<String?> get() = _errorMessage

    /**
     * Injection runs in the constructor; no method below works before servicesRepo and userRepo
     * are assigned here.
     */
    init {
        DaggerWorkSettingsComponent.builder()
            .coreComponent(CoreInjectHelper.provideCoreComponent(App.getInstance()))
            .build()
            .inject(this)
    }

    /**
     * Work settings and exception days together; the work settings are also kept in Room.
     */
    fun getWorkSettings() = viewModelScope.launch {
        _loading.value = true
        val user = userRepo.getUser()
        // With no stored user, both calls are skipped, leaving work and days null and leading to
        // the error branch.
        val work = user?.let { userRepo.getWorkSettings(it.api_token) }
        val days = user?.let { userRepo.getExceptionDays(it.api_token) }
        if (work == null || days == null || days.error) {
            // The server message from days is shown when days exists and has one; otherwise the
            // no_internet_connection string is shown.
            _errorMessage.value = days?.message ?: getString(R.string.no_internet_connection)
        } else {
            // The result of this refresh is ignored; _work gets the values already read above.
            user.let { userRepo.fetchWorkSettings(it.api_token) }
            _work.value = work to days.days
        }
        // Cleared on both branches, so the spinner stops after a failure as well.
        _loading.value = false
    }

    fun fetchUserData() = viewModelScope.launch {
        // With no stored user, this returns silently: no loading flag and no error message.
        val user = userRepo.getUser() ?: return@launch
        // Null or error responses change nothing; settings and profile are each posted only when
        // present, independently of each other.
        userRepo.getUserProfile(user.api_token)?.takeIf { !it.error }?.let { response ->
            response.settings?.let { _settings.value = it }
            response.profile?.let { _profile.value = it }
        }
    }

    fun getAllServices() = viewModelScope.launch {
        val user = userRepo.getUser() ?: return@launch
        // Only a successful response posts services; failures keep the previous list.
        servicesRepo.getCategoryWithServices(user.api_token)?.takeIf { !it.error }?.let { _services.value = it.services }
    }

    /**
     * Each value goes as a string under the server's field name; withProfile is true, so a
     * successful save also refetches the user profile.
     */
    fun saveData(
        autoConfirm: String, recurringBook: String, preventBook: String, preventReschedule: String,
        hoursLimitActive: String, hoursLimit: String, slotTime: String, pause: String,
        futureDays: String, acceptNewClients: String, acceptNewClientsText: String
    ) = save(
        mapOf(
            "auto_confirm_appointments" to autoConfirm, "allow_recurring_book_client" to recurringBook,
            "prevent_clients_book" to preventBook, "prevent_clients_reschedule" to preventReschedule,
            "hours_limit_active" to hoursLimitActive, "hours_limit" to hoursLimit,
            "default_slot_time" to slotTime, "pause_between_appointments" to pause,
            "available_future_days" to futureDays, "accept_new_clients" to acceptNewClients,
            "accept_new_clients_text" to acceptNewClientsText
        ), true
    )

    /**
     * The flag is sent as the string of toInt(), the same encoding saveWorkingDays uses for
     * enabled and walkin.
     */
    fun saveOptimizeAppointmentScheduling(optimize: Boolean) =
        save(mapOf("optimize_scheduling" to optimize.toInt().toString()))

    /**
     * Field names come from hour.key. With the key monday, the fields are monday, monday_walkin,
     * monday_from, monday_to, monday_block_from and monday_block_to.
     */
    fun saveWorkingDays(hour: BusinessHour) = save(
        mapOf(
            hour.key to hour.enabled.toInt().toString(), "${hour.key}_walkin" to hour.walkin.toInt().toString(),
            "${hour.key}_from" to hour.convertDateToString(hour.startTime),
            "${hour.key}_to" to hour.convertDateToString(hour.endTime),
            "${hour.key}_block_from" to hour.convertDateToString(hour.startBlockTime),
            "${hour.key}_block_to" to hour.convertDateToString(hour.endBlockTime)
        )
    )

    /**
     * This and the next two wrappers rely on request for the token, the loading flag, the error
     * handling and the reload on success.
     */
    fun saveExceptionDay(dates: List<String>) = request { userRepo.saveExceptionDay(it, dates) }

    fun saveExceptionDays(dates: SaveExceptionDays) = request { userRepo.saveExceptionDays(it, dates) }

    fun deleteExceptionDay(dates: List<String>) = request { userRepo.deleteExceptionDay(it, dates) }

    /**
     * restricted is always sent as 1, whatever the service holds.
     */
    fun saveService(service: Service) = request { token ->
        val params = hashMapOf(
            "id" to "${service.id}", "name" to service.name, "price" to "${service.price}",
            "duration" to "${service.duration}", "active" to "${service.active}", "restricted" to "1",
            "category_id" to "${service.category_id}", "color_id" to "${service.color_id}",
            "description" to service.description
        )
        // Restriction flags are added under their own keys; a key equal to one above would replace
        // that value.
        service.restrictions.getServiceRestrictions().forEach { params[it.key] = it.enabled.toInt().toString() }
        // Only a successful save sets _serviceSave to true; nothing here sets it back to false.
        servicesRepo.saveService(token, params)?.also { if (!it.error) _serviceSave.value = true }
    }

    /**
     * On success with withProfile, fetchUserProfile finishes before request handles the response
     * and reloads the work settings.
     */
    private fun save(post: Map<String, String>, withProfile: Boolean = false) = request {
        userRepo.saveWorkSettings(it, post)?.also { response ->
            if (!response.error && withProfile) userRepo.fetchUserProfile(it)
        }
    }

    /**
     * Runs one request with the user's token; on success the work settings are read again.
     */
    private fun request(call: suspend (String) -> BaseResponse?) = viewModelScope.launch {
        _loading.value = true
        // With no stored user, the loading flag is cleared and nothing else happens: no error is
        // shown.
        val user = userRepo.getUser() ?: return@launch run { _loading.value = false }
        val response = call(user.api_token)
        // Cleared before the outcome is handled; on success getWorkSettings starts a new coroutine
        // that sets loading to true again.
        _loading.value = false
        when {
            // A null response counts as a connection failure.
            response == null -> _errorMessage.value = getString(R.string.no_internet_connection)
            response.error -> _errorMessage.value = response.message
            else -> getWorkSettings()
        }
    }
}
