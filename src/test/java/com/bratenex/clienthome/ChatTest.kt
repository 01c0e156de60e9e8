package com.bratenex.clienthome

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.bratenex.TestServer
import com.bratenex.TestServer.server
import com.bratenex.app.client.main.ui.ClientMain
import com.bratenex.app.splashscreen.SplashScreen
import com.bratenex.chat.ChatActivity
import com.bratenex.chat.R
import com.bratenex.core.App
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.managers.PaymentManager
import com.bratenex.core.utils.User
import com.bratenex.idle
import com.bratenex.pickFromGallery
import com.bratenex.settle
import com.bratenex.stubs.server.supportMessages
import com.bratenex.stubs.server.supportReply
import com.bratenex.until
import com.stfalcon.chatkit.messages.MessageInput
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowListPopupWindow

/** The OS installs the manifest's providers (Picasso's among them); Robolectric does not by default. */
fun installProviders() { Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java, "com.bratenex.app.com.squareup.picasso") }

/**
 * A client stored as Login leaves it (the Room user and the legacy User record), the launcher SplashScreen, and the
 * ClientMain it starts. [setUp] runs first with the client's e-mail (server state other people leave).
 */
fun startClientMain(setUp: (String) -> Unit = {}): Pair<String, ClientMain> {
    TestServer.server // started before the app's HTTP client reads its address
    installProviders()
    val core = CoreInjectHelper.provideCoreComponent(App.instance)
    // The card cache is one object for the whole test JVM: it must read this test's database.
    core.inject(PaymentManager.instance)
    val email = TestServer.logIn("client")
    setUp(email)
    // setUp may register others (a stylist): the client logs in last, as Login stores it.
    runBlocking { core.getUserRepo().doLogin(email, "secret1") }
    User.saveUser(runBlocking { core.getUserRepo().getUser() })
    val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
    var next: Intent? = null
    until("the screen SplashScreen opens") { next = shadowOf(splash).nextStartedActivity; next != null }
    assertEquals(ClientMain::class.java.name, next!!.component!!.className)
    clientMainController = Robolectric.buildActivity(ClientMain::class.java, next).setup()
    return email to clientMainController.get()
}

/** The ClientMain that [startClientMain] started last: a test turns the device with it. */
lateinit var clientMainController: ActivityController<ClientMain>

/** The screen shown in ClientMain's frame. */
val ClientMain.shown get() = supportFragmentManager.findFragmentById(com.bratenex.app.R.id.frameLayout)

/** Taps a toolbar item of ClientMain (its action view takes the tap). */
fun ClientMain.toolbarItem(id: Int) = findViewById<Toolbar>(com.bratenex.app.R.id.clientToolbar).menu.findItem(id).actionView!!

/** The count a toolbar badge shows, or null while it is hidden. */
fun ClientMain.badge(item: Int, badge: Int): String? =
    toolbarItem(item).findViewById<TextView>(badge).takeIf { it.visibility == View.VISIBLE }?.text?.toString()

/** Every text shown under [view] (laid out first so lists make their rows). */
fun texts(view: View): List<String> {
    // laid out for the read only: the next layout pass puts it back where the screen has it
    if (view.parent == null || view is RecyclerView) { view.measure(1080, 1920); view.layout(0, 0, 1080, 5000); view.requestLayout() }
    return when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

/** D6: the support chat from ClientMain's toolbar. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    @After
    fun landLateAnswers() = settle()


    private fun MessageInput.send(text: String) {
        inputEditText.setText(text)
        getChildAt(2).performClick()
    }

    @Test
    fun d6_supportChatLoadSendPhotoReactRead() {
        val (email, main) = startClientMain { server.supportReply(it, "Hi, how can we help?") }
        // The unread badge, then the chat the toolbar opens.
        until("chat badge") { main.badge(com.bratenex.app.R.id.chat, com.bratenex.app.R.id.chat_badge) == "1" }
        main.toolbarItem(com.bratenex.app.R.id.chat).performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, opened.component!!.className)
        val activity = Robolectric.buildActivity(ChatActivity::class.java, opened).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.messagesList)

        // Load: the reply is shown and marked read on the server.
        until("load") { texts(list).contains("Hi, how can we help?") && server.supportMessages(email)[0]["read"] == 1 }

        // Send text.
        activity.findViewById<MessageInput>(R.id.input).send("I need a trim")
        until("text sent") { server.supportMessages(email).any { it["message"] == "I need a trim" && it["from_label"] == "user" } }
        until("text shown") { texts(list).contains("I need a trim") }

        // Send a photo picked from the gallery, with a caption.
        activity.findViewById<MessageInput>(R.id.input).getChildAt(0).performClick()
        pickFromGallery(activity)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("SelectPictureDialog") as DialogFragment
        dialog.requireView().findViewById<MessageInput>(R.id.input).send("Like this")
        until("photo sent") { server.supportMessages(email).any { it["message"] == "Like this" && it["image"] != null } }

        // React to the support reply with a long press.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("Hi, how can we help?") }
        row.performLongClick()
        val popup = ShadowListPopupWindow.getLatestListPopupWindow()
        val listView = popup.listView!!
        listView.adapter.getView(0, null, listView).findViewById<View>(R.id.love).performClick()
        until("reaction") { server.supportMessages(email)[0]["reaction"] == "\\uD83D\\uDE0D" }
        assertEquals(3, server.supportMessages(email).count { it["from_label"] == "user" } + 1)
    }

    @Test
    fun d6_photoDialogClosesWhenTheDeviceTurns() {
        val (_, main) = startClientMain()
        until("the chat item") { main.findViewById<Toolbar>(com.bratenex.app.R.id.clientToolbar).menu.findItem(com.bratenex.app.R.id.chat)?.actionView != null }
        main.toolbarItem(com.bratenex.app.R.id.chat).performClick()
        val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        chat.get().findViewById<MessageInput>(R.id.input).getChildAt(0).performClick()
        pickFromGallery(chat.get())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, chat.get().supportFragmentManager.findFragmentByTag("SelectPictureDialog") != null)
        val turned = chat.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, turned.supportFragmentManager.findFragmentByTag("SelectPictureDialog"))
    }

    @Test
    fun d6_unreadCountCountsOnlyUnreadSupportMessages() {
        val email = TestServer.logIn("client")
        server.supportReply(email, "First")
        server.supportReply(email, "Second")
        val core = com.bratenex.core.depinjection.CoreInjectHelper.provideCoreComponent(App.instance)
        assertEquals(2, kotlinx.coroutines.runBlocking { core.getChatRepo().getUnreadMessage() })
        kotlinx.coroutines.runBlocking { core.getChatRepo().setAllMessageRead() }
        assertEquals(0, kotlinx.coroutines.runBlocking { core.getChatRepo().getUnreadMessage() })
    }
}
