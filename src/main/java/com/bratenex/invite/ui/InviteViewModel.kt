/*
 * Holds the invite screen's state as LiveData that background coroutines update. On construction
 * it injects its repositories and then loads the stored user and that user's saved invite message.
 * Each action first reads the user from UserRepo and passes its api_token to ClientsRepo, and a
 * missing user ends the action without posting an error. Sending an invite has two steps: the API
 * registers the number, and only a non-error reply leads to the SMS request.
 */
package com.bratenex.invite.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bratenex.core.App
import com.bratenex.core.getString
import com.bratenex.core.datalayer.ClientsRepo
import com.bratenex.core.datalayer.UserRepo
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.room.models.User
import com.bratenex.invite.R
import com.bratenex.invite.di.DaggerInviteComponent

import javax.inject.Inject

import kotlinx.coroutines.async

class InviteViewModel : ViewModel() {

    @Inject
    lateinit var clientsRepo: ClientsRepo

    @Inject
    lateinit var userRepo: UserRepo

    val user = MutableLiveData<User>()
    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<String>()
    val inviteText = MutableLiveData<String>()

    init {
        // Injection has to run before fetchUser, because fetchUser's coroutine reads the lateinit
        // repositories.
        DaggerInviteComponent.builder()
            .coreComponent(CoreInjectHelper.provideCoreComponent(App.getInstance()))
            .build()
            .inject(this)

        fetchUser()
    }

    fun fetchUser() {
        viewModelScope.async {
            loading.postValue(true)

            // With no stored user, loading is cleared so the screen does not stay busy, and
            // nothing else is posted.
            val user = userRepo.getUser() ?: run {
                loading.postValue(false)
                return@async
            }
            this@InviteViewModel.user.postValue(user)

            val invitesResponse = clientsRepo.getInvitesMessage(user.api_token, user.id)
            // A null response posts nothing but the final loading reset, and an error reply posts
            // its message instead of invite text.
            invitesResponse?.let { response ->
                if (response.error)
                    error.postValue(response.message)
                else
                    inviteText.postValue(response.invites_message.text)

            }

            loading.postValue(false)
        }.start()
    }

    fun saveInvitesMessage(text: String) {
        viewModelScope.async {
            val user = userRepo.getUser() ?: return@async

            val response = clientsRepo.saveInvitesMessage(user.api_token, user.id, text)
            // Success posts nothing, and a null response is reported with the no-internet string.
            response?.let {
                if (it.error)
                    error.postValue(it.message)
            } ?: run {
                error.postValue(getString(R.string.no_internet_connection))
            }
        }.start()
    }

    fun sendInviteToAPI(number: String, message: String) {
        viewModelScope.async {
            val user = userRepo.getUser() ?: return@async

            // The API gets the trimmed number, while sendSMS receives it untrimmed and trims it
            // itself.
            val response = clientsRepo.sendInvite(user.api_token, number.trim())
            response?.let {
                if (it.error)
                    error.postValue(it.message)
                else
                    sendSMS(number, message)
            } ?: run {
                error.postValue(getString(R.string.no_internet_connection))
            }

        }.start()
    }

    private fun sendSMS(contactNumber: String, smsMessage: String) {
        viewModelScope.async {
            loading.postValue(true)

            val user = userRepo.getUser() ?: run {
                loading.postValue(false)
                return@async
            }

            val response = clientsRepo.sendSMS(user.api_token, contactNumber.trim(), smsMessage)
            // Loading is cleared on every path: missing user, reply, or null reply.
            response?.let {
                loading.postValue(false)

                if (it.error) {
                    error.postValue(it.message)
                }
            } ?: run {
                loading.postValue(false)
                error.postValue(getString(R.string.no_internet_connection))
            }
        }.start()
    }

}
