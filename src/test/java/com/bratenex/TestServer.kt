package com.bratenex

import android.os.Looper
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.bratenex.core.App
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.stubs.server.StandInServer
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowPausedMessageQueue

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
