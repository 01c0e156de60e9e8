/*
 * Holds the state for creating or editing a client: it loads the country list, loads one client's
 * user, profile and notes, and saves a client or its notes through the repositories. Dependencies
 * are injected in init, so the repositories are set before any method runs. Each loader starts a
 * coroutine in viewModelScope and reports results by posting to private LiveData, which the
 * getters expose read-only. Saving and notes updates share handleSaveResponse, which turns a null
 * or error response into an error message and a success into a refreshed client list plus a saved
 * flag.
 */
package com.bratenex.myclients.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratenex.core.App
import com.bratenex.core.getString
import com.bratenex.core.datalayer.ClientsRepo
import com.bratenex.core.datalayer.UserRepo
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.net.models.BaseModel
import com.bratenex.core.net.models.Country
import com.bratenex.core.net.models.Profile
import com.bratenex.core.room.models.User
import com.bratenex.myclients.R
import com.bratenex.myclients.depinjection.DaggerMyClientsComponent
import com.vansuita.pickimage.bean.PickResult
import javax.inject.Inject
import kotlinx.coroutines.async
import okhttp3.MultipartBody

class AddClientViewModel : ViewModel() {

    @Inject
    lateinit var userRepo: UserRepo

    @Inject
    lateinit var clientsRepo: ClientsRepo

    private val _countries: MutableLiveData<List<Country>> = MutableLiveData()
    private val _loading: MutableLiveData<Boolean> = MutableLiveData()
    private val _error: MutableLiveData<String> = MutableLiveData()
    private val _clientSaved: MutableLiveData<Boolean> = MutableLiveData()
    private val _user: MutableLiveData<User> = MutableLiveData()
    private val _profile: MutableLiveData<Profile> = MutableLiveData()
    private val _notes: MutableLiveData<String> = MutableLiveData()

    /**
     * Copied from the loaded client's user in getClient, so it keeps 0 until a client with a user
     * has loaded.
     */
    var ebs: Int = 0

    var selectedPhoto: PickResult? = null

    var timeZoneList: ArrayList<String> = ArrayList()

    init {
        DaggerMyClientsComponent.builder()
            .coreComponent(CoreInjectHelper.provideCoreComponent(App.getInstance()))
            .build()
            .inject(this)
    }


    /**
     * Every call starts a new fetch but returns the same LiveData; a null response posts null, not
     * an empty list.
     */
    fun getCountries(): LiveData<List<Country>> {
        viewModelScope.async {
            val response = userRepo.getCountries()
            _countries.postValue(response?.countries)
        }.start()
        return _countries
    }

    fun getLoading(): LiveData<Boolean> {
        return _loading
    }

    fun getError(): LiveData<String> {
        return _error
    }

    fun getClientSaved(): LiveData<Boolean> {
        return _clientSaved
    }

    fun getUser(): LiveData<User> {
        return _user
    }

    fun getProfile(): LiveData<Profile> {
        return _profile
    }

    fun getNotes(): LiveData<String> {
        return _notes
    }



    /**
     * A null list yields the text "null", and a position outside a loaded list throws.
     */
    fun getCountryId(position: Int): String {
        return _countries.value?.get(position)?.id.toString()
    }




    fun getClient(id: Int) {
        _loading.postValue(true)
        viewModelScope.async {
            val user = userRepo.getUser()
                ?: return@async
            val response = userRepo.getUserDetails(user.api_token, id)
            if (response != null) {
                _loading.postValue(false)
                response.user?.let {
                    // Taken from the response before the LiveData are posted, so observers of the
                    // user can already read it.
                    ebs = it.ebs
                }
                _user.postValue(response.user)
                _profile.postValue(response.profile)
                _notes.postValue(response.notes)
            } else {
                _loading.postValue(false)
                _error.postValue(getString(R.string.no_internet_connection))
            }
        }.start()
    }

    fun saveClient(body: MultipartBody.Part, data: HashMap<String, String>, update: Boolean) {
        _loading.postValue(true)
        viewModelScope.async {
            val user = userRepo.getUser()
                ?: return@async
            // The update flag picks the endpoint; both get the same token, photo part and form
            // fields.
            val response = if (!update)
                clientsRepo.addClient(user.api_token, body, data)
            else
                clientsRepo.updateClient(user.api_token, body, data)

            handleSaveResponse(user.api_token, response)
        }.start()
    }

    /**
     * Null means no response at all and shows the no-connection text, while a response flagged
     * error shows the server's own message.
     */
    private suspend fun handleSaveResponse(apiToken: String, response: BaseModel?) {
        if (response == null) {
            _loading.postValue(false)
            _error.postValue(getString(R.string.no_internet_connection))
        } else if (response.error) {
            _loading.postValue(false)
            _error.postValue(response.message)
        } else {
            // Runs before the saved flag is posted, so the client list is refetched by the time
            // observers react.
            clientsRepo.fetchClients(apiToken)
            _clientSaved.postValue(true)
        }
    }

    /**
     * Reuses the save handling, so a successful notes update also refetches clients and posts the
     * saved flag.
     */
    fun updateClientNotes(id: Int, notes: String) {
        _loading.postValue(true)
        viewModelScope.async {
            val user = userRepo.getUser()
                ?: return@async
            handleSaveResponse(user.api_token, clientsRepo.updateClientNotes(user.api_token, id, notes))
        }.start()
    }


    // Index of the last country with the given id, or 0 when none matches
    fun getCountryPosition(countryId: Int): Int {
        // Ids [5, 7, 5] with countryId 5 give 2; countryId 9 gives 0, the same as a match at index
        // 0.
        var position = 0
        _countries.value?.forEachIndexed { index, country ->
            if (country.id == countryId)
                position = index
        }
        return position
    }

}
