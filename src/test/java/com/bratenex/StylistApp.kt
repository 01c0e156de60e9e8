package com.bratenex

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import com.bratenex.app.R
import com.bratenex.app.splashscreen.SplashScreen
import com.bratenex.app.stylist.main.ui.StylistMain
import com.bratenex.stubs.server.StandInServer
import com.bratenex.stubs.server.rec
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The stylist's program from the launcher: StylistMain as SplashScreen starts it, its frame and its drawer. */
class StylistApp(val controller: ActivityController<StylistMain>, val account: StandInServer.Account) {
    val main: StylistMain get() = controller.get()
    /** What the frame shows once StylistMain's screen transitions (animated) have run. */
    val current: Fragment
        get() = main.supportFragmentManager.also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }.findFragmentById(R.id.frameLayout)!!
    operator fun component1() = this
    operator fun component2() = account

    /** Taps a drawer item, as the user does. */
    fun drawer(item: Int) {
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
        idle()
    }
}

/** A subscribed stylist logged in (seeded on the server first), SplashScreen launched, StylistMain started from its intent. */
fun startStylist(seed: (StandInServer.Account) -> Unit = {}): StylistApp {
    val email = logInStylist()
    val account = TestServer.server.account(email)!!
    synchronized(TestServer.server) { seed(account) }
    Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java, "com.bratenex.app.com.squareup.picasso")
    val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
    var intent: Intent? = null
    waitUntil("SplashScreen starts a screen") { shadowOf(splash).nextStartedActivity?.also { intent = it } != null }
    assertEquals(StylistMain::class.java.name, intent!!.component!!.className)
    val app = StylistApp(Robolectric.buildActivity(StylistMain::class.java, intent).setup(), account)
    waitUntil("the first tab") { app.main.supportFragmentManager.findFragmentById(R.id.frameLayout) != null }
    while (shadowOf(app.main).nextStartedActivity != null) Unit // what the start opened beside (tests read what they open)
    return app
}

/** startStylist, then the drawer item. */
fun openStylist(drawerItem: Int, seed: (StandInServer.Account) -> Unit = {}) = startStylist(seed).also { it.drawer(drawerItem) }

private var ids = 50_000

/** A category of the stylist's with services of the given names, as the server stores them. */
fun seedServices(a: StandInServer.Account, category: String, vararg services: String): Int {
    val server = TestServer.server
    val id = ++ids
    server.categories += rec("id" to id, "name" to category, "color_id" to 3, "active" to 1, "ord" to id, "user_id" to a.id)
    services.forEach {
        server.services += rec(
            "id" to ++ids, "user_id" to a.id, "category_id" to id, "color_id" to 3, "name" to it,
            "price" to 25.0, "duration" to 30, "description" to "", "active" to 1, "ord" to 1, "orderby" to 1,
            "restricted" to 0, "app_id" to 1, "group_id" to 0, "price_and_up" to 0,
            "restrictions" to rec("monday" to 1, "tuesday" to 1, "wednesday" to 1, "thursday" to 1, "friday" to 1, "saturday" to 1, "sunday" to 1)
        )
    }
    return id
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until [done] holds (the app's requests run on other threads; the server's lists are read under its lock). */
fun waitUntil(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (true) {
        idle()
        if (runCatching { synchronized(TestServer.server) { done() } }.getOrDefault(false)) return
        if (System.currentTimeMillis() > end) fail("Timed out waiting for: $what")
        Thread.sleep(20)
    }
}
