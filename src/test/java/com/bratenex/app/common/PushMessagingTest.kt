/*
 * Feeds RemoteMessage payloads straight into a newly set-up MyFirebaseMessagingService and checks
 * what reaches ChatManager, the notification manager's shadow, local broadcasts and stored
 * preferences. The chat case waits up to 10 s for the message to show up in ChatManager. The link
 * case runs once per user type, showing that the notification's tap target follows the type stored
 * through Utils.
 */
package com.bratenex.app.common

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bratenex.TestServer
import com.bratenex.app.client.main.ui.ClientMain
import com.bratenex.app.common.classes.Utils
import com.bratenex.app.common.constants.Constants
import com.bratenex.app.common.firebase.MyFirebaseMessagingService
import com.bratenex.app.stylist.main.ui.StylistMain
import com.bratenex.core.App
import com.bratenex.core.ChatManager
import com.bratenex.core.utils.SharedPreferencesUtils
import com.bratenex.settle
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** B5, B6: the push service as the system starts it. */
@RunWith(RobolectricTestRunner::class)
class PushMessagingTest {
    @After
    fun landLateAnswers() = settle()

    /**
     * A getter, so each use builds and starts a new service through Robolectric instead of sharing
     * one instance.
     */
    private val service get() = Robolectric.setupService(MyFirebaseMessagingService::class.java)
    private val notifications get() = shadowOf(App.instance.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    private fun message(vararg data: Pair<String, String>) = RemoteMessage(Bundle().apply { data.forEach { putString(it.first, it.second) } })

    @Test
    fun b5_chatMessageGoesToTheChatAndOtherTypesOpenTheUsersMainScreen() {
        // Reading the lazy server starts it and sets the API address property before the service
        // makes any request.
        TestServer.server
        ChatManager.clearMessages()
        service.onMessageReceived(message("type" to "chat", "title" to "Support", "body" to "Hello there"))
        val end = System.currentTimeMillis() + 10_000
        // Runs due main-looper work each round for up to 10 s; on timeout, the !! below fails the
        // test.
        while (ChatManager.lastMessage == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        assertEquals("Hello there", ChatManager.lastMessage!!.message)
        assertEquals("Support", shadowOf(notifications.allNotifications.last()).contentTitle)

        // Counts every local broadcast on the MyData action; the loop sends two link messages, so
        // the count must end at 2.
        var broadcasts = 0
        LocalBroadcastManager.getInstance(App.instance).registerReceiver(object : android.content.BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) { broadcasts++ }
        }, android.content.IntentFilter("MyData"))
        for ((userType, screen) in listOf("stylist" to StylistMain::class.java, "client" to ClientMain::class.java)) {
            Utils.setUserType(App.instance, userType)
            service.onMessageReceived(message("type" to Constants.NOTIFICATION_LINK, "title" to "New like", "body" to "b", "link" to "https://x.example/l"))
            shadowOf(Looper.getMainLooper()).idle()
            // savedIntent is the Intent the notification's PendingIntent was built from; its
            // target must be the main screen for the user type set just above.
            val opens = shadowOf(shadowOf(notifications.allNotifications.last().contentIntent).savedIntent)
            assertEquals(screen.name, opens.intentClass.name)
            assertEquals("https://x.example/l", shadowOf(notifications.allNotifications.last().contentIntent).savedIntent.getStringExtra(Constants.NOTIFICATION_LINK_KEY))
        }
        assertEquals(2, broadcasts)
    }

    @Test
    fun b6_newTokenIsStored() {
        service.onNewToken("token-42")
        assertEquals("token-42", SharedPreferencesUtils.getDeviceToken())
    }
}
