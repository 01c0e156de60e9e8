/*
 * Robolectric tests that drive the client's home, profile, notification and payment screens from a
 * started ClientMain and check both the views and the test server's records. Each test seeds the
 * server inside the setUp lambda of startClientMain, which runs before the client logs in, so the
 * client stays the stored user. The test then taps views and polls with until() for the server or
 * the UI to catch up. The file-level helpers do the shared work: linking a stylist to the client,
 * saving a Stripe card through the app's repository, and pressing or picking in whatever dialog is
 * newest. The @After settle step runs after every test.
 */
package com.bratenex.clienthome

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.bratenex.TestServer
import com.bratenex.TestServer.server
import com.bratenex.app.R
import com.bratenex.app.client.appointments.view.MyAppointmentsFragment
import com.bratenex.app.client.main.ui.ClientMain
import com.bratenex.app.client.notifications.ui.Notifications
import com.bratenex.app.client.profile.view.MyProfileFragment
import com.bratenex.app.client.mystylists.ui.MyStylistsFragment
import com.bratenex.core.App
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.ui.PrivacyPolicy
import com.bratenex.core.utils.Constants
import com.bratenex.idle
import com.bratenex.payments.client.ui.AddStripeCreditCardActivity
import com.bratenex.payments.client.ui.ClientCreditCardsFragment
import com.bratenex.payments.client.ui.PaymentInformationsFragment
import com.bratenex.payments.client.ui.TransactionsFragment
import com.bratenex.pickFromGallery
import com.bratenex.book
import com.bratenex.settle
import com.bratenex.stubs.server.notificationsOf
import com.bratenex.stubs.server.portfolioUrl
import com.bratenex.stubs.server.notify
import com.bratenex.stubs.server.payments
import com.bratenex.stubs.server.rec
import com.bratenex.stubs.server.clientStripeCards
import com.bratenex.stubs.server.supportReply
import com.afollestad.materialdialogs.list.getRecyclerView
import com.bratenex.until
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import java.math.BigDecimal
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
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

/** A stylist account linked to the client [client] (as an accepted invite leaves it); its e-mail. */
fun linkedStylist(client: String, stripe: Boolean = false, square: Boolean = false, first: String = "Bea", last: String = "Cole"): String {
    // logIn creates a new stylist account. When this runs inside startClientMain's setUp, the
    // client logs in after it and so stays the stored user.
    val email = TestServer.logIn("stylist")
    // All seeding happens while holding the server object's monitor, so code that locks the same
    // object never sees a half-built stylist.
    synchronized(server) {
        // The account was just created by logIn, so the !! only fails if that registration did not
        // happen.
        val s = server.account(email)!!
        s.user["first_name"] = first
        s.user["last_name"] = last
        // Only a Stripe stylist gets the login link setting, and the stylist's id makes the value
        // distinct for each account.
        if (stripe) s.settings["stripe_login_link"] = "https://connect.example/${s.id}"
        // The Square credentials record is keyed by the stylist's id and marked active with 1.
        if (square) server.payments.squareCredentials[s.id] = rec("id" to s.id, "user_id" to s.id, "application_id" to "sq0idp-${s.id}", "access_token" to "t", "active" to 1)
        // This is the link row the client's stylist lists read: this stylist, this client, not
        // blocked. It is copied into a new mutable map before it joins the list.
        server.clients += rec("stylist_id" to s.id, "client_id" to server.account(client)!!.id, "blocked" to 0).toMutableMap()
    }
    return email
}

/** Presses a button of the newest dialog showing one (MaterialDialog or AlertDialog). */
fun pressDialog(which: Int = DialogInterface.BUTTON_POSITIVE) {
    // Resolves a dialog to its button for the platform constant `which`. MaterialDialog needs
    // WhichButton, so -1, -2 and -3 are mapped to POSITIVE, NEGATIVE and NEUTRAL, and any other
    // value fails on the !!. Other dialog types give null, as does a dialog that is no longer
    // showing or a button that is not visible.
    fun button(d: android.app.Dialog): View? = when (d) {
        is MaterialDialog -> d.getActionButton(mapOf(-1 to WhichButton.POSITIVE, -2 to WhichButton.NEGATIVE, -3 to WhichButton.NEUTRAL)[which]!!)
        is AlertDialog -> d.getButton(which)
        is android.app.AlertDialog -> d.getButton(which)
        else -> null
    }?.takeIf { d.isShowing && it.visibility == View.VISIBLE }
    var b: View? = null
    // The shown dialogs are reversed so the newest is tried first, and polling continues until one
    // of them offers a visible button.
    until("a dialog") { b = ShadowDialog.getShownDialogs().reversed().firstNotNullOfOrNull(::button); b != null }
    b!!.performClick()
    // Runs the work the click queued, so callers can check its effects straight away.
    idle()
}

/** Picks row [index] of the newest list dialog showing (the card choice). */
fun pickFromDialog(index: Int = 0) {
    var list: RecyclerView? = null
    until("a list dialog") {
        // Only showing MaterialDialogs are searched. runCatching turns a failed getRecyclerView on
        // a dialog without a list into null, so the search moves on to the next dialog.
        list = ShadowDialog.getShownDialogs().reversed().filterIsInstance<MaterialDialog>().filter { it.isShowing }
            .firstNotNullOfOrNull { runCatching { it.getRecyclerView() }.getOrNull() }
        list != null
    }
    // The list is measured and laid out at a fixed phone size so it binds rows. Without this,
    // findViewHolderForAdapterPosition returns null and the !! fails. An index past the rows that
    // fit in 1920 pixels fails the same way.
    list!!.measure(1080, 1920)
    list!!.layout(0, 0, 1080, 1920)
    list!!.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
    idle()
}

/** A row of [list] showing [text], laid out first. */
fun rowWith(list: RecyclerView, text: String): View =
    texts(list).let { (0 until list.childCount).map { list.getChildAt(it) }.first { r -> texts(r).any { t -> text in t } } }

/** The client's Stripe card saved for the stylist, as the add-card screen leaves it (through the app's PaymentsRepo). */
fun savedStripeCard(client: String, stylist: String, pm: String = "pm_visa_4242_1230") = runBlocking {
    // The card is saved with the client's api_token from the server record, so the app's
    // repository sends the request as that client, for the given stylist's id.
    CoreInjectHelper.provideCoreComponent(App.instance).getPaymentsRepo()
        .setDefaultStripePaymentMethod(server.account(client)!!.user["api_token"] as String, pm, server.account(stylist)!!.id)
}

/** Client home (D) and client payments (G), from the launcher. */
@RunWith(RobolectricTestRunner::class)
class ClientHomeTest {
    @After
    fun landLateAnswers() = settle()

    private fun ClientMain.nav() = findViewById<NavigationView>(R.id.nav_view)
    /**
     * performIdentifierAction runs the drawer item's action as if it were tapped. The idle lets
     * the fragment change land before the next check.
     */
    private fun ClientMain.drawer(item: Int) { nav().menu.performIdentifierAction(item, 0); idle() }
    /**
     * Reads the action bar's title, which each screen sets. The !! fails if the activity has no
     * support action bar.
     */
    private fun ClientMain.title() = supportActionBar!!.title.toString()

    @Test
    fun d1_clientMainShowsDrawerTabsBadgesHeader() {
        // This is assigned inside the setUp lambda, which runs during startClientMain, so it holds
        // the stylist's e-mail before the first check.
        var stylist = ""
        val (_, main) = startClientMain { email ->
            stylist = linkedStylist(email)
            // One booking for tomorrow at 10:00 leaves one notification and one upcoming
            // appointment. That is the "1" on the notification badge and the 1 in the drawer
            // title.
            book(stylist, stylist, email, LocalDate.now().plusDays(1).atTime(10, 0))
            // One unread support reply makes the chat badge read "1".
            server.supportReply(email, "Welcome")
        }
        until("the appointments screen") { main.shown is MyAppointmentsFragment }
        assertEquals(main.getString(R.string.appointments), main.title())
        assertEquals("Ann Lee", main.nav().getHeaderView(0).findViewById<TextView>(R.id.user_name).text.toString())
        // The badge helper returns null while a badge is hidden, so this waits until both badges
        // are visible with a count of one.
        until("the badges") { main.badge(R.id.notification, R.id.cart_badge) == "1" && main.badge(R.id.chat, R.id.chat_badge) == "1" }
        assertTrue(main.nav().menu.findItem(R.id.payments).isVisible && main.nav().menu.findItem(R.id.switch_to_stylist).isVisible)
        // The drawer title is the formatted nav_drawer_my_appointments string with the count 1, so
        // this waits for the appointments count to arrive.
        until("the count in the drawer") { main.nav().menu.findItem(R.id.appointments).title.toString() == main.getString(R.string.nav_drawer_my_appointments, 1) }

        // Tabs: account, then book (the stylists list, as there is a stylist).
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        // Tab index 1 shows the account screen and index 2 the stylist list. The stylist list
        // appears because a linked stylist exists.
        tabs.getTabAt(1)!!.select()
        until("the account tab") { main.shown is MyProfileFragment }
        assertEquals(main.getString(R.string.account), main.title())
        tabs.getTabAt(2)!!.select()
        until("the book tab") { main.shown is MyStylistsFragment }
        assertEquals(main.getString(R.string.book_a_stylist), main.title())
        main.drawer(R.id.appointments)
        until("the drawer's appointments") { main.shown is MyAppointmentsFragment }
    }

    @Test
    fun d2_changeAvatarFromDrawerHeader() {
        val (email, main) = startClientMain()
        main.nav().getHeaderView(0).findViewById<View>(R.id.civ_edit_avatar).performClick()
        // The gallery pick is answered by the helper. The upload is checked only on the server,
        // where the avatar field turns non-null.
        pickFromGallery(main)
        until("the avatar on the server") { server.account(email)!!.user["avatar"] != null }
    }

    @Test
    fun d3_shareContactPrivacyPolicy() {
        val (_, main) = startClientMain()
        until("the appointments screen") { main.shown is MyAppointmentsFragment }
        main.drawer(R.id.share)
        // nextStartedActivity takes intents off a queue, so each drawer action is read right after
        // it runs.
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The two-argument getParcelableExtra is deprecated on newer APIs, so the warning is
        // silenced for this read.
        @Suppress("DEPRECATION")
        assertEquals(main.getString(R.string.share_text), (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT))
        main.drawer(R.id.contacts)
        // The contacts item opens a view intent whose data is a fixed contact page address.
        assertEquals("https://salon-booking.example/contact.html", shadowOf(main).nextStartedActivity.dataString)
        main.drawer(R.id.privacyPolicy)
        until("the privacy policy") { main.shown is PrivacyPolicy }
        assertEquals(main.getString(R.string.privacy_policy), main.title())
        // The policy screen's WebView must have loaded Constants.POLICY_URL last.
        assertEquals(Constants.POLICY_URL, shadowOf(main.shown!!.requireView().findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }

    @Test
    fun d4_notificationsListViewPortfolioMarkSeen() {
        var stylist = ""
        val (email, main) = startClientMain { email ->
            stylist = linkedStylist(email)
            book(stylist, stylist, email, LocalDate.now().plusDays(1).atTime(10, 0))
            // A "link" notification with no appointment is added, so the list holds both a booking
            // row and a portfolio row.
            server.notify(email, stylist, "link", "Portfolio shared", "See my work", null) // a link the server sends; no booking leaves one
        }
        until("the badge on the appointments screen") { main.shown is MyAppointmentsFragment && main.badge(R.id.notification, R.id.cart_badge) == "1" }
        main.toolbarItem(R.id.notification).performClick()
        // Waits until the notifications list has its booking row, so every row has been bound
        // before the checks below.
        until("the notifications") { (main.shown as? Notifications)?.view?.let { texts(it.findViewById(R.id.rvNotifications)).contains("New Appointment") } == true }
        assertEquals(main.getString(R.string.notifications), main.title())
        val list = main.shown!!.requireView().findViewById<RecyclerView>(R.id.rvNotifications)
        // The booking row ends with the 10:00 booking time in 12-hour form followed by the linked
        // stylist's full name.
        assertTrue(texts(list).any { it.endsWith("10:00 AM with Bea Cole") })
        // The row's view_portfolio button must open the stylist's portfolio URL exactly as the
        // server builds it.
        rowWith(list, "Portfolio shared").findViewById<View>(R.id.view_portfolio).performClick()
        assertEquals(server.portfolioUrl(server.account(stylist)!!), shadowOf(main).nextStartedActivity.dataString)
        // rowWith picks the first row whose texts contain "Clear all" and presses that row's
        // clearAll control.
        rowWith(list, "Clear all").findViewById<View>(R.id.clearAll).performClick()
        until("seen on the server") { server.notificationsOf(email).all { it["seen"] == 1 } }
        // After clearing, the noNotifications view must become visible.
        until("the empty list") { main.shown!!.requireView().findViewById<View>(R.id.noNotifications).visibility == View.VISIBLE }
    }

    @Test
    fun d4_pushNotificationOpensNotifications() {
        // startClientMain is not used here, so the providers and the stored legacy User record are
        // set up by hand. No SplashScreen runs.
        installProviders()
        TestServer.logIn("client")
        com.bratenex.core.utils.User.saveUser(runBlocking { CoreInjectHelper.provideCoreComponent(App.instance).getUserRepo().getUser() })
        // What the push service's notification opens for a client (MyFirebaseMessagingService).
        val push = Intent(App.instance, ClientMain::class.java).putExtra("isNotification", true).putExtra("NotificationTypeKey", "appointment")
        val main = Robolectric.buildActivity(ClientMain::class.java, push).setup().get()
        until("the notifications") { main.shown is Notifications }
    }

    @Test
    fun d5_editProfileNamesPhoneTimeZonePassword() {
        val (email, main) = startClientMain()
        until("the appointments screen") { main.shown is MyAppointmentsFragment }
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        // Waits for the profile to load the server's first name, so the edits below are not
        // overwritten by a late load.
        until("the profile") { main.shown is MyProfileFragment && main.findViewById<EditText>(R.id.firstname)?.text.toString() == "Ann" }
        // Needs at least three time zones so that position 2 exists. The check below expects that
        // position to be America/Chicago.
        until("the time zones") { (main.findViewById<Spinner>(R.id.spinnerTimeZone).adapter?.count ?: 0) > 2 }
        main.findViewById<EditText>(R.id.firstname).setText("Annabel")
        main.findViewById<EditText>(R.id.phone_number).setText("2015550123")
        main.findViewById<EditText>(R.id.password).setText("newpass1")
        main.findViewById<Spinner>(R.id.spinnerTimeZone).setSelection(2)
        main.findViewById<View>(R.id.saveButton).performClick()
        // Both the first name and the clear-text password on the server account must change from a
        // single save.
        until("the saved profile") { server.account(email)!!.let { it.user["first_name"] == "Annabel" && it.password == "newpass1" } }
        assertEquals("America/Chicago", server.account(email)!!.profile["timezone"])
        // The drawer header must show the new first name with the unchanged last name.
        until("the drawer header") { main.nav().getHeaderView(0).findViewById<TextView>(R.id.user_name).text.toString() == "Annabel Lee" }
    }

    @Test
    fun d5_shortPasswordIsRefusedAndNothingIsSaved() {
        val (email, main) = startClientMain()
        until("the appointments screen") { main.shown is MyAppointmentsFragment }
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        until("the profile") { main.findViewById<EditText>(R.id.firstname)?.text.toString() == "Ann" }
        main.findViewById<EditText>(R.id.firstname).setText("Annabel")
        // Three characters is under the five-character minimum the error text names, so the save
        // must be refused.
        main.findViewById<EditText>(R.id.password).setText("abc")
        main.findViewById<View>(R.id.saveButton).performClick()
        // There is no until here, so one idle pass lets the click's checks run before the asserts.
        idle()
        assertEquals(main.getString(R.string.please_enter_at_least_five_characters),
            main.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.input_layout_password).error)
        // The first name change typed alongside the bad password must not reach the server either.
        assertEquals("Ann", server.account(email)!!.user["first_name"])
    }

    @Test
    fun d5_deleteAccountLogsOut() {
        val (email, main) = startClientMain()
        until("the appointments screen") { main.shown is MyAppointmentsFragment }
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        until("the profile") { main.findViewById<View>(R.id.deleteAccount) != null }
        main.findViewById<View>(R.id.deleteAccount).performClick()
        // Presses the positive button of the confirmation dialog that the delete tap shows.
        pressDialog()
        until("the account deleted") { server.account(email) == null }
        var next: Intent? = null
        until("the start screen") { next = shadowOf(main).nextStartedActivity; next != null }
        assertEquals("com.bratenex.app.splashscreen.SplashScreen", next!!.component!!.className)
        // After logout the local legacy User record is gone, so getRandom returns null.
        assertNull(com.bratenex.core.utils.User.getRandom())
    }

    @Test
    fun d7_updateCheckStartsNoUpdateOutsidePlay() {
        val (_, main) = startClientMain()
        until("the appointments screen") { main.shown is MyAppointmentsFragment }
        // Installed outside Play, the in-app update check finds no update: no update flow (request 2000) starts.
        assertTrue(generateSequence { shadowOf(main).nextStartedActivityForResult }.none { it.requestCode == 2000 })
        assertFalse(main.isFinishing)
    }

    @Test
    fun g1_paymentsOverviewCardsAndTransactions() {
        var stylist = ""
        val (email, main) = startClientMain { email ->
            stylist = linkedStylist(email, stripe = true)
            // The card is saved before the client logs in, so the card data is already on the
            // server when ClientMain first loads.
            savedStripeCard(email, stylist)
            synchronized(server) {
                // One paid Stripe order between this stylist and client is the single transaction
                // the overview counts.
                server.payments.orders += rec("order_id" to 9001L, "stylist_id" to server.account(stylist)!!.id, "client_id" to server.account(email)!!.id,
                    "amount" to BigDecimal("12.50"), "currency" to "USD", "processor" to "stripe", "status" to "paid", "date" to "2026-01-05 10:00:00")
            }
        }
        until("the appointments screen") { main.shown is MyAppointmentsFragment }
        main.drawer(R.id.payments)
        until("the overview") { (main.shown as? PaymentInformationsFragment)?.view?.isShown == true }
        val overview = texts(main.shown!!.requireView())
        // Both overview menu texts must read with the count 1. The list of texts is the failure
        // message.
        assertTrue(overview.toString(), overview.containsAll(listOf(main.getString(R.string.payment_info_menu_transactions, 1), main.getString(R.string.payment_info_menu_credit_cards, 1))))

        main.shown!!.requireView().findViewById<View>(R.id.transactions).performClick()
        until("the transactions") { (main.shown as? TransactionsFragment)?.view?.let { texts(it).contains("Bea Cole") } == true }
        // Popping the back stack returns to the overview, where the credit_cards entry is looked
        // up next.
        main.supportFragmentManager.popBackStackImmediate()

        main.shown!!.requireView().findViewById<View>(R.id.credit_cards).performClick()
        // The saved method's last four digits appear in the masked form used for a Stripe card.
        until("the cards") { (main.shown as? ClientCreditCardsFragment)?.view?.let { texts(it).contains("•••• •••• •••• 4242") } == true }
        val list = main.shown!!.requireView().findViewById<RecyclerView>(R.id.rv_cards)
        rowWith(list, "4242").findViewById<View>(R.id.delete).performClick()
        // PaymentManager's card cache must drop to zero, and both the list view and the server
        // record must follow.
        until("the card deleted") { com.bratenex.core.managers.PaymentManager.instance.getTotalCards() == 0 }
        until("no card") { texts(list).contains(main.getString(R.string.no_card_added)) }
        assertEquals(emptyList<Any>(), server.clientStripeCards(server.account(email)!!.id, server.account(stylist)!!.id)["payment_methods"])
    }

    @Test
    fun g1_tappingASquareCardLeavesNoLoadingDialog() {
        val (_, main) = startClientMain { email ->
            val stylist = linkedStylist(email, square = true)
            synchronized(server) {
                // A Square card for this client and stylist is seeded straight into the server,
                // with no default set.
                server.payments.squareCards += rec("id" to "ccof:77", "card_brand" to "VISA", "last_4" to "1111", "exp_month" to 11, "exp_year" to 2031,
                    "stylistId" to server.account(stylist)!!.id, "client_id" to server.account(email)!!.id)
            }
        }
        val list = main.openCards()
        until("the card") { texts(list).contains("•••• •••• •••• 1111") }
        // Square has no default card: the tap changes nothing and must not leave the loading dialog up.
        rowWith(list, "1111").findViewById<View>(R.id.cardView).performClick()
        // Twenty idle passes give chained posts from the tap time to run before the loading flag
        // is read.
        repeat(20) { idle() }
        // The view model is fetched from the shown fragment's own ViewModelStore, and its loading
        // value must end false.
        val cards = androidx.lifecycle.ViewModelProvider(main.shown!!)[com.bratenex.payments.client.viewmodel.PaymentsViewModel::class.java]
        assertEquals(false, cards.loading.value)
    }

    /** A card added from the stylist's row of the cards list, "Set as default" as given: what the server keeps for the client and stylist. */
    private fun addStripeCard(asDefault: Boolean): Map<String, Any?> {
        var stylist = ""
        val (email, main) = startClientMain { stylist = linkedStylist(it, stripe = true) }
        main.addCardForStylist()
        val add = Robolectric.buildActivity(AddStripeCreditCardActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val widget = add.findViewById<ViewGroup>(R.id.card_multiline_widget)
        // Fills the card widget's first four fields in order: number, expiry, CVC and postal code.
        // The last four 5556 and the expiry 12/30 are what the expected method id carries.
        listOf("4000056655665556", "12/30", "123", "10001").forEachIndexed { i, s -> (widget.getChildAt(i) as EditText).setText(s) }
        // The save button is enabled only once the screen has what it needs to save, so the test
        // waits for that.
        until("the setup intent") { add.findViewById<View>(R.id.save_card).isEnabled }
        add.findViewById<android.widget.CheckBox>(R.id.set_as_default).isChecked = asDefault
        add.findViewById<View>(R.id.save_card).performClick()
        val relay = shadowOf(add).nextStartedActivityForResult
        // Saving starts an activity for a result. The test answers it with RESULT_OK and an intent
        // carrying that started intent's extras, which lets the add-card screen finish.
        shadowOf(add).receiveResult(relay.intent, Activity.RESULT_OK, Intent().putExtras(relay.intent))
        until("the screen closes") { add.isFinishing }
        // The app's card cache must hold exactly one card for this stylist, whichever default
        // choice was made.
        assertEquals(1, com.bratenex.core.managers.PaymentManager.instance.getStripeCardsForStylist(server.account(stylist)!!.id).size)
        return server.clientStripeCards(server.account(email)!!.id, server.account(stylist)!!.id)
    }

    /**
     * When the card is marked as default, the server's default method is the new card.
     */
    @Test
    fun g2_addStripeCardAsDefault() = assertEquals("pm_visa_5556_1230", addStripeCard(asDefault = true)["default_payment_method_id"])

    @Test
    fun g2_addStripeCardNotAsDefaultIsKept() {
        val saved = addStripeCard(asDefault = false)
        // Without the default flag the card is still kept in the stylist's list of methods, but no
        // default is recorded.
        assertEquals(listOf("pm_visa_5556_1230"), (saved["payment_methods"] as List<*>).map { (it as Map<*, *>)["id"] })
        assertNull(saved["default_payment_method_id"])
    }

    /** Drawer payments, then credit cards: the cards list. */
    private fun ClientMain.openCards(): RecyclerView {
        until("the appointments screen") { shown is MyAppointmentsFragment }
        drawer(R.id.payments)
        until("the overview") { shown is PaymentInformationsFragment }
        shown!!.requireView().findViewById<View>(R.id.credit_cards).performClick()
        // Waits until the cards list shows the linked stylist's row, which holds that stylist's
        // add-card button.
        until("the stylist row") { (shown as? ClientCreditCardsFragment)?.view?.let { texts(it).contains("Bea Cole") } == true }
        return shown!!.requireView().findViewById(R.id.rv_cards)
    }

    /** The stylist's add-card button in the cards list. */
    private fun ClientMain.addCardForStylist() = rowWith(openCards(), "Bea Cole").findViewById<View>(R.id.btn_addCard).performClick()

    @Test
    fun g3_saveSquareCardFromClientMainResult() {
        val (email, main) = startClientMain { linkedStylist(it, square = true) }
        main.addCardForStylist()
        val started = shadowOf(main).nextStartedActivityForResult
        // The add-card tap for a Square stylist must start the card entry activity with request
        // code 405.
        assertEquals(405, started.requestCode)
        val entry = Robolectric.buildActivity(sqip.CardEntryActivity::class.java, started.intent).setup().get()
        // The card form is the first child of the content frame. Its first four children are
        // filled as number, expiry, CVC and postal code, and child 4 is the submit button.
        val form = entry.window.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        listOf("4111111111111111", "11/31", "123", "10001").forEachIndexed { i, s -> (form.getChildAt(i) as EditText).setText(s) }
        (form.getChildAt(4) as Button).performClick()
        // The card entry activity's own result intent is delivered to ClientMain as the answer to
        // that request, which triggers the save.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(entry).resultIntent)
        until("the card on the server") { server.payments.squareCards.any { it["client_id"] == server.account(email)!!.id && it["last_4"] == "1111" } }
        // After the save, the cards screen must list the new card by its last four digits.
        until("the card listed") { (main.shown as? ClientCreditCardsFragment)?.view?.let { texts(it).contains("•••• •••• •••• 1111") } == true }
    }

    @Test
    fun g3_canceledCardEntrySavesNothing() {
        val (email, main) = startClientMain { linkedStylist(it, square = true) }
        main.addCardForStylist()
        // A canceled card entry must leave the cards screen showing and put no Square card on the
        // server for this client.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, Intent())
        idle()
        assertTrue(main.shown is ClientCreditCardsFragment)
        assertTrue(server.payments.squareCards.none { it["client_id"] == server.account(email)!!.id })
    }
}
