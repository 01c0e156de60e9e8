/*
 * Background job that loads the stored user and, if one exists, fetches clients using that user's
 * API token. The init block injects both repositories, so the lateinit fields are set before
 * doWork reads them.
 */
package com.bratenex.core.workmanagers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.bratenex.core.App
import com.bratenex.core.datalayer.ClientsRepo
import com.bratenex.core.datalayer.UserRepo
import com.bratenex.core.depinjection.CoreInjectHelper
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class GetClientsWorkerManager(context: Context, workerParameters: WorkerParameters):CoroutineWorker(context, workerParameters) {


    @Inject
    lateinit var clientsRepo: ClientsRepo

    @Inject
    lateinit var userRepo: UserRepo


    init {
        CoreInjectHelper.provideCoreComponent(App.getInstance()).inject(this)
    }



    /**
     * coroutineScope does not return until the async child completes, so the fetch finishes before
     * success is reported. When no user is found, the fetch is skipped and the job still reports
     * success.
     */
    override suspend fun doWork(): Result = coroutineScope {
        async {
            val user = userRepo.getUser() ?: return@async null
            clientsRepo.fetchClients(user.api_token)
        }.start()
        Result.success()
    }
}
