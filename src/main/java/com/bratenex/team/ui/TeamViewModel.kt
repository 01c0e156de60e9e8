/*
 * Holds the team screen's user, loading flag and result message as LiveData, and gets its
 * repositories from the team Dagger component when it is created. Creation injects first and then
 * loads the user. sendTeamInfo reads the api_token of that posted user, so it sends nothing until
 * the load has delivered one.
 */
package com.bratenex.team.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratenex.core.App
import com.bratenex.core.datalayer.ClientsRepo
import com.bratenex.core.datalayer.UserRepo
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.models.TeamInfo
import com.bratenex.core.room.models.User
import com.bratenex.core.showLongToast
import com.bratenex.team.depinjection.DaggerTeamComponent
import javax.inject.Inject
import kotlinx.coroutines.async

class TeamViewModel : ViewModel(){

    @Inject lateinit var clientsRepo: ClientsRepo
    @Inject lateinit var userRepo: UserRepo

    private val _user : MutableLiveData<User> = MutableLiveData()
    val user: LiveData<User>
        get() = _user

    private val _loading : MutableLiveData<Boolean> = MutableLiveData()
    val loading : LiveData<Boolean>
        get() = _loading

    private val _message : MutableLiveData<String> = MutableLiveData()
    val message: LiveData<String>
        get() = _message

    /**
     * Injection must finish before getUserInfo runs, because both lateinit repositories are read
     * inside it.
     */
    init {
        DaggerTeamComponent.builder()
            .coreComponent(CoreInjectHelper.provideCoreComponent(App.instance))
            .build()
            .inject(this)

        getUserInfo()
    }

    /**
     * Posts the stored user only when the repository returns one; a null result leaves user unset.
     */
    private fun getUserInfo() = viewModelScope.async {
        userRepo.getUser()?.let {
            _user.postValue(it)
        }
    }.start()

    /**
     * Observers learn the outcome through message and loading, not through the returned Boolean.
     */
    fun sendTeamInfo(teamInfo: TeamInfo): Boolean {
        _loading.postValue(true)
        return viewModelScope.async {
            // Nothing is sent while no user with an api_token has been posted yet. Only a success
            // posts the message that resets the form; a refusal shows the server's message alone.
            _user.value?.api_token?.let {
                clientsRepo.sendTeamInfoEmail(it, teamInfo)?.let {response ->
                    if(response.error == false){
                        _message.postValue(response.message)
                        _loading.postValue(false)
                    } else response.message?.showLongToast()
                }
            }
            // Clears loading whether the token, the response or a success was missing.
            _loading.postValue(false)
        }.start()
    }

}
