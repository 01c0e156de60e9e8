/*
 * Routes an incoming intent: a data path of exactly "/reports" asks the caller to open the Reports
 * fragment, and any other intent goes to onContinue.
 */
package com.bratenex.app

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

object DeepLinkManager {
    fun open(
        intent: Intent?,
        openFragment: (fragment: FragmentsToOpen) -> Unit,
        openActivity: (activity: AppCompatActivity) -> Unit,
        onContinue: () -> Unit
    ) {
        val data = intent?.data
        // A null intent or URI yields a null path, which falls through to onContinue.
        if (data?.path == "/reports") {
            openFragment(FragmentsToOpen.Reports)
        } else {
            onContinue()
        }
    }
}
