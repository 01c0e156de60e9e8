package com.bratenex.client.appointments

import org.robolectric.RobolectricTestRunner
import com.bratenex.TestServer
import com.bratenex.core.App
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.stubs.server.appointments
import com.bratenex.stubs.server.rec
import com.bratenex.stubs.server.reviewTokens
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The client's review and portfolio-like calls through the app's UserRepo (the screens that make them,
 * MyAppointmentsFragment/Presenter, wait for ClientMain and DaggerAppComponent to come into the build).
 */
@RunWith(RobolectricTestRunner::class)
class ClientAppointmentsTest {
    private val server = TestServer.server
    private val repo get() = CoreInjectHelper.provideCoreComponent(App.instance).getUserRepo()

    private fun clientOf(): Pair<Int, Int> {
        val stylist = server.account(TestServer.logIn("stylist"))!!
        val client = server.account(TestServer.logIn("client"))!!
        server.clients += rec("stylist_id" to stylist.id, "client_id" to client.id, "blocked" to 0).toMutableMap()
        return stylist.id to client.id
    }

    @Test
    fun e2_reviewIsSentOnceAndAClosedReviewCannotBeSent() = runBlocking {
        val (stylist, client) = clientOf()
        val ap = rec("id" to 9001, "stylist_id" to stylist, "client_id" to client, "date" to "2026-01-05", "hour" to "10:00 AM",
            "status" to "confirmed", "duration" to 30, "total_price" to 40.0, "personal" to 0, "booked_by" to "client").toMutableMap()
        server.appointments += ap
        server.reviewTokens += rec("id" to 1, "user_id" to client, "stylist_id" to stylist, "appointment_id" to 9001, "token" to "t1", "used" to 0).toMutableMap()
        server.reviewTokens += rec("id" to 2, "user_id" to client, "stylist_id" to stylist, "appointment_id" to 9001, "token" to "t2", "used" to 0).toMutableMap()
        val user = repo.getUser()!!
        val tokens = repo.getProfileReviewsTokens(user.api_token)!!
        assertEquals(listOf("t1", "t2"), tokens.map { it.token })
        assertEquals(stylist, tokens.first().appointment_details.userId)

        assertEquals(false, repo.sendReview("t1", 5, "Lovely cut", user.api_token, stylist, "Great")!!.error)
        assertEquals("Lovely cut", (server.reviewTokens.first()["review"] as Map<*, *>)["text"])
        assertEquals(true, repo.sendReview("t1", 4, "Again", user.api_token, stylist, "Twice")?.error ?: true)

        assertEquals(false, repo.cancelReview("t2", user.api_token, stylist)!!.error)
        assertEquals(true, repo.sendReview("t2", 5, "Late", user.api_token, stylist, "Late")?.error ?: true)
    }

    @Test
    fun e8_likeThenUnlikeAPortfolioImage() = runBlocking {
        val (stylist, _) = clientOf()
        server.accounts.first { it.id == stylist }.profile["portfolio_images"] = listOf(rec("id" to 7, "image" to "a.jpg"))
        val user = repo.getUser()!!
        repo.likePortfolioImage(user.api_token, stylist, 7, user.id)
        assertTrue(repo.getStylists(user.api_token)!!.stylists.single().portfolio_images.single().is_liked)
        repo.unLikePortfolioImage(user.api_token, stylist, 7, user.id)
        assertEquals(false, repo.getStylists(user.api_token)!!.stylists.single().portfolio_images.single().is_liked)
    }
}
