package com.bratenex.app.stylist

import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.bratenex.TestServer
import com.bratenex.app.R
import com.bratenex.app.common.api.ApiClient
import com.bratenex.app.common.api.ApiInterface
import com.bratenex.app.stylist.feedback.ui.FeedbackFragment
import com.bratenex.app.stylist.profile.managers.ProfileManager
import com.bratenex.app.stylist.specialoffers.repository.SpecialOffersRepository
import com.bratenex.app.stylist.specialoffers.viewsmodel.SpecialOffersViewModel
import com.bratenex.core.App
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.utils.User
import kotlinx.coroutines.runBlocking
import com.bratenex.stubs.server.supportMessages
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Stylist home pieces that run without StylistMain (it waits for DaggerAppComponent and other areas' screens):
 * each screen or view model is driven as its host would, against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class StylistHomeTest {
    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!synchronized(TestServer.server) { what() } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Logged in as Login does: the Room user and the legacy User record beside it. */
    private fun logInStylist(): String = TestServer.logIn("stylist").also {
        User.saveUser(runBlocking { CoreInjectHelper.provideCoreComponent(App.instance).getUserRepo().getUser() })
    }

    @Test
    fun h7_specialOfferIsSavedAndReadBack() {
        logInStylist()
        val vm = SpecialOffersViewModel(SpecialOffersRepository(ApiClient.getClient().create(ApiInterface::class.java)))
        val saved = vm.saveSpecialOffer(1, "10% off colour", 0, null).blockingFirst()
        assertEquals(false, saved.saveSpecialOfferObject?.error)
        val offer = vm.getSpecialOffer(User.getRandom().user_id).blockingFirst().specialOfferObject?.specialOffer
        assertEquals("10% off colour", offer?.text)
        assertEquals(1, offer?.active)
    }

    @Test
    fun h8_feedbackTicketReachesServer() {
        val email = logInStylist()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, FeedbackFragment.newInstance(email)).commitNow()
        activity.findViewById<EditText>(R.id.et_feedback).setText("The calendar is great")
        activity.findViewById<android.view.View>(R.id.b_send_feedback).performClick()
        waitFor { TestServer.server.supportMessages(email).any { it["message"] == "The calendar is great" } }
    }

    @Test
    fun profileSaveKeepsTheEnteredPassword() {
        // MyAccountPresenter reads "password" after updateProfileDataToSend(false): the temp copy must not be the same map.
        ProfileManager.profileDataToSend = hashMapOf("first_name" to "Ann")
        ProfileManager.createTempProfileData()
        ProfileManager.tempProfileDataToSend?.put("password", "newpass1")
        ProfileManager.updateProfileDataToSend(false)
        assertEquals("newpass1", ProfileManager.profileDataToSend?.get("password"))
        assertTrue(ProfileManager.profileDataToSend?.containsKey("first_name") == true)
    }
}
