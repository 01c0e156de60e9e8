/*
 * Watches a list of WorkInfo and branches on the state of its first entry, handling ENQUEUED and
 * FAILED together.
 */
package com.bratenex.app.stylist.main.ui

import androidx.work.WorkInfo

internal object PeriodicWorkObserver : (List<WorkInfo>?) -> Unit {

    override fun invoke(it: List<WorkInfo>?) {

        // A null or empty list yields null here, so nothing runs.
        val workInfo = it?.firstOrNull()
        if (workInfo != null) {

            when (workInfo.getState()) {
                WorkInfo.State.RUNNING -> {
                }
                WorkInfo.State.ENQUEUED,
                WorkInfo.State.FAILED -> {
                }
                WorkInfo.State.SUCCEEDED -> {
                }
                else -> {
                }
            }
        }


    }
}
