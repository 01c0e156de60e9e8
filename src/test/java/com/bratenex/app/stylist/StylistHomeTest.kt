/*
 * Drives the stylist's main screen under Robolectric against the shared test server, starting from
 * a logged-in stylist. Each test seeds server records inside synchronized(server), opens
 * StylistMain, then clicks through tabs, drawer items, dialogs and list rows. Results are checked
 * on the server's stored records, on the next started intent or on the shown fragment.
 * Asynchronous answers are awaited with until, which keeps checking a condition until it holds.
 * The private helpers lay out RecyclerViews by hand so rows exist to click, and find rows by the
 * text they show.
 */
package com.bratenex.app.stylist

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.android.billingclient.api.PlayBillingForTests
import com.bratenex.TestServer
import com.bratenex.TestServer.server
import com.bratenex.book
import com.bratenex.app.R
import com.bratenex.app.stylist.main.ui.StylistMain
import com.bratenex.app.stylist.onlinebooking.ui.OnlineBookingDetailsFragment
import com.bratenex.app.stylist.profile.managers.ProfileManager
import com.bratenex.app.stylist.profile.view.BioFragment
import com.bratenex.app.stylist.profile.view.ProfileMenuFragment
import com.bratenex.app.stylist.specialoffers.views.SpecialOffersFragment
import com.bratenex.appointment.ui.fragments.appointmentsparent.AppointmentsParentFragment
import com.bratenex.core.ui.PrivacyPolicy
import com.bratenex.drawer
import com.bratenex.idle
import com.bratenex.logInStylist
import com.bratenex.marketing.ui.MarketingFragment
import com.bratenex.myclients.ui.MyClientsFragment
import com.bratenex.nextStarted
import com.bratenex.openStylistMain
import com.bratenex.payments.stylist.ui.SubscribeActivity
import com.bratenex.payments.stylist.ui.fragments.payments.PaymentsSettingsFragment
import com.bratenex.pickFromGallery
import com.bratenex.reports.ui.ReportsFragment
import com.bratenex.screen
import com.bratenex.settle
import com.bratenex.splashIntent
import com.bratenex.tabs
import com.bratenex.stubs.server.appointments
import com.bratenex.stubs.server.notificationsOf
import com.bratenex.stubs.server.notify
import com.bratenex.stubs.server.rec
import com.bratenex.stubs.server.supportMessages
import com.bratenex.stubs.server.supportReply
import com.bratenex.team.ui.TeamFragment
import com.bratenex.until
import com.bratenex.visibleTexts
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import java.net.URI
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Section H (and B7): the stylist's home, from the launcher with a subscribed stylist stored. */
@RunWith(RobolectricTestRunner::class)
class StylistHomeTest {
    @After
    fun landLateAnswers() = settle()

    /**
     * Reads the badge TextView inside a toolbar menu item's action view; the !! fails the test at
     * once if the item has no action view, instead of passing a null along.
     */
    private fun StylistMain.badge(item: Int, badge: Int) =
        findViewById<Toolbar>(R.id.toolbar).menu.findItem(item).actionView!!.findViewById<TextView>(badge)
    /**
     * Selects tab i and then calls idle so the switch it triggers is processed before the caller
     * checks the screen; getTabAt(i)!! fails fast on an index past the last tab.
     */
    private fun StylistMain.tab(i: Int) = tabs().getTabAt(i)!!.select().also { idle() }
    private fun StylistMain.title() = supportActionBar!!.title.toString()
    /**
     * Measures the list at exactly 1080 px wide and at most 20000 px tall, then lays it out over
     * that box so it creates and binds child rows; only rows that fit in that box are returned, so
     * a very long list is cut short.
     */
    private fun rows(rv: RecyclerView): List<View> {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, 20000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }
    /**
     * A row matches when any of its visible texts contains text as a substring, so "11:00 AM" also
     * matches a longer label holding it; the rows are laid out again after the wait and the first
     * match is returned.
     */
    private fun row(rv: RecyclerView, text: String): View {
        val shows = { v: View -> visibleTexts(v).any { text in it } }
        until("a row showing $text") { rows(rv).any(shows) }
        return rows(rv).first(shows)
    }
    /**
     * Casts the last shown dialog to MaterialDialog; the cast throws if no dialog was shown or the
     * latest one is of another kind.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as MaterialDialog

    /** The client's booking with the stylist tomorrow at [hour] o'clock, sent by the client's app (the client added the stylist first): its id. */
    private fun clientBooks(stylist: String, client: String, hour: Int): Int {
        // The stylist–client link is added only when no record for the pair exists, under the
        // server lock, so calling this several times for one pair, as the notifications test does
        // three times, leaves a single link record.
        synchronized(server) {
            val (s, c) = listOf(stylist, client).map { server.account(it)!!.id }
            if (server.clients.none { it["stylist_id"] == s && it["client_id"] == c }) server.clients += rec("stylist_id" to s, "client_id" to c, "blocked" to 0)
        }
        // Passes the client, the stylist and the client again with tomorrow at hour:00, so hour 13
        // gives 13:00 the next day; the helper's result is returned as the appointment id.
        return book(client, stylist, client, LocalDate.now().plusDays(1).atTime(hour, 0))
    }

    @Test
    fun h1_mainScreenDrawerTabsBadges() {
        // The client account is logged in first so it exists on the server before the stylist
        // books with it below.
        val client = TestServer.logIn("client")
        val email = logInStylist()
        val me = server.account(email)!!
        synchronized(server) {
            // The service id is 7000 plus the account id, so an account with id 42 gets service
            // 7042 and each stylist's seeded service stays distinct; this one active service is
            // what the drawer's count of (1) is checked against.
            server.services += rec("id" to 7000 + me.id, "user_id" to me.id, "category_id" to 0, "color_id" to 3, "name" to "Trim", "price" to 25.0,
                "duration" to 30, "description" to "", "active" to 1, "ord" to 1, "orderby" to 1, "restricted" to 0, "app_id" to 1, "group_id" to 0,
                "price_and_up" to 0, "restrictions" to rec())
            // One support reply seeded here, and one booking below, are what the chat and
            // notification badges are each expected to count as 1.
            server.supportReply(email, "Welcome")
        }
        clientBooks(email, client, 10)
        val main = openStylistMain()
        assertTrue(main.screen() is AppointmentsParentFragment)
        assertEquals(main.getString(R.string.appointments), main.title())
        val menu = main.findViewById<NavigationView>(R.id.nav_view).menu
        // All four must hold at the same check: the services drawer entry ends in (1), both badges
        // read 1, and the subscription manager reports subscribed.
        until("the service count, the badges and the subscription check") {
            menu.findItem(R.id.services).title.toString() == "${main.getString(R.string.myservices)}(1)" &&
                main.badge(R.id.notification, R.id.cart_badge).text.toString() == "1" &&
                main.badge(R.id.chat, R.id.chat_badge).text.toString() == "1" && com.bratenex.core.managers.SubscriptionManager.instance.subscribed
        }
        assertTrue(menu.findItem(R.id.switch_to_client).isVisible)
        // A subscribed stylist stays on the main screen: no other activity was started.
        assertNull(shadowOf(main).nextStartedActivity)

        // Tab index 1 is my clients; the drawer then switches to the team screen and back, showing
        // that drawer items replace the shown fragment.
        main.tab(1)
        until("my clients") { main.screen() is MyClientsFragment }
        main.drawer(R.id.team)
        until("the team screen") { main.screen() is TeamFragment }
        main.drawer(R.id.appointments)
        until("appointments again") { main.screen() is AppointmentsParentFragment }
    }

    @Test
    fun h2_notSubscribedOpensSubscribeWhereBillingAnswersUnpaid() {
        // Billing test state is reset first so purchases left by an earlier test can't count for
        // this stylist.
        PlayBillingForTests.resetForTests()
        val email = logInStylist(subscribed = false)
        val main = openStylistMain()
        // Without a subscription the main screen starts SubscribeActivity; its intent is used to
        // build that activity for real so the test can go on inside it.
        val subscribe = nextStarted(main)
        assertEquals(SubscribeActivity::class.java.name, subscribe.component!!.className)
        val activity = Robolectric.buildActivity(SubscribeActivity::class.java, subscribe).setup().get()
        val cards = activity.findViewById<ViewGroup>(R.id.subscribeButtons)
        until("the subscriptions") { cards.childCount > 0 }
        // Taps subscribe on the first card; billing answers unpaid here, so the activity must stay
        // open and the server must hold no purchase token for this account.
        cards.getChildAt(0).findViewById<View>(R.id.subscribe).performClick()
        idle()
        assertFalse(activity.isFinishing)
        assertTrue(server.account(email)!!.purchaseTokens.isEmpty())
    }

    @Test
    fun h2_onHoldShowsTheSubscriptionProblem() {
        val email = logInStylist()
        // Marks the subscription on hold on the server; the main screen must then show the
        // subscription problem dialog and start nothing else.
        server.recordSubscription(email, true, onHold = true)
        val main = openStylistMain()
        until("the dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(visibleTexts(latestDialog().window!!.decorView).contains(main.getString(R.string.subscription_problem_title)))
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun h2_noConnectionOpensNoInternetScreen() {
        logInStylist()
        // The launch intent is built and the port saved while the server still runs, so the server
        // can come back on the same url afterwards.
        val intent = splashIntent()
        val port = URI(server.url).port
        server.stop()
        try {
            // With the server stopped, building StylistMain must start
            // NoInternetConnectionActivity.
            val main = Robolectric.buildActivity(StylistMain::class.java, intent).setup().get()
            assertEquals(NoInternetConnectionActivity::class.java.name, nextStarted(main).component!!.className)
        } finally {
            // Restarted in finally, even when the assertion fails, because later tests share this
            // server object and its url.
            server.start(port)
        }
    }

    @Test
    fun h3_notificationsConfirmCancelRescheduleAndLink() {
        val client = TestServer.logIn("client")
        val email = logInStylist()
        // Three bookings at 9, 11 and 13 o'clock plus one link notification make four rows; the
        // 12-hour labels 09:00 AM, 11:00 AM and 01:00 PM used below pick out each booking's row.
        val first = clientBooks(email, client, 9)
        val second = clientBooks(email, client, 11)
        val third = clientBooks(email, client, 13)
        server.notify(email, client, "link", "Your portfolio was shared", "Your portfolio was shared", null, "https://example.com/portfolio")
        val main = openStylistMain()
        // Clicking the bell's action view opens the notifications screen; the list is read through
        // a lambda so each check uses whatever list the current screen holds.
        main.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.notification).actionView!!.performClick()
        idle()
        val list = { main.screen()!!.requireView().findViewById<RecyclerView>(R.id.rvNotifications) }
        // Rows are counted by their confirm view, which all four rows have, including the link
        // row.
        until("four notifications") { rows(list()).count { it.findViewById<View>(R.id.confirm) != null } == 4 }
        assertEquals(main.getString(R.string.notifications), main.title())

        row(list(), "09:00 AM").findViewById<View>(R.id.confirm).performClick()
        // Confirming asks first; after the positive button the server must mark the appointment
        // confirmed and its notification seen, both in one check.
        latestDialog().getActionButton(WhichButton.POSITIVE).performClick()
        until("confirmed and seen") {
            server.appointments.first { it["id"] == first }["status"] == "confirmed" && server.notificationsOf(email).first { it["appointment_id"] == first }["seen"] == 1
        }

        row(list(), "11:00 AM").findViewById<View>(R.id.cancel).performClick()
        idle()
        // Cancel opens a dialog fragment found by its tag; clicking its canceled card must set the
        // second booking's status to canceled.
        val cancel = main.supportFragmentManager.findFragmentByTag("CancelAppointmentDialogFragment") as DialogFragment
        cancel.requireView().findViewById<View>(R.id.cv_canceled).performClick()
        until("canceled") { server.appointments.first { it["id"] == second }["status"] == "canceled" }

        // Reschedule starts the booking activity with the third appointment's id as the
        // idAppointment extra; the default 0 in the check would show the extra missing.
        row(list(), "01:00 PM").findViewById<View>(R.id.reschedule).performClick()
        val book = nextStarted(main)
        assertEquals("com.bratenex.booking.activity.BookAClientActivity", book.component!!.className)
        assertEquals(third, book.getIntExtra("idAppointment", 0))

        // The link row's view portfolio button starts an intent whose data is the notification's
        // URL.
        row(list(), "Your portfolio was shared").findViewById<View>(R.id.view_portfolio).performClick()
        assertEquals(Uri.parse("https://example.com/portfolio"), nextStarted(main).data)
        // After the three appointment actions and the link, the list must shrink to one row; which
        // row stays is not checked.
        until("one left") { rows(list()).count { it.findViewById<View>(R.id.confirm) != null } == 1 }
    }

    @Test
    fun h4_drawerPhotoUploaded() {
        val email = logInStylist()
        val main = openStylistMain()
        // The edit icon in the drawer header opens the picker, pickFromGallery answers it, and the
        // test passes once the server's user record holds an avatar.
        main.findViewById<NavigationView>(R.id.nav_view).getHeaderView(0).findViewById<View>(R.id.civ_edit_avatar).performClick()
        pickFromGallery(main)
        until("the avatar stored") { server.account(email)!!.user["avatar"] != null }
    }

    @Test
    fun h5_profileMenuLinkAndBio() {
        val email = logInStylist()
        val main = openStylistMain()
        main.tab(2)
        // Waits for the profile menu and for profile data holding this stylist's email before any
        // row is read.
        until("the profile menu") { main.screen() is ProfileMenuFragment && ProfileManager.profileDataToSend?.get("email") == email }
        val menu = main.screen()!!.requireView().findViewById<RecyclerView>(R.id.rv_profile_menu)
        // The first row shows the portfolio URL, which must start with the server's url; copy must
        // put that same text on the clipboard.
        until("the link") { rows(menu)[0].findViewById<TextView>(R.id.tv_portfolio_url).text.startsWith(server.url) }
        val url = rows(menu)[0].findViewById<TextView>(R.id.tv_portfolio_url).text.toString()
        rows(menu)[0].findViewById<View>(R.id.copy_url).performClick()
        assertEquals(url, (main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString())

        row(menu, main.getString(R.string.profile_menu_bio)).performClick()
        until("the bio screen") { main.screen() is BioFragment }
        // A second save still sends the whole profile, not only the bio.
        for (bio in listOf("Colour specialist", "Colour and balayage")) {
            main.screen()!!.requireView().apply {
                findViewById<EditText>(R.id.bio).setText(bio)
                findViewById<View>(R.id.saveButton).performClick()
            }
            // Each round waits for the stored bio and for the latest dialog to be closed, so the
            // second save begins only after the first has finished.
            until("the bio saved") { server.account(email)!!.profile["bio"] == bio && ShadowDialog.getLatestDialog()?.isShowing == false }
        }
        // The last saveprofile request still carries the email and the first name, neither of
        // which the bio screen edits.
        assertEquals(email, server.lastRequest("saveprofile")!!["email"])
        assertEquals("Ann", server.lastRequest("saveprofile")!!["first_name"])
    }

    @Test
    fun h5_myAccountNamesAndPassword() {
        val email = logInStylist()
        val main = openStylistMain()
        main.tab(2)
        until("the profile menu") { main.screen() is ProfileMenuFragment && ProfileManager.profileDataToSend?.get("email") == email }
        val menu = main.screen()!!.requireView().findViewById<RecyclerView>(R.id.rv_profile_menu)
        row(menu, main.getString(R.string.profile_menu_my_account)).performClick()
        // Typing waits until the form shows the loaded first name, so the test edits loaded
        // values.
        until("my account") { main.screen()?.view?.findViewById<EditText>(R.id.firstname)?.text?.toString() == "Ann" }
        main.screen()!!.requireView().apply {
            findViewById<EditText>(R.id.firstname).setText("Anna")
            findViewById<EditText>(R.id.phone_number).setText("2025550123")
            findViewById<EditText>(R.id.password).setText("newpass9")
            // Picks the second profession and saves; the check passes once the server holds both
            // the new first name and the new password.
            findViewById<android.widget.Spinner>(R.id.spinnerProfessions).setSelection(1)
            findViewById<View>(R.id.saveButton).performClick()
        }
        until("the account saved") { server.account(email)!!.user["first_name"] == "Anna" && server.account(email)!!.password == "newpass9" }
    }

    @Test
    fun h6_onlineBookingSwitchSaved() {
        val email = logInStylist()
        val main = openStylistMain()
        main.drawer(R.id.online_booking)
        // Waits until the portfolio URL text is filled; booking starts off, so the off notice must
        // be visible before the switch is touched.
        until("the online booking screen") { (main.screen() as? OnlineBookingDetailsFragment)?.view?.findViewById<TextView>(R.id.tv_portfolio_url)?.text?.isNotEmpty() == true }
        val screen = main.screen()!!.requireView()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tv_booking_off_info).visibility)
        screen.findViewById<View>(R.id.sw_enable_booking).performClick()
        // The setting is compared as text, so a stored 1 passes whether it is kept as a number or
        // a string.
        until("accepting website bookings") { "${server.account(email)!!.settings["accept_website_booking"]}" == "1" }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tv_booking_off_info).visibility)
    }

    @Test
    fun h7_specialOfferSavedFromMarketing() {
        val email = logInStylist()
        val main = openStylistMain()
        // Tab index 3 is marketing; its special offers card opens the offer editor, and typing
        // waits until the latest dialog is closed.
        main.tab(3)
        until("marketing") { main.screen() is MarketingFragment }
        main.screen()!!.requireView().findViewById<View>(R.id.specialOffersCardView).performClick()
        until("the special offer read") { (main.screen() as? SpecialOffersFragment)?.view != null && ShadowDialog.getLatestDialog()?.isShowing == false }
        main.screen()!!.requireView().apply {
            findViewById<EditText>(R.id.text).setText("10% off colour")
            findViewById<View>(R.id.switchEnable).performClick()
            findViewById<View>(R.id.saveButton).performClick()
        }
        // The offer is stored as a map under special_offer; the switch click turns it on, so its
        // active entry must be 1, and the preview then becomes visible.
        until("the offer saved") { (server.account(email)!!.profile["special_offer"] as Map<*, *>?)?.get("text") == "10% off colour" }
        assertEquals(1, (server.account(email)!!.profile["special_offer"] as Map<*, *>)["active"])
        until("the preview") { main.screen()!!.requireView().findViewById<View>(R.id.llPreview).visibility == View.VISIBLE }
    }

    @Test
    fun h8_feedbackContactShareAndPrivacyFromTheDrawer() {
        val email = logInStylist()
        val main = openStylistMain()
        // Opens the feedback form directly for this email; sending must create a support message
        // on the server and then empty the field.
        main.showFeedbackFragment(email)
        until("the feedback screen") { main.screen()?.view?.findViewById<View>(R.id.et_feedback) != null }
        main.screen()!!.requireView().apply {
            findViewById<EditText>(R.id.et_feedback).setText("The calendar is great")
            findViewById<View>(R.id.b_send_feedback).performClick()
        }
        until("the ticket") { server.supportMessages(email).any { it["message"] == "The calendar is great" } }
        until("the sent screen") { main.screen()!!.requireView().findViewById<EditText>(R.id.et_feedback).text.isEmpty() }

        // Drawer items that leave the screen each start an intent: feedback the chat activity,
        // contacts a view intent, share a chooser; the privacy policy instead replaces the shown
        // fragment.
        main.drawer(R.id.feedback)
        assertEquals("com.bratenex.chat.ChatActivity", nextStarted(main).component!!.className)
        main.drawer(R.id.contacts)
        assertEquals(Intent.ACTION_VIEW, nextStarted(main).action)
        main.drawer(R.id.share)
        assertEquals(Intent.ACTION_CHOOSER, nextStarted(main).action)
        main.drawer(R.id.privacyPolicy)
        until("the privacy policy") { main.screen() is PrivacyPolicy }
    }

    @Test
    fun h9_acceptPaymentsOpensPaymentSettings() {
        logInStylist()
        val main = openStylistMain()
        // Accept payments replaces the shown fragment with payment settings rather than starting
        // an activity.
        main.drawer(R.id.accept_payments)
        until("payment settings") { main.screen() is PaymentsSettingsFragment }
    }

    @Test
    fun b7_reportsLinkOpensReports() {
        logInStylist()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://stylist-app.example/reports"))
        // The reports link must resolve through the package manager to StylistMain; the test then
        // opens it with that class set and expects the reports screen and title.
        val target = com.bratenex.core.App.instance.packageManager.resolveActivity(link, 0)!!.activityInfo.name
        assertEquals(StylistMain::class.java.name, target)
        val main = openStylistMain(link.setClassName(com.bratenex.core.App.instance, target))
        until("reports") { main.screen() is ReportsFragment }
        assertEquals(main.getString(R.string.reports), main.title())
    }

    @Test
    fun profileSaveKeepsTheEnteredPassword() {
        // MyAccountPresenter reads "password" after updateProfileDataToSend(false): the temp copy must not be the same map.
        ProfileManager.profileDataToSend = hashMapOf("first_name" to "Ann")
        // Checks ProfileManager alone, without any screen: a password put only into the temp copy
        // must reach profileDataToSend after updateProfileDataToSend(false), and first_name,
        // already there, must stay.
        ProfileManager.createTempProfileData()
        ProfileManager.tempProfileDataToSend?.put("password", "newpass1")
        ProfileManager.updateProfileDataToSend(false)
        assertEquals("newpass1", ProfileManager.profileDataToSend?.get("password"))
        assertTrue(ProfileManager.profileDataToSend?.containsKey("first_name") == true)
    }
}
