/*
 * View model that injects its user repository when it is built, then passes account deletion to
 * that repository inside its own coroutine scope.
 */
package com.bratenex.app.client.profile.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratenex.app.depinjection.DaggerAppComponent
import com.bratenex.core.App
import com.bratenex.core.datalayer.UserRepo
import com.bratenex.core.depinjection.CoreInjectHelper
import javax.inject.Inject
import kotlinx.coroutines.launch

class MyProfileViewModel: ViewModel() {

    @Inject lateinit var userRepo: UserRepo
    /**
     * Injection runs in the constructor, so userRepo is set before deleteAccount can run; reading
     * the lateinit field earlier would throw.
     */
    init {
        DaggerAppComponent
            .builder()
            .coreComponent(
                CoreInjectHelper.provideCoreComponent(
                    App.instance
                )
            )
            .build()
            .inject(this)

    }
    /**
     * The callback goes straight to the repository, and viewModelScope cancels the launched work
     * once this view model is cleared.
     */
    fun deleteAccount(completion: (Boolean) -> Unit) {
        viewModelScope.launch {
            userRepo.deleteAccount(completion)
        }
    }
}
