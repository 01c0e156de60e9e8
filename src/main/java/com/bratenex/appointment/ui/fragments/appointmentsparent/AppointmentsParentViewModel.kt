/*
 * Screen-level state holder that loads the stored user and calls the appointment and client
 * repositories in viewModelScope coroutines, publishing results through LiveData. Each coroutine
 * begins with userRepo.getUser(). When no user is stored, most steps are skipped or fall through
 * to an error. Reading hasNoClients or appointmentsCount is not passive: every access of either
 * getter launches a new fetch. sendInvite and uploadContacts set loading around their network
 * work. sendInvite reports failures through errorMessage. A successful uploadContacts re-runs the
 * client fetch so hasNoClients updates.
 */
package com.bratenex.appointment.ui.fragments.appointmentsparent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratenex.appointment.R
import com.bratenex.appointment.depinjection.DaggerAppointmentsComponent
import com.bratenex.core.App
import com.bratenex.core.datalayer.AppointmentsRepo
import com.bratenex.core.datalayer.ClientsRepo
import com.bratenex.core.datalayer.UserRepo
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.formatNumber
import com.bratenex.core.getFirstName
import com.bratenex.core.getLastName
import com.bratenex.core.models.MyContacts
import com.bratenex.core.net.models.Contact
import com.bratenex.core.net.models.Counts
import com.bratenex.core.net.models.UploadClients
import com.bratenex.core.room.models.User
import javax.inject.Inject
import kotlinx.coroutines.async

class AppointmentsParentViewModel : ViewModel() {
    /**
     * The three repositories are assigned only by the injection in init; touching them before that
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var appointmentsRepo: AppointmentsRepo

    @Inject
    lateinit var clientsRepo: ClientsRepo

    @Inject
    lateinit var userRepo: UserRepo

    private val _counts = MutableLiveData<Counts>()
    private val _hasNoClients = MutableLiveData<Boolean>()
    /**
     * Public and mutable; each fetch that finds a stored user posts it here.
     */
    val user = MutableLiveData<User>()

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = _loading

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String>
        get() = _errorMessage

    /**
     * Each read of this property starts another fetchClients coroutine, while always returning the
     * same LiveData instance.
     */
    val hasNoClients: LiveData<Boolean>
        get() {
            fetchClients()
            return _hasNoClients
        }

    private fun fetchClients() {
        viewModelScope.async {
            userRepo.getUser()?.let {
                user.postValue(it)
                // Refreshes the remote client list first. If no user is stored, this step is
                // skipped but the local list below is still read.
                clientsRepo.fetchClients(it.api_token)
            }

            val list = clientsRepo.getClients()
            // A null list and an empty list both post true.
            _hasNoClients.postValue(list.isNullOrEmpty())
        }.start()
    }

    val appointmentsCount: LiveData<Counts>
        get() {
            // fetchAppointmentsCount starts its own coroutine and looks up the user again, so the
            // user is read twice per access.
            viewModelScope.async {
                userRepo.getUser()?.let {
                    user.postValue(it)
                }
                fetchAppointmentsCount()
            }.start()
            return _counts
        }

    fun fetchAppointmentsCount() {
        viewModelScope.async {
            val user = userRepo.getUser() ?: return@async
            // Posts only when both the response and its counts are non-null; otherwise _counts
            // keeps its last value.
            appointmentsRepo.getAppointmentsCount(user.api_token)?.counts?.let {
                _counts.postValue(it)
            }
        }.start()
    }

    fun sendInvite(contactNumber: String) {
        // Loading is set to true before the coroutine starts and cleared once the invite call
        // returns, whatever the outcome.
        _loading.postValue(true)
        viewModelScope.async {
            val user = userRepo.getUser()
            val response = user?.let { clientsRepo.sendInvite(it.api_token, contactNumber) }
            _loading.postValue(false)
            response?.also {
                // An error response with a message posts that message and stops. An error without
                // a message falls through to the generic message below.
                if (it.error) {
                    it.message?.let { message ->
                        _errorMessage.postValue(message)
                        return@async
                    }
                } else {
                    // On success, sends the invitation SMS, formatted with the user's first name.
                    // A non-null result ends the coroutine; a null result falls through.
                    clientsRepo.sendSMS(
                        user?.api_token!!,
                        contactNumber.trim(),
                        App.instance.resources.getString(R.string.stylist_invitation_text, user?.first_name)
                    )?.also {
                        return@async
                    }
                }
            }
            // Reached when there is no user, no invite response, an error with no message, or a
            // null SMS result.
            _errorMessage.postValue(App.instance.resources.getString(R.string.no_internet_connection))
        }.start()
    }

    /**
     * Contacts are mapped on the calling thread. Without a stored user nothing is uploaded and
     * loading is cleared.
     */
    fun uploadContacts(contacts: List<MyContacts>) {
        _loading.postValue(true)
        val clients = UploadClients(contacts.map {
            Contact(
                it.phone.formatNumber(),
                it.contactName.getFirstName(),
                it.contactName.getLastName()
            )
        })
        viewModelScope.async {
            userRepo.getUser()?.let {
                clientsRepo.uploadClients(clients, it.api_token)
                _loading.postValue(false)
                // Posts the number of contacts sent, not a count returned by the server. For
                // example, 3 contacts post 3.
                uploadedContacts.postValue(clients.clients.size)
                fetchClients()
            } ?: _loading.postValue(false)
        }.start()
    }

    val uploadedContacts = MutableLiveData<Int>()

    /**
     * Sits after every property initializer, so uploadedContacts and the backing LiveData exist
     * before injection runs.
     */
    init {
        DaggerAppointmentsComponent.builder()
            .coreComponent(CoreInjectHelper.provideCoreComponent(App.instance))
            .build()
            .inject(this)
    }
}
