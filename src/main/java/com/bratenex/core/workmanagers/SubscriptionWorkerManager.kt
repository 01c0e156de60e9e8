/*
 * Fetches the stored user's subscription details and saves the subscription locally when the user
 * is a stylist. Repositories are injected at construction, and doWork reads the user, calls the
 * payments repository with the user's token, then inserts the subscription through the user
 * repository.
 */
package com.bratenex.core.workmanagers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.bratenex.core.App
import com.bratenex.core.datalayer.PaymentsRepo
import com.bratenex.core.datalayer.UserRepo
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.room.models.Subscription
import javax.inject.Inject

/**
 * Workmanager to save stylist subscription
 */
class SubscriptionWorkerManager(context: Context, workerParameters: WorkerParameters) : CoroutineWorker(context, workerParameters) {

    @Inject
    lateinit var paymentsRepo: PaymentsRepo

    @Inject
    lateinit var userRepo: UserRepo

    init {
        CoreInjectHelper.provideCoreComponent(App.getInstance()).inject(this)
    }

    override suspend fun doWork(): Result {
        // No stored user yet means retry later instead of failing.
        val user = userRepo.getUser() ?: return Result.retry()
        // A null details response triggers a retry through the elvis branch.
        paymentsRepo.getSubscriptionDetails(user.api_token)?.let {
            // An error flag or a non-stylist role ends in success without saving anything, and so
            // does a null subscription.
            if (!it.error && user.role == "stylist") {
                it.subscription?.let { subscription ->
                    saveUserSubscription(subscription)
                }
            }
        } ?: return Result.retry()

        return Result.success()
    }

    private suspend fun saveUserSubscription(subscription: Subscription) {
        userRepo.insertSubscription(subscription)
    }

}
