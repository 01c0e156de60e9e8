/*
 * Walks the stylist's payment flows end to end under Robolectric. These cover taking a payment
 * from an appointment in StylistMain, choosing processors and reading refunds and statements in
 * the payment settings, and subscribing through SubscribeActivity. stylistWithClient signs in and
 * re-injects the process-wide PaymentManager. openPayments seeds an appointment and follows its
 * pay button into PaymentsActivity, and step waits for each of that activity's fragments by tag,
 * so a test drives the flow in the order the activity shows it. Per-process singletons
 * (PaymentManager, PaymentFlowManager, SubscriptionManager and the billing test flags) are
 * re-injected or reset per test, and results are checked against the server's payment records.
 */
package com.bratenex.payments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.android.billingclient.api.PlayBillingForTests
import com.bratenex.TestServer
import com.bratenex.TestServer.server
import com.bratenex.core.App
import com.bratenex.core.BuildConfig
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.managers.PaymentFlowManager
import com.bratenex.core.managers.PaymentManager
import com.bratenex.core.managers.SubscriptionManager
import com.bratenex.idle
import com.bratenex.payments.stylist.ui.AcceptPaymentsWebViewActivity
import com.bratenex.payments.stylist.ui.PaymentsActivity
import com.bratenex.payments.stylist.ui.SubscribeActivity
import com.bratenex.payments.stylist.ui.fragments.payments.PaymentProcessorFragment
import com.bratenex.payments.stylist.ui.fragments.payments.PaymentsSettingsFragment
import com.bratenex.settle
import com.bratenex.stubs.server.StandInServer
import com.bratenex.stubs.server.appointments
import com.bratenex.app.stylist.main.ui.StylistMain
import com.bratenex.appointment.ui.fragments.appointmentsparent.AppointmentsParentFragment
import com.bratenex.appointment.ui.fragments.listappointments.ListAppointmentsFragment
import com.bratenex.drawer
import com.bratenex.logInStylist
import com.bratenex.nextStarted
import com.bratenex.openStylistMain
import com.bratenex.screen
import com.bratenex.until
import com.google.android.material.tabs.TabLayout
import com.bratenex.stubs.server.payments
import com.bratenex.stubs.server.rec
import java.text.NumberFormat
import java.util.Currency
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
import org.robolectric.shadows.ShadowToast

/**
 * Section M, stylist payments, from the launcher: StylistMain starts PaymentsActivity from an appointment's pay
 * button, shows the payment settings from the drawer's accept-payments item, and starts SubscribeActivity from
 * its subscription check.
 */
@RunWith(RobolectricTestRunner::class)
class StylistPaymentsTest {
    /**
     * Runs after every test, so replies still in flight land before the next test shares the
     * server.
     */
    @After
    fun landLateAnswers() = settle()

    /** A client, then the stylist signed in (subscribed); returns both accounts. */
    private fun stylistWithClient(): Pair<StandInServer.Account, StandInServer.Account> {
        // The client is signed in first, and then the stylist's sign-in makes the stylist current.
        val client = server.account(TestServer.logIn("client"))!!
        val email = logInStylist()
        // PaymentManager is one per process, while each test has an App of its own: give it this test's repos.
        CoreInjectHelper.provideCoreComponent(App.instance).inject(PaymentManager.instance)
        return server.account(email)!! to client
    }

    /**
     * Sets the server-side Stripe settings, then fetches the profile again so the app sees them.
     * Without the refresh, the app keeps its earlier processor.
     */
    private fun connectStripe(stylist: StandInServer.Account) {
        // A dashboard link under the server's own URL that ends in the stylist's id.
        stylist.settings["stripe_login_link"] = "${server.url}stripedashboard/${stylist.id}"
        stylist.settings["stripe_authorized"] = true
        refreshProfile()
    }

    /** The profile fetch StylistMain makes at start: it sets the payment processor. */
    private fun refreshProfile() {
        // Uses the same repo the app uses, so its stored user is the one the fetch updates.
        val repo = CoreInjectHelper.provideCoreComponent(App.instance).getUserRepo()
        runBlocking { repo.fetchUserProfile(repo.getUser()!!.api_token) }
    }

    /**
     * The id of the appointment last seeded by openPayments, read by later assertions.
     */
    private var appointmentId = 0

    /** The client's appointment with this balance, then its pay button in StylistMain's upcoming list. */
    private fun openPayments(stylist: StandInServer.Account, client: StandInServer.Account, balance: String): PaymentsActivity {
        // The size is read and the record appended under the server's lock, so nothing is inserted
        // in between. With two appointments stored the id is 3000002, so each call gets a new id.
        synchronized(server) {
            appointmentId = 3_000_000 + server.appointments.size
            server.appointments += rec(
                "id" to appointmentId, "stylist_id" to stylist.id, "client_id" to client.id, "first_name" to "Cy", "last_name" to "Moss",
                "email" to client.email, "date" to java.time.LocalDate.now().plusDays(1).toString(), "hour" to "10:00 AM", "status" to "confirmed",
                "duration" to 30, "type" to "appointment", "services" to listOf("Trim"), "personal" to 0, "services_colored" to emptyList<Any>(),
                "total_price" to balance.toDouble(), "recurring" to 0, "series" to 0
            )
        }
        PaymentFlowManager.clearObject() // one per process: this test's process starts with none
        val main = openStylistMain()
        val parent = main.screen() as AppointmentsParentFragment
        // Tab 1 holds the list the pay button is looked for in.
        parent.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        // A lambda, so each poll looks up the current list fragment and its RecyclerView again.
        val rv = { parent.childFragmentManager.fragments.filterIsInstance<ListAppointmentsFragment>().first().requireView().findViewById<RecyclerView>(R.id.recyclerView) }
        // Measures and lays out the list by hand at 1080 by at most 5000 pixels so that its rows
        // are created. It then returns the first row's pay button, or null while no row has one.
        val pay = {
            rv().apply { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST)); layout(0, 0, 1080, 5000) }
                .let { r -> (0 until r.childCount).firstNotNullOfOrNull { r.getChildAt(it).findViewById<View>(R.id.pay) } }
        }
        until("the appointment") { pay() != null }
        pay()!!.performClick()
        // The pay tap starts PaymentsActivity, and the recorded intent is built into a running
        // activity below.
        val intent = nextStarted(main)
        assertEquals(PaymentsActivity::class.java.name, intent.component!!.className)
        shadowOf(main).nextStartedActivityForResult // started for a result (400): off the list the card steps read
        return Robolectric.buildActivity(PaymentsActivity::class.java, intent).setup().get()
    }

    /**
     * Waits until the fragment with this tag has a view and returns that view. The flow's steps
     * are told apart only by these tags.
     */
    private fun AppCompatActivity.step(tag: String): View {
        until(tag) { supportFragmentManager.findFragmentByTag(tag)?.view != null }
        return supportFragmentManager.findFragmentByTag(tag)!!.requireView()
    }

    /**
     * Calls idle after each click so that work the click posted runs before the next step.
     */
    private fun View.click(id: Int) = findViewById<View>(id).performClick().also { idle() }
    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * An amount of 40 with the 15% tip button gives a 46.00 total, as the cash and Square tests
     * check.
     */
    private fun amountAndTip(activity: PaymentsActivity, amount: String = "40", tip: Int = R.id.b_add_tip_15) {
        activity.step("AddPaymentFragment").apply { type(R.id.etAmount, amount); click(R.id.bContinue) }
        activity.step("AddTipFragment").apply { click(tip); click(R.id.b_continue) }
    }

    /** The drawer's accept-payments item. */
    private fun paymentSettings(): StylistMain = openStylistMain().apply { drawer(R.id.accept_payments) }

    /**
     * Waits until the payment settings fragment is the current screen, then returns its view.
     */
    private fun StylistMain.hub(): View {
        until("the payment settings") { (screen() as? PaymentsSettingsFragment)?.view != null }
        return screen()!!.requireView()
    }

    /**
     * Accepts the newest MaterialDialog with its positive button.
     */
    private fun confirmDialog() {
        until("a dialog") { ShadowDialog.getLatestDialog() is MaterialDialog }
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        idle()
    }

    @Test
    fun m1_cashPaymentWithTipRecordedThenSuccess() {
        val (stylist, client) = stylistWithClient()
        val activity = openPayments(stylist, client, "40.00")
        amountAndTip(activity)
        activity.step("SelectPaymentTypeFragment").click(R.id.b_cash)
        // After cash is chosen, the test drives no card, signature or receipt step before success.
        val success = activity.step("PaymentSuccessFragment")
        assertEquals(activity.getString(R.string.thank_you), success.findViewById<TextView>(R.id.tv_ty).text.toString())
        val order = server.payments.orders.single { it["stylist_id"] == stylist.id }
        // 40 plus 15% is 46.00, recorded as a cash order against the seeded appointment.
        assertEquals(listOf("cash", "46.00", client.id, appointmentId), listOf(order["processor"], order["amount"].toString(), order["client_id"], order["appointment_id"]))
    }

    @Test
    fun m1_stripeCardThenSignatureThenReceiptToGivenEmail() {
        val (stylist, client) = stylistWithClient()
        // With Stripe connected, the card button leads to the Stripe card form.
        connectStripe(stylist)
        shadowOf(App.instance).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val activity = openPayments(stylist, client, "88.00")
        amountAndTip(activity, "88", R.id.b_add_tip_20) // 20% of 88 is 17.60, not the binary double's 17.61
        activity.step("SelectPaymentTypeFragment").click(R.id.b_addCard)
        val card = activity.step("CreateStripeCreditCardTokenFragment")
        val fields = card.findViewById<ViewGroup>(R.id.cardMultilineWidget)
        // The card widget's first four children take the number, expiry, CVC and postal code, in
        // that order.
        listOf("4242424242424242", "12/40", "123", "10001").forEachIndexed { i, t -> (fields.getChildAt(i) as EditText).setText(t) }
        // Drains the looper, pauses 300 ms for work off the main thread, then drains again so the
        // card is processed before saving.
        idle(); Thread.sleep(300); idle()
        card.click(R.id.saveCard)
        // Saving starts Stripe's relay activity for a result. It is built by hand, and its result
        // is fed back to PaymentsActivity.
        val relay = shadowOf(activity).nextStartedActivityForResult
        val relayed = Robolectric.buildActivity(com.stripe.android.view.PaymentRelayActivity::class.java, relay.intent).setup().get()
        shadowOf(activity).receiveResult(relay.intent, Activity.RESULT_OK, shadowOf(relayed).resultIntent)
        sign(activity)
        // After signing, the receipt step takes the e-mail address the receipt is sent to.
        val receipt = activity.step("DigitalReceiptFragment")
        receipt.type(R.id.et_email, "receipts@example.com")
        receipt.click(R.id.b_continue)
        activity.step("PaymentSuccessFragment")
        val order = server.payments.orders.single { it["stylist_id"] == stylist.id }
        // The total is 88 + 17.60 = 105.60. The saved payment method id is compared in lower case.
        assertEquals(listOf("stripe", "105.60", "pm_visa_4242_1240"), listOf(order["processor"], order["amount"].toString(), order["payment_method_id"].toString().lowercase()))
        assertEquals("receipts@example.com", server.payments.emails.last()["to"])
        // A signature is stored against the seeded appointment.
        assertTrue(server.payments.signatures[appointmentId]!!.isNotEmpty())
    }

    /**
     * Draws one stroke on the pad from (10,10) to (120,120) with down, move and up events, then
     * saves it.
     */
    private fun sign(activity: PaymentsActivity) {
        val signature = activity.step("SignatureFragment")
        val pad = signature.findViewById<View>(R.id.signature_pad)
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_UP to 120f).forEach { (action, x) ->
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, x, 0))
        }
        signature.click(R.id.b_saveSignature)
    }

    @Test
    fun m1_squareCardEntryThenChargeAtStylistsLocation() {
        val (stylist, client) = stylistWithClient()
        // Puts Square credentials and the authorized flag on the server. The profile refresh then
        // makes Square the processor.
        server.payments.squareCredentials[stylist.id] = rec("id" to 1, "user_id" to stylist.id, "application_id" to "sq0idp-app", "access_token" to "EAAA", "active" to 1)
        stylist.settings["square_authorized"] = true
        refreshProfile()
        shadowOf(App.instance).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val activity = openPayments(stylist, client, "40.00")
        amountAndTip(activity)
        activity.step("SelectPaymentTypeFragment").click(R.id.b_addCard)
        var card: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        // Waits for a started-for-result intent aimed at Square's card entry. Intents taken by the
        // poll that aim elsewhere are dropped.
        until("card entry") { shadowOf(activity).nextStartedActivityForResult?.takeIf { it.intent.component?.className == sqip.CardEntryActivity::class.java.name }?.also { card = it } != null }
        val entry = card!!
        val form = Robolectric.buildActivity(sqip.CardEntryActivity::class.java, entry.intent).setup().get()
        // The form root's children are the four fields, followed at index 4 by the control that
        // submits them.
        val fields = (form.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup)
        listOf("5555555555554444", "12/40", "123", "10001").forEachIndexed { i, t -> (fields.getChildAt(i) as EditText).setText(t) }
        fields.getChildAt(4).performClick()
        // Square's result is handed back to PaymentsActivity as if the card entry had returned.
        shadowOf(activity).receiveResult(entry.intent, Activity.RESULT_OK, shadowOf(form).resultIntent)
        sign(activity)
        activity.step("DigitalReceiptFragment")
        activity.onBackPressed(); idle() // Back to sign again: the earlier save opens no receipt
        // Back leaves the signature step on top.
        assertEquals("SignatureFragment", activity.supportFragmentManager.findFragmentById(R.id.frameLayout)?.tag)
        sign(activity)
        activity.step("DigitalReceiptFragment").click(R.id.b_continue)
        activity.step("PaymentSuccessFragment")
        val order = server.payments.orders.single { it["stylist_id"] == stylist.id }
        // The total is 46.00 again, and the card details are saved on file.
        assertEquals(listOf("square", "46.00", true), listOf(order["processor"], order["amount"].toString(), order["details_saved"]))
        // The card the order used is stored with brand MASTERCARD.
        assertEquals("MASTERCARD", server.payments.squareCards.single { it["id"] == order["card_id"] }["card_brand"])
    }

    @Test
    fun m1_stripeRefusedWhileAccountNotConnectedShowsErrorNoCharge() {
        val (stylist, client) = stylistWithClient()
        // Only the authorized flag is set. stripe_login_link stays unset, unlike in connectStripe.
        stylist.settings["stripe_authorized"] = true
        refreshProfile()
        val activity = openPayments(stylist, client, "25.00")
        // Puts the card id on the flow object directly, so the test can go straight to the receipt
        // step without card entry.
        PaymentFlowManager.cardId = "pm_visa_4242_1240"
        activity.openDigitalReceiptFragment()
        activity.step("DigitalReceiptFragment").click(R.id.b_continue)
        // Waits until the server has received this stylist's payment-intent request.
        until("the charge request") { server.lastRequest("getstripepaymentintent")?.account?.id == stylist.id }
        // Lets the reply land before checking that nothing followed it.
        Thread.sleep(200); idle()
        // No success step and no order: the refused request stops the charge.
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("PaymentSuccessFragment"))
        assertTrue(server.payments.orders.none { it["stylist_id"] == stylist.id })
    }

    @Test
    fun m2_m3_hubThenSquareCredentialsSavedAndSquareChosen() {
        val (stylist, _) = stylistWithClient()
        val host = paymentSettings()
        val hub = host.hub()
        // Waits for the settings error line to show before opening the processor screen.
        until("the profile") { hub.findViewById<View>(R.id.settingsError).visibility == View.VISIBLE }
        hub.click(R.id.settingsTitle)
        until("processor screen") { host.supportFragmentManager.findFragmentById(R.id.frameLayout) is PaymentProcessorFragment }
        val processor = host.supportFragmentManager.findFragmentById(R.id.frameLayout)!!.requireView()
        // Turning the Square switch on leads to the credential fields.
        processor.click(R.id.square_switch)
        processor.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.squareAppId).editText!!.setText("sq0idp-app")
        processor.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.squarePersonalAccessToken).editText!!.setText("EAAA-token")
        processor.click(R.id.saveSquare)
        // Saving stores the credentials and marks Square authorized and payments accepted on the
        // server.
        until("square chosen") { stylist.settings["square_authorized"] == true }
        assertEquals("sq0idp-app", server.payments.squareCredentials[stylist.id]!!["application_id"])
        assertEquals(true, stylist.settings["accept_payments"])
    }

    @Test
    fun m4_stripeConnectPageFromApiSettingConnectsAccount() {
        val (stylist, _) = stylistWithClient()
        val host = paymentSettings()
        host.hub().click(R.id.settingsTitle)
        until("processor screen") { (host.screen() as? PaymentProcessorFragment)?.view != null }
        // Waits until any dialog shown while the processor's state is read has closed, so the
        // switch is tapped after it.
        until("the processor's state read") { ShadowDialog.getLatestDialog()?.isShowing != true }
        host.screen()!!.requireView().click(R.id.stripe_switch)
        // Turning the Stripe switch on starts the web view activity.
        val intent = nextStarted(host)
        assertEquals(AcceptPaymentsWebViewActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(AcceptPaymentsWebViewActivity::class.java, intent).setup().get()
        // The page URL is the API's stripeconnect path for this stylist's id.
        val url = shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        assertTrue(url, url.startsWith(BuildConfig.apiUrl().trimEnd('/') + "/stripeconnect/${stylist.id}/"))
        // The page itself is the server's: opening it is the stylist finishing Stripe's form.
        val page = java.net.URL(url).openStream().use { it.readBytes().decodeToString() }
        // The page's JSON must report no error, and the server must then hold Stripe as
        // authorized.
        assertTrue(page, page.contains("\"error\":false"))
        assertEquals(true, stylist.settings["stripe_authorized"])
    }

    /**
     * Appends a paid Stripe order for this pair and returns it. Order ids grow with the order
     * count, so with one order stored the next id is 5001.
     */
    private fun stripeOrder(stylist: StandInServer.Account, client: StandInServer.Account, amount: String) =
        rec("order_id" to (5000L + server.payments.orders.size), "stylist_id" to stylist.id, "client_id" to client.id, "appointment_id" to 77,
            "amount" to amount.toBigDecimal(), "currency" to "USD", "processor" to "stripe", "status" to "paid", "date" to "2026-03-14 10:00:00")
            .also { server.payments.orders += it }

    @Test
    fun m5_refundAChargeOnceOnly() {
        val (stylist, client) = stylistWithClient()
        val order = stripeOrder(stylist, client, "30.00")
        val host = paymentSettings()
        host.hub().click(R.id.refundsTitle)
        val list = { host.supportFragmentManager.findFragmentById(R.id.frameLayout)!!.view?.findViewById<RecyclerView>(R.id.rv_refunds) }
        // Waits for the first row of the refunds list to be bound.
        until("the charge") { list()?.findViewHolderForAdapterPosition(0) != null }
        list()!!.findViewHolderForAdapterPosition(0)!!.itemView.click(R.id.refund)
        confirmDialog()
        // The order map is the server's own record, so its status changes in place.
        until("the refund") { order["status"] == "refunded" }
        // With its only charge refunded, the list is hidden.
        until("the list emptied") { list()?.visibility == View.GONE }
        // A second refund of the same order, made through the repo, must come back with error set.
        val again = runBlocking { CoreInjectHelper.provideCoreComponent(App.instance).getPaymentsRepo().refundStripeCharge(stylistToken(), order["order_id"] as Long) }
        assertTrue(again!!.error)
    }

    /**
     * Reads the signed-in user's API token from the repo.
     */
    private fun stylistToken() = runBlocking { CoreInjectHelper.provideCoreComponent(App.instance).getUserRepo().getUser()!!.api_token }

    @Test
    fun m6_statementsByYearAndMonthEmailed() {
        val (stylist, client) = stylistWithClient()
        // Two orders on the same day, so they share a year, a month and a day.
        stripeOrder(stylist, client, "30.00"); stripeOrder(stylist, client, "12.50")
        val host = paymentSettings()
        host.hub().click(R.id.transactionsTitle)
        val list = { host.supportFragmentManager.findFragmentById(R.id.frameLayout)!!.view?.findViewById<RecyclerView>(R.id.rv_statements) }
        until("the year") { list()?.findViewHolderForAdapterPosition(0) != null }
        val year = list()!!.findViewHolderForAdapterPosition(0)!!.itemView
        // Row 0 is the year of the seeded orders.
        assertEquals("2026", year.findViewById<TextView>(R.id.tv_year).text.toString())
        // Mailing the year sends the stylist one e-mail covering both orders.
        year.click(R.id.tv_mail)
        until("the e-mail") { server.payments.emails.any { it["to"] == stylist.email } }
        assertEquals(rec("to" to stylist.email, "subject" to "Statement 2026", "orders" to 2), server.payments.emails.last { it["to"] == stylist.email })
        // Row 1 opens the month of those orders.
        list()!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick(); idle()
        until("the month") { host.supportFragmentManager.findFragmentById(R.id.frameLayout)!!.view?.findViewById<View>(R.id.month_transactions_title) != null }
        val month = host.supportFragmentManager.findFragmentById(R.id.frameLayout)!!.requireView()
        until("the orders' day, month first") { com.bratenex.clienthome.texts(month).count { it == "Mar 14 2026" } == 3 } // the day's header, then its two orders
        // Tapping the month title mails that month's statement. Its subject gives the month number
        // without padding after the year.
        month.click(R.id.month_transactions_title)
        until("the month e-mail") { server.payments.emails.any { it["subject"] == "Statement 2026-3" } }
    }

    /** StylistMain's subscription check finds no subscription and starts SubscribeActivity. */
    private fun subscribeFromStylistMain(): SubscribeActivity {
        // Opening StylistMain for an unsubscribed stylist starts SubscribeActivity, which is built
        // here from the recorded intent.
        val intent = nextStarted(openStylistMain())
        assertEquals(SubscribeActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(SubscribeActivity::class.java, intent).setup().get()
    }

    @Test
    fun m7_subscribeNotPaidThenPaidReportsPurchaseToken() {
        // Clears the billing test flags, so buying starts out refused.
        PlayBillingForTests.resetForTests()
        val email = logInStylist(subscribed = false)
        val activity = subscribeFromStylistMain()
        val cards = activity.findViewById<ViewGroup>(R.id.subscribeButtons)
        until("the subscriptions") { cards.childCount > 0 }
        // While buying is refused, the first plan's button leaves the activity open, shows a "not
        // available" toast and stores no token.
        cards.getChildAt(0).findViewById<View>(R.id.subscribe).performClick(); idle()
        assertFalse(activity.isFinishing)
        assertTrue(ShadowToast.getTextOfLatestToast().contains("not available"))
        assertTrue(server.account(email)!!.purchaseTokens.isEmpty())
        // Buying is allowed from here on. The finally block restores the flags and installs a
        // fresh SubscriptionManager for later tests.
        PlayBillingForTests.setBuyingAllowedForTests(true)
        try {
            cards.getChildAt(0).findViewById<View>(R.id.subscribe).performClick()
            // A successful purchase finishes the activity and sends a purchase token to the
            // server, which then marks the subscription active.
            until("the purchase") { activity.isFinishing && server.account(email)!!.purchaseTokens.isNotEmpty() }
            assertEquals(true, server.account(email)!!.subscription!!["active"])
        } finally {
            PlayBillingForTests.resetForTests()
        // Replaces the process-wide instance so this purchase's state is not carried into later
        // tests.
        SubscriptionManager.instance = SubscriptionManager()
        }
    }

    @Test
    fun m7_closeLogsOut() {
        logInStylist(subscribed = false)
        val activity = subscribeFromStylistMain()
        // Closing the subscribe screen finishes it and signs the user out.
        activity.findViewById<View>(R.id.close).performClick()
        assertTrue(activity.isFinishing)
        val repo = CoreInjectHelper.provideCoreComponent(App.instance).getUserRepo()
        // The user is removed asynchronously, so the repo is polled until it returns null.
        until("the user removed") { runBlocking { repo.getUser() } == null }
        assertNull(runBlocking { repo.getUser() })
    }
}
