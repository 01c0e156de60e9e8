/*
 * Loads the stored user for the splash screen. Dependencies are injected through Dagger when the
 * view model is built. Each getUser call starts a coroutine that reads the repository and posts to
 * one shared LiveData, which every call returns. For client users it also starts a card fetch.
 */
package com.bratenex.app.splashscreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratenex.app.depinjection.DaggerAppComponent
import com.bratenex.core.App
import com.bratenex.core.datalayer.UserRepo
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.managers.PaymentManager
import com.bratenex.core.room.models.User
import javax.inject.Inject
import kotlinx.coroutines.async

class SplashScreenViewModel : ViewModel() {

    /**
     * Kotlin runs init and property initializers in declaration order; userRepo has no
     * initializer, so the value injected here is kept for getUser.
     */
    init {
        DaggerAppComponent.builder().coreComponent(CoreInjectHelper.provideCoreComponent(App.getInstance())).build().inject(this)
    }

    @Inject
    lateinit var userRepo: UserRepo

    /**
     * Shared by every getUser call; postValue hands the value to the main thread later, so
     * observers receive it after getUser has returned.
     */
    private val user: MutableLiveData<User> = MutableLiveData()

 fun getUser(): LiveData<User> {

     // Runs in viewModelScope, so the load is cancelled when the view model is cleared.
     viewModelScope.async {
         val thisUser = userRepo.getUser()
         thisUser?.let {
             if (it.role == "client") {
                 user.postValue(it)
                 // Only client users trigger a card fetch; its callback does nothing with the
                 // result here.
                 PaymentManager.getInstance().fetchMyCards {

                 }

             } else {
                 user.postValue(it)
             }
         } ?: kotlin.run {
             user.postValue(null)
         }
     }.start()
        return user
    }
}
