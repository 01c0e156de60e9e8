/*
 * Runs the Play in-app review flow in two asynchronous steps. It first requests a ReviewInfo, and
 * only if that request succeeds does it launch the review UI with it. The outcome of the launch
 * task is passed to the completion callback.
 */
package com.bratenex.core.managers

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.bratenex.core.App

object InAppReviewManager {
    /**
     * Created once, on first use of this object, from the application instance.
     */
    val manager: ReviewManager = ReviewManagerFactory.create(App.getInstance() as Context)

    fun requestReview(activity: Activity, completion: (success: Boolean) -> Unit) {
        val request: Task<ReviewInfo> = manager.requestReviewFlow()
        request.addOnCompleteListener { task: Task<ReviewInfo> ->
            if (task.isSuccessful) {
                val result: Task<Void> = manager.launchReviewFlow(activity, task.result)
                result.addOnCompleteListener { completion(it.isSuccessful) }
            } else {
                // A failed request skips the launch entirely.
                completion(false)
            }
        }
    }
}
