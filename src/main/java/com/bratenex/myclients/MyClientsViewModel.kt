/*
 * Holds the state for a stylist's client list and for one client's detail screen, and exposes each
 * result as LiveData for the UI to observe. On creation it injects three repositories through a
 * Dagger component, then starts loading the notification settings and the current user. Most
 * public methods launch a coroutine in viewModelScope that reads the stored user and passes its
 * api_token to a repository call. Each then posts data, or posts a message to error, and many
 * report a null response as no internet connection. The paged client list is rebuilt whenever the
 * search text or the blocked flag changes, while appointment history pages through offset, limit
 * and ended.
 */
package com.bratenex.myclients

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.liveData
import com.bratenex.core.App
import com.bratenex.core.formatNumber
import com.bratenex.core.getFirstName
import com.bratenex.core.getLastName
import com.bratenex.core.getString
import com.bratenex.core.toBoolean
import com.bratenex.core.datalayer.AppointmentsRepo
import com.bratenex.core.datalayer.ClientsRepo
import com.bratenex.core.datalayer.UserRepo
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.models.MyContacts
import com.bratenex.core.net.models.Appointment
import com.bratenex.core.net.models.Contact
import com.bratenex.core.net.models.GroupClientsResponse
import com.bratenex.core.net.models.NotificationSettings
import com.bratenex.core.net.models.Orders
import com.bratenex.core.net.models.UploadClients
import com.bratenex.core.room.models.Client
import com.bratenex.core.room.models.User
import com.bratenex.core.room.models.UserWithProfessions
import com.bratenex.myclients.R
import com.bratenex.myclients.data.ClientsPagingSource
import com.bratenex.myclients.data.ClientsUIModel
import com.bratenex.myclients.depinjection.DaggerMyClientsComponent
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * App.instance must already be set when this is constructed, because init builds the Dagger
 * component from it.
 */
class MyClientsViewModel : ViewModel() {

    @Inject
    lateinit var clientsRepo: ClientsRepo

    @Inject
    lateinit var appointmentsRepo: AppointmentsRepo

    @Inject
    lateinit var userRepo: UserRepo

    /**
     * Assigned with value, not postValue, inside viewModelScope, and stays empty when no user is
     * stored.
     */
    val currentUser = MutableLiveData<User>()

    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<String>()
    val client = MutableLiveData<Client>()
    val clientNote = MutableLiveData<String>()
    val clientAppointments = MutableLiveData<List<Appointment>>()
    val clientCancelAppointments = MutableLiveData<List<Appointment>>()
    val clientPayments = MutableLiveData<List<Orders>>()
    /**
     * Filled by getIndex with the history total, the canceled total and, when payment details
     * exist, the order count, so it holds two or three entries.
     */
    val index = MutableLiveData<List<Int>>()
    val userWithProfessions = MutableLiveData<UserWithProfessions>()
    /**
     * Only sendSMS posts here, for a server-side error; a missing response goes to error instead.
     */
    val errorDialog = MutableLiveData<String>()
    /**
     * Toggled only by getAppointmentsHistory, separately from loading.
     */
    val showLoadingProgressBar = MutableLiveData<Boolean>()
    /**
     * Stays null until fetchWorkSettings finishes, and saveNotificationSettings changes it only
     * once it has loaded.
     */
    var notificationSettings: NotificationSettings? = null
    var intervalDate: String? = null
    var fromInterval: String? = null

    /**
     * Injection has to come before the two fetch calls, since they read the lateinit repositories
     * and would throw if those were unset.
     */
    init {
        DaggerMyClientsComponent.builder()
            .coreComponent(CoreInjectHelper.provideCoreComponent(App.instance))
            .build()
            .inject(this)

        fetchWorkSettings()
        fetchCurrentUser()
    }

    // Search text and blocked flag that drive the paged client list
    private val filler = MutableLiveData<Pair<String?, Boolean>>(Pair(null, false))

    /**
     * switchMap replaces the previous Pager stream on every new pair, so only the latest query is
     * observed. Each PagingData goes through ClientsFilterTransform built from that same pair,
     * then ClientsSeparatorTransform. cachedIn shares the result while viewModelScope is alive.
     */
    private val clients: LiveData<PagingData<ClientsUIModel>> = filler.switchMap {
        getClients(it.first, it.second)
            .map { item -> ClientsFilterTransform(it)(item) }
            .map(ClientsSeparatorTransform)
            .cachedIn(viewModelScope)
    }

    /**
     * Returns without loading anything when no user is stored, so notificationSettings stays null.
     */
    private fun fetchWorkSettings() = viewModelScope.async {
        val user = userRepo.getUser() ?: return@async

        notificationSettings = userRepo.getNotificationSettings(user.api_token)
    }.start()

    private fun fetchCurrentUser() = viewModelScope.async {
        userRepo.getUser()?.let {
            currentUser.value = it
        }
    }.start()

    fun getNotes(): LiveData<String> = clientNote

    /**
     * Keeps the current blocked flag. After filterClients(true), searching "an" gives ("an",
     * true).
     */
    fun searchClient(search: String) {
        filler.value = Pair(search, filler.value?.second ?: false)
    }

    /**
     * Clears any search text. From ("an", true), filterClients(false) gives (null, false).
     */
    fun filterClients(block: Boolean) {
        filler.value = Pair(null, block)
    }

    fun getClients() = clients

    /**
     * Pages of 20 with an initial load of 20. With placeholders off, the list holds only loaded
     * items. The factory creates a new ClientsPagingSource each time paging needs one.
     */
    private fun getClients(search: String?, blocked: Boolean) = Pager(
        PagingConfig(20, enablePlaceholders = false, initialLoadSize = 20),
        pagingSourceFactory = {
            ClientsPagingSource(userRepo, clientsRepo, search, blocked)
        }
    ).liveData

    /**
     * Refreshes clients from the server into the repository, then reads them back and keeps only
     * those whose blocked flag equals blockOn. completion runs inside the coroutine, and loading
     * is reset even when no user exists.
     */
    fun fetchAllClients(blockOn: Boolean, completion: (List<Client>) -> Unit) = viewModelScope.async {
        loading.postValue(true)

        val user = userRepo.getUser() ?: run { loading.postValue(false); return@async }

        clientsRepo.fetchClients(user.api_token)

        val clients = clientsRepo.getClients()
            .filter { it.blocked.toBoolean() == blockOn }

        completion.invoke(clients)
        loading.postValue(false)
    }.start()

    /**
     * The local row is deleted only after the server reports success, and completion is not called
     * on any failure.
     */
    fun deleteClient(clientId: Int, completion: () -> Unit) = viewModelScope.async {
        val user = userRepo.getUser() ?: return@async

        val response = clientsRepo.deleteClient(user.api_token, clientId)

        if (response == null) {
            error.postValue(getString(R.string.no_internet_connection))
            return@async
        }
        if (response.error) {
            error.postValue(response.message)
            return@async
        }

        clientsRepo.deleteClientFromDB(clientId)
        completion()
    }.start()

    fun getGroupClients(completion: (GroupClientsResponse.EmailSettings) -> Unit) =
        viewModelScope.async {

            loading.postValue(true)
            val user = userRepo.getUser() ?: run { loading.postValue(false); return@async }

            val response = clientsRepo.getGroupClients(user.api_token)
            // loading is cleared before the response is checked, so the indicator stops on every
            // path after the user lookup.
            loading.postValue(false)
            if (response == null) {
                error.postValue(getString(R.string.no_internet_connection))
                return@async
            }
            if (response.error) {
                error.postValue(response.message)
                return@async
            }

            completion(response.emailSettings)
        }.start()

    /**
     * The profile, notes and index are loaded only when a user exists. Professions and the client
     * are read whether or not one does. A null result leaves the previous LiveData value in place.
     */
    fun getClientsById(clientId: Int) = viewModelScope.async {

        loading.postValue(true)

        val user = userRepo.getUser()
        if (user != null) {
            userRepo.fetchUserProfile(user.api_token)

            getUserNotes(user.api_token, clientId)

            getIndex(user.api_token, clientId)
        }

        val currentUserProfessions = userRepo.getUserProfessions()
        if (currentUserProfessions != null) {
            userWithProfessions.postValue(currentUserProfessions)
        }

        val clientResponse = clientsRepo.getClientById(clientId)
        if (clientResponse != null) {
            client.postValue(clientResponse)
        }

        loading.postValue(false)
    }.start()

    /**
     * Loads one page of history, canceled appointments and payments, and collects their totals to
     * decide when paging has ended. An error flag is posted, but any lists in the same response
     * are still published.
     */
    fun getAppointmentsHistory(clientId: Int) = viewModelScope.async {

        val list = mutableListOf<Int>()
        showLoadingProgressBar.postValue(true)

        val user = userRepo.getUser()
        if (user != null) {

            val clientAppointmentHistory = clientsRepo.getClientAppointmentsHistory(
                clientId,
                user.api_token,
                offset,
                limit
            )
            if (clientAppointmentHistory != null) {

                if (clientAppointmentHistory.error) {
                    error.postValue(clientAppointmentHistory.message)
                }

                list.add(clientAppointmentHistory.history_total)
                list.add(clientAppointmentHistory.canceled_total)

                val getHistoryList = clientAppointmentHistory.history
                if (getHistoryList != null) {
                    clientAppointments.postValue(getHistoryList)
                }

                val getCanceledList = clientAppointmentHistory.canceled
                if (getCanceledList != null) {
                    clientCancelAppointments.postValue(getCanceledList)
                }

                val paymentInfo = clientAppointmentHistory.payment_details?.orders
                if (paymentInfo != null) {
                    clientPayments.postValue(paymentInfo)
                    list.add(paymentInfo.size)
                }
            } else {
                error.postValue(getString(R.string.no_internet_connection))
            }
        }

        // With offset 0 and limit 20, totals of 35, 5 and 3 give a max of 35, and 20 > 35 is
        // false. The next call checks 40 > 35 and sets ended. Without a user or a response the
        // list is empty, its max is 0, and ended is set at once.
        if (limit + offset > list.maxOrNull() ?: 0)
            ended = true

        offset += limit

        showLoadingProgressBar.postValue(false)
    }.start()

    /**
     * Call before loading history for another client, so paging starts again from the first page.
     */
    fun reset() {
        offset = 0
        limit = 20
        ended = false
    }

    /**
     * Posts only non-null notes, so an earlier note stays visible when none is returned.
     */
    private suspend fun getUserNotes(apiToken: String, clientId: Int) {
        val userDetails = userRepo.getUserDetails(apiToken, clientId)
        if (userDetails != null) {
            val notes = userDetails.notes
            if (notes != null) {
                clientNote.postValue(notes)
            }
        }
    }

    /**
     * Requests offset 0 with limit 1 and reads only the totals from the response. The size check
     * means index is posted only when a response arrived.
     */
    private suspend fun getIndex(apiToken: String, clientId: Int) {
        val list = mutableListOf<Int>()
        val clientAppointmentHistory =
            clientsRepo.getClientAppointmentsHistory(clientId, apiToken, 0, 1)
        if (clientAppointmentHistory != null) {
            list.add(clientAppointmentHistory.history_total)
            list.add(clientAppointmentHistory.canceled_total)

            val paymentInfo = clientAppointmentHistory.payment_details?.orders
            if (paymentInfo != null) {
                list.add(paymentInfo.size)
            }
        }
        if (list.size >= 2)
            index.postValue(list)
    }

    /**
     * After the server accepts the change, the client is reread from the repository and posted.
     * completion runs only when that read succeeds, and a null read is reported as no internet
     * connection.
     */
    fun blockClient(clientId: Int, block: Int, completion: () -> Unit = {}) =
        viewModelScope.async {

            val user = userRepo.getUser() ?: return@async

            val response = clientsRepo.blockClient(user.api_token, clientId, block)

            if (response == null) {
                error.postValue(getString(R.string.no_internet_connection))
                return@async
            }
            if (response.error == true) {
                error.postValue(response.message)
                return@async
            }

            val clientData = clientsRepo.getClientById(clientId)
            if (clientData != null) {
                client.postValue(clientData)
                completion()
            } else {
                error.postValue(getString(R.string.no_internet_connection))
            }
        }.start()

    /**
     * The number is trimmed before sending, and a server-side error goes to errorDialog rather
     * than error.
     */
    fun sendSMS(contactNumber: String, smsMessage: String) = viewModelScope.async {
        val user = userRepo.getUser() ?: return@async

        val response = clientsRepo.sendSMS(user.api_token, contactNumber.trim(), smsMessage)
        if (response != null) {
            if (response.error == true) {
                errorDialog.postValue(response.message)
            }
        } else {
            error.postValue(getString(R.string.no_internet_connection))
        }
    }.start()

    /**
     * The new note is posted at once, before and whatever the outcome of the server update.
     */
    fun setNotes(notes: String, clientId: Int) {
        clientNote.postValue(notes)
        viewModelScope.async {
            val user = userRepo.getUser() ?: return@async

            clientsRepo.updateClientNotes(user.api_token, clientId, notes)
        }.start()
    }

    /**
     * Posts null to every detail LiveData, so observers must accept null. The history paging
     * counters are left alone and need reset.
     */
    fun clear() {
        index.postValue(null)
        clientAppointments.postValue(null)
        clientCancelAppointments.postValue(null)
        clientPayments.postValue(null)
        client.postValue(null)
        clientNote.postValue(null)
        userWithProfessions.postValue(null)
    }

    /**
     * Paging state for getAppointmentsHistory: offset advances by limit after each call, and ended
     * is read by callers to stop requesting.
     */
    var offset = 0
    var limit = 20
    var ended = false

    val uploadedContacts = MutableLiveData<Int>()
    /**
     * Each contact's phone is formatted and its name split into first and last. The count posted
     * is the number of contacts sent, and nothing is posted when no user is stored.
     */
    fun uploadContacts(contacts: List<MyContacts>) = viewModelScope.async {

        loading.postValue(true)

        val clients = UploadClients(contacts.map {
            Contact(it.phone.formatNumber(), it.contactName.getFirstName(), it.contactName.getLastName())
        })

        userRepo.getUser()?.let {
            clientsRepo.uploadClients(clients, it.api_token)
            uploadedContacts.postValue(clients.clients.size)
        }

        loading.postValue(false)
    }.start()

    /**
     * Unlike the other calls, it continues when no user is stored and passes orEmpty() of the
     * token. On success it sends an invitation SMS that includes the user's first name.
     */
    fun sendInvite(contactNumber: String) = viewModelScope.async {

        loading.postValue(true)

        val user = userRepo.getUser()

        val response = clientsRepo.sendInvite(user?.api_token.orEmpty(), contactNumber)
        if (response == null) {
            error.postValue(getString(R.string.no_internet_connection))
            loading.postValue(false)
            return@async
        }
        if (!response.error) {
            val invitationText = App.instance.resources.getString(
                R.string.stylist_invitation_text,
                user?.first_name
            )
            clientsRepo.sendSMS(user?.api_token.orEmpty(), contactNumber.trim(), invitationText)
        } else {
            response.message?.let {
                error.postValue(it)
            }
        }

        loading.postValue(false)
    }.start()

    /**
     * The sms argument maps to the invite field and notification_invite. The local copy is updated
     * only if loaded, while the server request sends "1" or "0" strings regardless.
     */
    fun saveNotificationSettings(
        reschedule: Boolean,
        schedule: Boolean,
        cancel: Boolean,
        sms: Boolean
    ) {
        notificationSettings?.apply {
            this.reschedule = if (reschedule) 1 else 0
            this.schedule = if (schedule) 1 else 0
            this.cancel = if (cancel) 1 else 0
            this.invite = if (sms) 1 else 0
        }

        viewModelScope.launch {
            val user = userRepo.getUser() ?: return@launch

            userRepo.saveWorkSettings(
                user.api_token,
                hashMapOf(
                    "notification_schedule" to if (schedule) "1" else "0",
                    "notification_reschedule" to if (reschedule) "1" else "0",
                    "notification_cancel" to if (cancel) "1" else "0",
                    "notification_invite" to if (sms) "1" else "0"
                )
            )
        }
    }
}
