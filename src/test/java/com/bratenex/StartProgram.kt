package com.bratenex

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bratenex.app.splashscreen.SplashScreen
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The texts a user sees in the view tree: shown TextViews (buttons too) with their text or hint. */
fun visibleTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOfNotNull((view.text?.takeIf { it.isNotBlank() } ?: view.hint)?.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * The start command (not a test: its name does not end in Test): the server stand-in, then the launcher SplashScreen
 * in Robolectric, printing what the first screen shows and the screen it opens, if any.
 * `mvn -B -ntp -q test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false`
 */
@RunWith(RobolectricTestRunner::class)
class StartProgram {
    @Test
    fun start() {
        println("Server stand-in at ${TestServer.server.url}")
        val activity = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        println("First screen: ${activity.javaClass.simpleName}")
        visibleTexts(activity.window.decorView).forEach { println("  $it") }
        shadowOf(activity).nextStartedActivity?.let { println("Opens: ${it.component?.className}") }
    }
}
