/*
 * Backs the subscribe screen: builds a Dagger component on creation to inject userRepo, exposes
 * error text for the activity, and clears the stored user on logout.
 */
package com.bratenex.payments.stylist.ui

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratenex.core.App
import com.bratenex.core.datalayer.UserRepo
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.utils.User
import com.bratenex.payments.depinjection.DaggerPaymentsComponent
import javax.inject.Inject
import kotlinx.coroutines.async

class SubscribeViewModel:ViewModel(){

    init {
        // Runs on construction, so userRepo is injected before logout can use it.
        val component = DaggerPaymentsComponent.builder().coreComponent(CoreInjectHelper.provideCoreComponent(App.getInstance() as Context)).build()
        component.inject(this)
    }

    @Inject
    lateinit var userRepo: UserRepo

    val error = MutableLiveData<String>()

    fun logout() {
        viewModelScope.async {
            // The User table is truncated first, then the repository removes the user.
            User.truncate(User::class.java)
            userRepo.removeUser()
        }.start()
    }
}
