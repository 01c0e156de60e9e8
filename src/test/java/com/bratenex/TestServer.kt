package com.bratenex

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.bratenex.core.App
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.models.ServiceNew
import com.bratenex.core.net.models.SaveAppointment
import com.bratenex.stubs.server.StandInServer
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowPausedMessageQueue
import java.io.File
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date

/** One server stand-in for the test JVM; the app's server address setting points at it. */
object TestServer {
    val server: StandInServer by lazy {
        StandInServer().start(0).also { System.setProperty("bratenex.api.url", it.url) }
    }
    private var accounts = 0
    private var application: Any? = null

    /**
     * Once a test (each has an App of its own): lets the requests the test before left running finish, and drops what
     * they post to the main thread, since that test's screens are gone.
     */
    private fun quiesce() {
        if (application === App.instance) return
        application = App.instance
        synchronized(server) {}
        Thread.sleep(300)
        Shadow.extract<ShadowPausedMessageQueue>(Looper.getMainLooper().queue).reset()
    }

    /** A new account registered through UserRepo (as RegisterActivity does), then logged in as Login does: its e-mail. */
    fun logIn(role: String, password: String = "secret1"): String {
        server
        quiesce()
        val email = "user${++accounts}.${System.nanoTime()}@example.com"
        val repo = CoreInjectHelper.provideCoreComponent(App.instance).getUserRepo()
        runBlocking {
            repo.registerUser("Ann", "Lee", email, password, "555010$accounts", role, "10001", 1, "1",
                "America/New_York", arrayListOf(), "1", "", "", "", "", "", null)
            check(!repo.doLogin(email, password).error)
            com.bratenex.core.utils.User.saveUser(repo.getUser()!!, password)
        }
        return email
    }

    /** Enqueues the work as the app does and waits until WorkManager has run it. */
    fun runWork(request: OneTimeWorkRequest): WorkInfo {
        val workManager = WorkManager.getInstance(App.instance)
        workManager.enqueue(request)
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val info = workManager.getWorkInfoById(request.id).get()
            if (info.state.isFinished || System.currentTimeMillis() > end) return info
            Thread.sleep(20)
        }
    }
}

/**
 * The booking [by]'s app sends (AppointmentsRepo with [by]'s token: the stylist's or the client's side): the client with
 * the stylist at [at], one service line; the appointment's id.
 */
fun book(by: String, stylist: String, client: String, at: LocalDateTime): Int = runBlocking {
    val booking = SaveAppointment().apply {
        userID = TestServer.server.account(stylist)!!.id.toLong()
        clientID = TestServer.server.account(client)!!.id.toLong()
        date = Date.from(at.atZone(ZoneId.systemDefault()).toInstant())
        total_duration = 30
        services_new = listOf(ServiceNew(0, 30, 25.0, 1))
    }
    CoreInjectHelper.provideCoreComponent(App.instance).getAppointmentsRepo()
        .createAppointment(booking, TestServer.server.account(by)!!.user["api_token"] as String)!!.id!!.toInt()
}

/**
 * After each test: the answers to the requests its screens started land while its app still stands, not in the next
 * test's start, where Robolectric runs what the main looper has due before that test's app exists.
 */
fun settle() = repeat(4) { synchronized(TestServer.server) {}; Thread.sleep(150); idle() }

/** Runs what the main looper has due. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/**
 * Runs the main looper, moving its clock on by [step] each round, until [get] gives something other than null or
 * false (read under the server's lock, since the app's requests run on other threads): that value; fails after 30 s.
 */
fun <T> until(what: String, step: Duration = Duration.ZERO, get: () -> T?): T {
    val end = System.currentTimeMillis() + 30_000
    while (true) {
        runCatching { synchronized(TestServer.server) { get() } }.getOrNull()?.takeIf { it != false }?.let {
            shadowOf(Looper.getMainLooper()).idleFor(step)
            return it
        }
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        shadowOf(Looper.getMainLooper()).idleFor(step)
        Thread.sleep(20)
    }
}

/** Taps Gallery in the PickImageDialog that [fragments] shows, then answers [activity]'s gallery request with a picture. */
fun pickFromGallery(activity: FragmentActivity, fragments: FragmentManager = activity.supportFragmentManager) {
    val picker = until("the picture picker") { fragments.findFragmentByTag("PickImageDialog")?.view }
    fun buttons(v: View): List<View> = if (v is ViewGroup) (0 until v.childCount).flatMap { buttons(v.getChildAt(it)) } else listOf(v)
    buttons(picker).first { it is Button && it.text == "Gallery" }.performClick()
    val photo = File(activity.cacheDir, "picked${System.nanoTime()}.png").apply {
        outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
    val request = shadowOf(activity).nextStartedActivityForResult
    shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
}
