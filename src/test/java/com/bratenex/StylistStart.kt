package com.bratenex

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bratenex.app.R
import com.bratenex.app.splashscreen.SplashScreen
import com.bratenex.app.stylist.main.ui.StylistMain
import com.bratenex.core.managers.SubscriptionManager
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Idles the main looper until [cond] holds (read under the server's lock), or fails after 30 s. */
fun until(what: String, cond: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (!runCatching { synchronized(TestServer.server) { cond() } }.getOrDefault(false)) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** A stylist stored as Login leaves one, subscribed unless told otherwise: the e-mail. */
fun logInStylist(subscribed: Boolean = true): String {
    val email = TestServer.logIn("stylist")
    if (subscribed) TestServer.server.recordSubscription(email, true)
    // One per process, while each test has an App (and a database) of its own.
    SubscriptionManager.instance = SubscriptionManager()
    // The manifest's provider, which Robolectric does not start by itself.
    Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java, "com.bratenex.app.com.squareup.picasso")
    return email
}

/** The next screen [from] starts. */
fun nextStarted(from: Activity): Intent {
    var intent: Intent? = null
    until("a screen started by ${from.javaClass.simpleName}") { intent = shadowOf(from).nextStartedActivity; intent != null }
    return intent!!
}

/** The launcher's intent for the stored stylist. */
fun splashIntent(): Intent = nextStarted(Robolectric.buildActivity(SplashScreen::class.java).setup().get()).also {
    check(it.component!!.className == StylistMain::class.java.name) { "SplashScreen opened ${it.component}" }
}

fun openStylistMain(intent: Intent = splashIntent()): StylistMain =
    Robolectric.buildActivity(StylistMain::class.java, intent).setup().get().also { main -> until("the root screen") { main.screen() != null } }

/** What StylistMain shows in its content frame. */
fun StylistMain.screen(): Fragment? = supportFragmentManager.findFragmentById(R.id.frameLayout)

/** A tap on a drawer item. */
fun StylistMain.drawer(id: Int) {
    findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(id, 0)
    shadowOf(Looper.getMainLooper()).idle()
}

/** StylistMain's own tabs (the appointments screen inside the frame has a tabLayout of its own). */
fun StylistMain.tabs(): TabLayout = (findViewById<View>(R.id.frameLayout).parent as ViewGroup).let { it.getChildAt(it.childCount - 1) as TabLayout }
