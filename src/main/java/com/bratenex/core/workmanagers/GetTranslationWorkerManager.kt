/*
 * Refreshes the app's translated strings in the background for the stored user. The worker injects
 * its repository when it is built, reads the current user in doWork, and asks the repository for
 * the "all" translation set with the user's API token. A non-null result is handed to
 * StringManager.setStrings.
 */
package com.bratenex.core.workmanagers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.bratenex.core.App
import com.bratenex.core.datalayer.UserRepo
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.managers.StringManager
import javax.inject.Inject

/**
 * Workmanager to get strings for app translations
 */
class GetTranslationWorkerManager(context: Context, parameters: WorkerParameters): CoroutineWorker(context, parameters) {

    @Inject
    lateinit var userRepo: UserRepo

    init {
        // Injection has to run here, before doWork, because userRepo is lateinit and would throw
        // if read before it is set.
        CoreInjectHelper.provideCoreComponent(App.getInstance()).inject(this)
    }

    override suspend fun doWork(): Result {
        // With no stored user, nothing is fetched and the work still reports success.
        userRepo.getUser()?.let {
            // Only "stylist" and "client" fetch strings; any other role is skipped without error.
            when (it.role) {
                "stylist" -> {
                    setStylistTranslation(it.api_token)
                }
                "client" -> {
                    setClientTranslation(it.api_token)
                }
            }
        }
        // Success is returned even when the fetch came back null, so the work is not retried.
        return Result.success()

    }

    /**
     * A null translation result leaves the current strings unchanged.
     */
    private suspend fun setStylistTranslation(apiToken: String) {
        userRepo.getTranslation(
            apiToken, "all"
        )?.let { StringManager.setStrings(it) }
    }

    private suspend fun setClientTranslation(apiToken: String) {
        userRepo.getTranslation(
            apiToken, "all"
        )?.let { StringManager.setStrings(it) }
    }

}
