/*
 * Loads, saves and deletes a user's blocked-out days, and publishes the outcome through three
 * LiveData fields for observers. Every call takes the same path: set loading, fetch the user from
 * UserRepo, call the repo with that user's api_token, then post either the response message to
 * error or the result, and finally clear loading. Write calls never edit blockedDays directly; on
 * success they re-run getBlockoutDays so the list is reloaded from the repo.
 */
package com.bratenex.dayssettings.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratenex.core.App
import com.bratenex.core.datalayer.UserRepo
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.net.models.day.BlockedDay
import com.bratenex.core.net.models.day.SaveBlockedDays
import com.bratenex.dayssettings.depinjection.DaggerDaysSettingsComponent
import kotlinx.coroutines.async
import javax.inject.Inject

class BlockoutDaysViewModel : ViewModel() {

    /**
     * Filled by the injection in init, so it is set before any public method can use it.
     */
    @Inject
    lateinit var userRepo: UserRepo

    val blockedDays = MutableLiveData<List<BlockedDay>>()
    val loading = MutableLiveData<Boolean>()
    /**
     * Set to the response's message whenever the repo reports an error; nothing here clears it
     * after a later success.
     */
    val error = MutableLiveData<String>()

    init {
        DaggerDaysSettingsComponent.builder().coreComponent(CoreInjectHelper.provideCoreComponent(App.instance)).build().inject(this)
    }

    fun getBlockoutDays() {
        viewModelScope.async {
            loading.value = true
            // With no stored user, the call ends here after clearing loading and posts no error.
            val user = userRepo.getUser() ?: run {
                loading.value = false
                return@async
            }
            // A null response leaves blockedDays and error unchanged; only loading is reset below.
            userRepo.getBlockoutDays(user.api_token)?.let {
                if (it.error) {
                    error.value = it.message
                } else {
                    blockedDays.value = it.days
                }
            }
            loading.value = false
        }.start()
    }

    fun saveBlockoutDay(dates: List<String>) {
        viewModelScope.async {
            loading.value = true
            val user = userRepo.getUser() ?: run {
                loading.value = false
                return@async
            }
            userRepo.saveBlockoutDay(user.api_token, dates)?.let {
                if (it.error) {
                    error.value = it.message
                } else {
                    getBlockoutDays()
                }
            }
            loading.value = false
        }.start()
    }

    /**
     * Same flow as saveBlockoutDay, but sends a single SaveBlockedDays object instead of a list of
     * date strings.
     */
    fun saveBlockoutDays(dates: SaveBlockedDays) {
        viewModelScope.async {
            loading.value = true
            val user = userRepo.getUser() ?: run {
                loading.value = false
                return@async
            }
            userRepo.saveBlockoutDays(user.api_token, dates)?.let {
                if (it.error) {
                    error.value = it.message
                } else {
                    getBlockoutDays()
                }
            }
            loading.value = false
        }.start()
    }

    /**
     * Removes the given dates; on success the list is reloaded, as the save methods do.
     */
    fun deleteBlockoutDay(dates: List<String>) {
        viewModelScope.async {
            loading.value = true
            val user = userRepo.getUser() ?: run {
                loading.value = false
                return@async
            }
            userRepo.deleteBlockoutDay(user.api_token, dates)?.let {
                if (it.error) {
                    error.value = it.message
                } else {
                    getBlockoutDays()
                }
            }
            loading.value = false
        }.start()
    }
}
