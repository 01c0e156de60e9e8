/*
 * Switches the signed-in user to the linked account of the opposite role and reports progress
 * through a listener. switchAccount shows a loading dialog, then reads the stored user and asks
 * the repo to switch accounts with that user's API token. On success, it stores the returned user,
 * with its role flipped, in both the repo and User, and passes email and names to the listener in
 * a Bundle. A null result is reported as a no-internet error.
 */
package com.bratenex.app.common.switchaccount

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.bratenex.app.R
import com.bratenex.app.depinjection.DaggerAppComponent
import com.bratenex.core.App
import com.bratenex.core.datalayer.UserRepo
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.getString
import com.bratenex.core.utils.User
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class SwitchAccountHelper(private val switchAccountHelperListener: SwitchAccountHelperListener) :
    CoroutineScope {

    /**
     * Filled by the Dagger injection in init, so it is set before switchAccount can run.
     */
    @Inject
    lateinit var userRepo: UserRepo

    private val job = Job()

    /**
     * Parent job for every coroutine launched here, with IO as the default dispatcher.
     */
    override val coroutineContext: CoroutineContext = job + Dispatchers.IO

    init {
        DaggerAppComponent.builder()
            .coreComponent(
                CoreInjectHelper.provideCoreComponent(
                    App.instance as Context
                )
            ).build().inject(this)
    }

    fun switchAccount() {
        switchAccountHelperListener.showLoadingDialog()
        // The coroutine starts on IO but runs its whole body in Main, so every listener callback
        // happens on the main thread.
        launch {
            withContext(Dispatchers.Main) {
                // With no stored user, the block returns early and the loading dialog stays on
                // screen.
                val user = userRepo.getUser() ?: return@withContext
                val loggedInUser = userRepo.switchAccount(user.api_token)
                if (loggedInUser == null) {
                    switchAccountHelperListener.apply {
                        hideLoadingDialog()
                        showErrorDialog(getString(R.string.no_internet_connection))
                    }
                } else {
                    switchAccountHelperListener.hideLoadingDialog()
                    // The bundle carries only identity fields; the role is set after it.
                    val bundle = bundleOf()
                    bundle.putString("email", loggedInUser.email)
                    bundle.putString("firstname", loggedInUser.first_name)
                    bundle.putString("lastname", loggedInUser.last_name)
                    // The switched account takes the opposite role of the current one
                    loggedInUser.role = if (user.role == "stylist") "client" else "stylist"
                    userRepo.insertUser(loggedInUser)
                    User.saveUser(loggedInUser)
                    switchAccountHelperListener.onSwitchSuccessful(bundle)
                }
            }
        }
    }

    interface SwitchAccountHelperListener {
        fun showLoadingDialog()
        fun hideLoadingDialog()
        fun showErrorDialog(message: String)
        fun onSwitchSuccessful(bundle: Bundle)
    }
}
