/*
 * ClientsRepo keeps a local Room table of clients through ClientDao and sends every remote client
 * operation through WebService. Most remote methods return the body of a NetworkResponse.Success.
 * On any other result they push true to NetworkConnectivityManager.noConnection and return null,
 * so callers treat null as a failed request. fetchClients replaces the local table with the
 * server's list. blockClient changes the local row before it calls the server. The paged
 * getClients also stores the server's blocked count in the default shared preferences.
 */
package com.bratenex.core.datalayer

import android.preference.PreferenceManager
import com.bratenex.core.App
import com.bratenex.core.NetworkConnectivityManager
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.models.TeamInfo
import com.bratenex.core.net.NetworkResponse
import com.bratenex.core.net.WebService
import com.bratenex.core.net.models.BaseResponse
import com.bratenex.core.net.models.DeleteClientResponse
import com.bratenex.core.net.models.GetClientAppointmentsResponse
import com.bratenex.core.net.models.GetClientsResponse
import com.bratenex.core.net.models.GroupClientsResponse
import com.bratenex.core.net.models.InviteMessageResponse
import com.bratenex.core.net.models.SendInviteResponse
import com.bratenex.core.net.models.SendSMSResponse
import com.bratenex.core.net.models.UploadClients
import com.bratenex.core.net.models.clients.AddClientResponse
import com.bratenex.core.net.models.clients.GetClientFeeOptions
import com.bratenex.core.room.dao.ClientDao
import com.bratenex.core.room.models.Client
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject
import okhttp3.MultipartBody

class ClientsRepo {
    @Inject
    lateinit var clientDao: ClientDao
    @Inject
    lateinit var webService: WebService
    init {
        // Fills both lateinit fields while the object is being built, so clientDao and webService
        // are set before any method can use them.
        CoreInjectHelper.provideCoreComponent(App.getInstance()).inject(this)
    }

    /**
     * Reads only the local table and makes no network call; by default blocked clients are
     * included.
     */
    suspend fun getClients(includeBlocked: Boolean = true) : List<Client> {
        if(includeBlocked)
            return clientDao.selectAll()
        else
            return clientDao.selectAllNonBlock()
    }

    suspend fun getClientById(id: Int) = clientDao.getClientById(id.toInt())

    suspend fun fetchClients(apiToken: String) {

        // The pattern uses a 12-hour clock with an AM/PM marker, so 14:05 is formatted as "02:05
        // PM". Locale.US keeps that marker and the digits in English on any device locale.
        val date = "yyyy-MM-dd hh:mm a"
        val sdf = SimpleDateFormat(date, Locale.US)

        // Asks the server for clients with an empty search and blocked set to 0. Any result other
        // than Success only raises the noConnection signal and leaves the local table untouched.
        when(val response = webService.getClients(apiToken = apiToken, search = "" , current_datetime =  sdf.format(Date()), blocked = 0)){
            is NetworkResponse.Success ->
            {

                val clientResponse = response.body

                // Comparing with true means a null error field counts as success. When the server
                // reports an error, the method returns before the table is cleared.
                if (clientResponse.error == true) return

                //first, remove all clients and get the new ones
                clientDao.nukeTable()
                // By this point the table has already been emptied. Each group's subClients are
                // flattened, and the id lookup inserts a client only once even when it appears in
                // several groups. If clients is null, the table stays empty.
                clientResponse.clients?.forEach {
                    it.subClients.forEach {client ->
                        var currentClient = clientDao.getClientById(client.id.toInt())
                        if (currentClient==null)
                            clientDao.insert(client)
                    }
                }
            }
            else -> { NetworkConnectivityManager.noConnection.onNext(true) }
        }
    }

    /**
     * Pages through the client's history with offset and limit, and sends the current time in the
     * same 12-hour US format as fetchClients.
     */
    suspend fun getClientAppointmentsHistory(clientId : Int, apiToken: String, offset: Int, limit: Int): GetClientAppointmentsResponse? {

        val date = "yyyy-MM-dd hh:mm a"
        return when(val response = webService.getClientAppointmentsHistory(apiToken = apiToken, currentDateTime = SimpleDateFormat(date, Locale.US).format(
            Date()
        ), clientId = clientId, limit = limit, offset = offset)){
            is NetworkResponse.Success -> { response.body }
            else -> { NetworkConnectivityManager.noConnection.onNext(true); null }
        }
    }

    /**
     * Remote, paged version of getClients; it does not read or change the local table. The Boolean
     * blocked is sent as 1 or 0.
     */
    suspend fun getClients(apiToken: String, search: String, page: Int, pageSize: Int, blocked: Boolean): GetClientsResponse? {

        val date = "yyyy-MM-dd hh:mm a"
        return when(val response = webService.getClients(
            apiToken = apiToken,
            search = search,
            current_datetime = SimpleDateFormat(date, Locale.US).format(Date()),
            blocked = if(blocked) 1 else 0,
            pageSize = pageSize,
            page = page)){
            is NetworkResponse.Success -> {
                // Saves blocked_count under "numberOfBlockedClients" only on success, so a failed
                // request leaves the earlier count in place. apply() writes in the background, and
                // the body is returned without waiting for it.
                val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(App.getInstance()).edit()
                sharedPrefs.putInt("numberOfBlockedClients",response.body.blocked_count)
                sharedPrefs.apply()
                response.body }
            else -> { NetworkConnectivityManager.noConnection.onNext(true); null }
        }
    }

    /**
     * With the defaults, this sends groupId 0, blocked 0, paginate 0 and no appointment data.
     */
    suspend fun getGroupClients(apiToken: String, groupId: Int = 0, blocked: Int = 0, paginate: Int = 0, getAppointmentsData: Boolean = false): GroupClientsResponse? {
        return when(val response = webService.getGroupClients(apiToken, groupId, blocked, paginate, getAppointmentsData)){
            is NetworkResponse.Success -> { response.body }
            else -> { NetworkConnectivityManager.noConnection.onNext(true); null }
        }
    }

    /**
     * Deletes the client only on the server. The local row stays until deleteClientFromDB is
     * called.
     */
    suspend fun deleteClient(apiToken: String, clientId: Int): DeleteClientResponse? {

        return when(val response = webService.deleteClient(apiToken, clientId)){
            is NetworkResponse.Success -> { response.body }
            else -> { NetworkConnectivityManager.noConnection.onNext(true); null }
        }
    }

    suspend fun blockClient(apiToken: String, clientId: Int, block: Int): BaseResponse? {
        // The local row is updated before the request and is not rolled back if the request fails,
        // so the local table and the server can disagree afterwards.
        clientDao.blockClient(clientId, block)
        return when(val response = webService.blockClient(apiToken, clientId, block)){
            is NetworkResponse.Success -> { response.body }
            else -> { NetworkConnectivityManager.noConnection.onNext(true); null }
        }
    }

    /**
     * Returns the server's invite response, or null after raising the noConnection signal.
     */
    suspend fun sendInvite(apiToken: String, phoneNumber: String): SendInviteResponse? {

        return when(val response = webService.sendInvite(apiToken, phoneNumber)){
            is NetworkResponse.Success -> response.body
            else -> { NetworkConnectivityManager.noConnection.onNext(true); null }
        }
    }

    suspend fun sendSMS(apiToken: String, phoneNumber: String, message: String): SendSMSResponse? {

        return when(val response = webService.sendSMS(apiToken, phoneNumber, message)){
            is NetworkResponse.Success -> response.body
            else -> { NetworkConnectivityManager.noConnection.onNext(true); null }
        }
    }

    /**
     * Saves the invite message text under the given Long id; getInvitesMessage reads it back by
     * the same id.
     */
    suspend fun saveInvitesMessage(apiToken: String, id: Long, text: String) : BaseResponse?{
        return when(val response = webService.saveInvitesMessage(apiToken, id, text)){
            is NetworkResponse.Success -> { response.body }
            else -> { NetworkConnectivityManager.noConnection.onNext(true); null }
        }
    }

    suspend fun getInvitesMessage(apiToken: String, id: Long) : InviteMessageResponse? {
        return when(val response = webService.getInvitesMessage(apiToken, id)){
            is NetworkResponse.Success -> { response.body }
            else -> { NetworkConnectivityManager.noConnection.onNext(true); null }
        }
    }

    /**
     * Removes only the local row and makes no network call.
     */
    suspend fun deleteClientFromDB(clientId: Int){
        clientDao.deleteById(clientId)
    }

    /**
     * Sends one multipart part together with plain text fields taken from data. updateClient uses
     * the same shape and the same response type.
     */
    suspend fun addClient(apiToken: String,
                          body : MultipartBody.Part,
                          data: HashMap<String, String>
    ) : AddClientResponse?{

        return when(val response = webService.addClient(apiToken,body, data)){
            is NetworkResponse.Success -> { response.body }
            else -> { NetworkConnectivityManager.noConnection.onNext(true); null }
        }
    }

    suspend fun updateClient(apiToken: String,
                             body : MultipartBody.Part,
                             data: HashMap<String, String>
    ) : AddClientResponse? {

        return when(val response = webService.updateClient(apiToken,body, data)){
            is NetworkResponse.Success -> { response.body }
            else -> { NetworkConnectivityManager.noConnection.onNext(true); null }
        }
    }

    /**
     * Sends only the notes text for the given client id.
     */
    suspend fun updateClientNotes(apiToken: String, id: Int, notes: String): BaseResponse? {
        return when(val response = webService.updateClientNotes(apiToken,id,notes)){
            is NetworkResponse.Success -> { response.body }
            else -> { NetworkConnectivityManager.noConnection.onNext(true); null }
        }
    }

    suspend fun saveClientFeeOptions(apiToken: String, id: Long?, depositFee: Int, cancellationFee: Int, lateFee: Int) {
        // The response is discarded, so failures are neither returned nor reported to
        // noConnection.
        webService.saveClientFeeOptions(apiToken,id,depositFee,cancellationFee,lateFee)
    }

    /**
     * Reads the deposit, cancellation and late fee settings that saveClientFeeOptions writes.
     */
    suspend fun getClientFeeOptions(apiToken: String, id: Int): GetClientFeeOptions? {

        return when(val response = webService.getClientFeeOptions(apiToken,id)){
            is NetworkResponse.Success -> { response.body }
            else -> { NetworkConnectivityManager.noConnection.onNext(true); null }
        }

    }

    /**
     * Passes the post map straight through as the profile fields.
     */
    suspend fun saveProfile(apiToken: String, post: Map<String, String>): BaseResponse? {
        return when(val response = webService.saveProfile(apiToken,post)){
            is NetworkResponse.Success -> { response.body }
            else -> { NetworkConnectivityManager.noConnection.onNext(true); null }
        }

    }

    suspend fun sendTeamInfoEmail(apiToken: String, teamInfo: TeamInfo): BaseResponse? {
        // Copies each TeamInfo field into its own named parameter.
        return when(val response = webService.sendTeamInfoEmail(apiToken,empNumber = teamInfo.empNumber, date= teamInfo.date, time=teamInfo.time, name = teamInfo.name, phone = teamInfo.phone, notes = teamInfo.notes)){
            is NetworkResponse.Success -> { response.body }
            else -> { NetworkConnectivityManager.noConnection.onNext(true);null }
        }
    }

    /**
     * Unlike the other methods, this one takes the payload first and the token second, and passes
     * them to WebService in that order.
     */
    suspend fun uploadClients(clients: UploadClients, apiToken: String) : BaseResponse?{

        return when(val response = webService.uploadClients(clients,apiToken)){
            is NetworkResponse.Success -> { response.body }
            else -> { NetworkConnectivityManager.noConnection.onNext(true); null }
        }

    }
}
