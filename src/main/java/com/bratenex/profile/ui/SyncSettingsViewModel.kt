/*
 * Reads and writes the user's calendar-sync setting through UserRepo and exposes a loading flag as
 * LiveData. Both methods set loading to true, work in viewModelScope, and reset it in a finally
 * block, so it also clears on an early return or an exception.
 */
package com.bratenex.profile.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratenex.core.App
import com.bratenex.core.datalayer.UserRepo
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.profile.depinjection.DaggerProfileComponent
import javax.inject.Inject
import kotlinx.coroutines.launch

class SyncSettingsViewModel : ViewModel() {
    @Inject
    lateinit var userRepo : UserRepo
    /**
     * Injection runs at construction because userRepo is lateinit and would throw if read before
     * being set.
     */
    init {
        DaggerProfileComponent.builder().coreComponent( CoreInjectHelper.provideCoreComponent(App.instance ) )
            .build().inject( this )
    }
    val loading = MutableLiveData<Boolean>()
    fun saveProfile(sync : Boolean){
        loading.postValue(true)
        viewModelScope.launch{
            try {
            // With no stored user, nothing is sent.
            val user = userRepo.getUser() ?: return@launch
            // Name, email, phone, prefix and zip are resent from the stored user with the new
            // flag.
            val params = HashMap<String,String>()
            params["first_name"] = user.first_name
            params["last_name"] = user.last_name
            params["email"] = user.email
            params["phone"] = user.phone.toString()
            params["phone_prefix"] = user.phone_prefix.toString()
            params["zip"] = user.zip.toString()
            params["sync_calendar"] = if(sync) "1" else "0"
            userRepo.saveProfile(user.api_token,params)
            } finally {
            loading.postValue(false)
            }
        }
    }
    fun getProfile( completion: (Boolean) -> Unit ){
        loading.postValue(true)
        viewModelScope.launch{
            try {
            val user = userRepo.getUser() ?: return@launch
            val response =  userRepo.getUserProfile(user.api_token)
            // With no stored user or no profile response, completion is never called.
            if(response == null ) return@launch
            // A missing settings block reports sync as off, and only a value of exactly 1 counts
            // as on, so 2 gives false.
            if(response.settings == null ){
                completion(false)
            }
            else{
                completion(response.settings!!.sync_calendar == 1)
            }
            } finally {
            loading.postValue(false)
            }
        }
    }
}
