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
import com.bratenex.stubs.server.StandInServer
import com.bratenex.stubs.server.rec
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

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

/** StylistMain started from [intent], once its root screen shows. */
fun startStylistMain(intent: Intent = splashIntent()): ActivityController<StylistMain> =
    Robolectric.buildActivity(StylistMain::class.java, intent).setup().also { until<Boolean>("the root screen") { it.get().screen() != null } }

fun openStylistMain(intent: Intent = splashIntent()): StylistMain = startStylistMain(intent).get()

/** What StylistMain shows in its content frame. */
fun StylistMain.screen(): Fragment? = supportFragmentManager.findFragmentById(R.id.frameLayout)

/** A tap on a drawer item. */
fun StylistMain.drawer(id: Int) {
    findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(id, 0)
    idle()
}

/** StylistMain's own tabs (the appointments screen inside the frame has a tabLayout of its own). */
fun StylistMain.tabs(): TabLayout = (findViewById<View>(R.id.frameLayout).parent as ViewGroup).let { it.getChildAt(it.childCount - 1) as TabLayout }

/** The stylist's program from the launcher: StylistMain as SplashScreen starts it, its frame and its drawer. */
class StylistApp(val controller: ActivityController<StylistMain>, val account: StandInServer.Account) {
    val main: StylistMain get() = controller.get()
    /** What the frame shows once StylistMain's screen transitions (animated) have run. */
    val current: Fragment
        get() = main.also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }.screen()!!
    operator fun component1() = this
    operator fun component2() = account

    /** Taps a drawer item, as the user does. */
    fun drawer(item: Int) = main.drawer(item)
}

/** A subscribed stylist logged in (seeded on the server first), SplashScreen launched, StylistMain started from its intent. */
fun startStylist(seed: (StandInServer.Account) -> Unit = {}): StylistApp {
    val account = TestServer.server.account(logInStylist())!!
    synchronized(TestServer.server) { seed(account) }
    val app = StylistApp(startStylistMain(), account)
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
