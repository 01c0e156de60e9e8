/*
 * Passes hand-built view intents to DeepLinkManager.open and records which of its three callbacks
 * runs. Only a link whose path is exactly the reports path picks a fragment. A deeper path, an
 * intent with no data and a null intent all fall through to continue.
 */
package com.bratenex.app

import android.app.Application
import android.content.Intent
import android.net.Uri
import com.bratenex.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** B7: a link whose path is exactly /reports opens the reports screen; anything else goes on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkManagerTest {
    @After
    fun landLateAnswers() = settle()

    /**
     * Each callback overwrites result, and the fragment callback stores the enum's name. "none"
     * comes back only if open returns without calling any of them.
     */
    private fun route(intent: Intent?): String {
        var result = "none"
        DeepLinkManager.open(intent, { result = it.name }, { result = "activity" }, { result = "continue" })
        return result
    }

    @Test
    fun b7_reportsLinkOpensReports() {
        assertEquals(FragmentsToOpen.Reports.name, route(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/reports"))))
    }

    @Test
    fun otherOrMissingLinksContinue() {
        assertEquals("continue", route(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/reports/2024"))))
        assertEquals("continue", route(Intent()))
        assertEquals("continue", route(null))
    }
}
