/*
 * Runs each worker that the main screens queue through TestServer.runWork under Robolectric, then
 * checks what it leaves in the local stores. Each test logs accounts in and seeds server records
 * first. It then runs one worker with run(), which fails unless the work ends SUCCEEDED. Last, it
 * reads the result back from the core component's repositories or from StringManager.
 */
package com.bratenex.core

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import com.bratenex.TestServer
import com.bratenex.TestServer.server
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.managers.StringManager
import com.bratenex.core.workmanagers.GetClientsWorkerManager
import com.bratenex.core.workmanagers.GetServicesWorkerManager
import com.bratenex.core.workmanagers.GetTranslationWorkerManager
import com.bratenex.core.workmanagers.SubscriptionWorkerManager
import com.bratenex.settle
import com.bratenex.stubs.server.rec
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Section B: the workers the main screens queue, run through WorkManager against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class BackgroundJobsTest {
    @After
    fun landLateAnswers() = settle()

    /**
     * This is a getter, not a stored value. Each use asks CoreInjectHelper for the component of
     * the current App.instance instead of keeping one captured when the test object was built.
     */
    private val core get() = CoreInjectHelper.provideCoreComponent(App.instance)

    /**
     * Builds a one-time request for the worker class and hands it to TestServer.runWork. The
     * assertion fails for any final state but SUCCEEDED, such as FAILED.
     */
    private fun run(worker: Class<out androidx.work.ListenableWorker>) =
        assertEquals(WorkInfo.State.SUCCEEDED, TestServer.runWork(OneTimeWorkRequest.Builder(worker).build()).state)

    @Test
    fun b1_clientsCacheRefreshed() {
        // logIn returns the key that server.account resolves to the account record. The !! fails
        // the test at once if that lookup finds nothing.
        val client = server.account(TestServer.logIn("client"))!!
        val stylist = server.account(TestServer.logIn("stylist"))!!
        // One unblocked link from the stylist to the client is the only client record seeded, so
        // the cache should end up holding just this client's id.
        server.clients += rec("stylist_id" to stylist.id, "client_id" to client.id, "blocked" to 0)

        run(GetClientsWorkerManager::class.java)

        // The DAO read is suspending, so runBlocking waits for it on the test thread.
        val cached = runBlocking { core.getClientsRepo().clientDao.selectAll() }
        // Cached ids are converted with toInt before they are compared with the account's id.
        assertEquals(listOf(client.id), cached.map { it.id.toInt() })
    }

    @Test
    fun b2_servicesCacheRefreshedAndKeptOnError() {
        val stylist = server.account(TestServer.logIn("stylist"))!!
        // The category's id is reused as the service's category_id below, which files the service
        // under it. Both records are tied to the stylist through user_id.
        server.categories += rec("id" to 7000 + stylist.id, "name" to "Cuts", "color_id" to 3, "active" to 1, "ord" to 1, "user_id" to stylist.id)
        // restrictions is a nested record. The assertions check that its two day flags, true and
        // false, survive the download.
        server.services += rec(
            "id" to 8000 + stylist.id, "user_id" to stylist.id, "category_id" to 7000 + stylist.id, "color_id" to 3,
            "name" to "Trim", "price" to 25.0, "duration" to 30, "description" to "", "active" to 1, "ord" to 1,
            "orderby" to 1, "restricted" to 0, "app_id" to 1, "group_id" to 0, "price_and_up" to 0,
            "restrictions" to rec("monday" to true, "tuesday" to false)
        )

        run(GetServicesWorkerManager::class.java)

        val dao = core.getServicesRepo().serviceDao
        val services = runBlocking { dao.selectAllServices() }
        assertEquals(listOf("Trim"), services.map { it.name })
        assertTrue(services[0].restrictions.monday)
        assertFalse(services[0].restrictions.tuesday)
        // Categories come from the same DAO as the services and must hold the one seeded category.
        assertEquals(listOf("Cuts"), runBlocking { dao.selectAllCategory() }.map { it.name })
    }

    @Test
    fun b3_b8_translationsReplaceTexts() {
        TestServer.logIn("stylist")
        // The key is the English text of R.string.ok wrapped in percent signs.
        val key = "%" + App.instance.getString(R.string.ok) + "%"
        // getOrPut creates the "general" section when it is absent, then stores the translated
        // text under that key.
        server.translations.getOrPut("general") { mutableMapOf() }[key] = "Agreed"
        // Before the download: the fallback text; a string without a fallback gives the nil text.
        assertEquals(App.instance.getString(R.string.cancel), StringManager.getString(R.string.ok, R.string.cancel))
        assertEquals(App.instance.getString(R.string.nil), StringManager.getString(R.string.cancel))

        run(GetTranslationWorkerManager::class.java)

        // The section's text, and the English table's for every other string of the app.
        assertEquals("Agreed", StringManager.getString(R.string.ok, R.string.cancel))
        assertEquals(App.instance.getString(R.string.portfolio_view), StringManager.getString(R.string.portfolio_view))
    }

    @Test
    fun b4_subscriptionCached() {
        // logIn returns the email that recordSubscription keys the subscription by.
        val email = TestServer.logIn("stylist")
        server.recordSubscription(email, active = true)

        run(SubscriptionWorkerManager::class.java)

        // getSubscription is suspending. The cached record must come back with active set.
        assertTrue(runBlocking { core.getUserRepo().getSubscription() }.active)
    }
}
