/*
 * Drives StylistMain's marketing screens end to end under Robolectric. Each test calls start(),
 * which launches a subscribed stylist through startStylist and opens the drawer's marketing item,
 * then taps through the fragments shown in R.id.frameLayout. It checks both the UI and the records
 * TestServer keeps. The helpers share the main, me and controller fields that start() sets; turn()
 * replaces main. Screens load from the server asynchronously, so waits go through until() with a
 * 20 ms step, and screen<T>() waits for the wanted fragment to be resumed before returning it.
 * Payment tests add cards through the card form with addCard and read back server.marketing's
 * settings, cards, purchases and campaigns for me.
 */
package com.bratenex.marketing

import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.OneTimeWorkRequest
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.bratenex.TestServer
import com.bratenex.settle
import com.bratenex.startStylist
import com.bratenex.app.stylist.main.ui.StylistMain
import com.bratenex.app.stylist.specialoffers.views.SpecialOffersFragment
import com.bratenex.core.App
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.utils.User
import com.bratenex.core.managers.PaymentManager
import com.bratenex.core.workmanagers.GetTranslationWorkerManager
import com.bratenex.marketing.ui.BookingWidgetDetailFragment
import com.bratenex.marketing.ui.BookingWidgetFragment
import com.bratenex.marketing.ui.ManualPaymentFragment
import com.bratenex.marketing.ui.AutoReloadSmsFragment
import com.bratenex.marketing.ui.MarketingFragment
import com.bratenex.marketing.ui.PaymentMethodsFragment
import com.bratenex.marketing.ui.PayoutsFragment
import com.bratenex.marketing.ui.PushNotificationFragment
import com.bratenex.marketing.ui.ReferralFaqFragment
import com.bratenex.marketing.ui.ReferralProgramFragment
import com.bratenex.marketing.ui.SendTextMessagesFragment
import com.bratenex.marketing.ui.SmsNotificationFragment
import com.bratenex.marketing.ui.SocialLinks
import com.bratenex.marketing.ui.TransactionSummaryFragment
import com.bratenex.stubs.server.StandInServer
import com.bratenex.stubs.server.marketing
import com.bratenex.stubs.server.payOutReferrals
import com.bratenex.stubs.server.portfolioUrl
import com.bratenex.stubs.server.rec
import com.bratenex.stubs.server.recordReferral
import com.bratenex.stubs.server.referralCodeOf
import com.bratenex.visibleTexts
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Section L (marketing), from SplashScreen with a subscribed stylist to StylistMain's drawer item "marketing". */
@RunWith(RobolectricTestRunner::class)
class MarketingTest {
    @After
    fun landLateAnswers() = settle()

    /**
     * This is a getter, so it reads TestServer.server as it is at the moment of use.
     */
    private val server get() = TestServer.server
    /**
     * start() sets these fields, so every test must call it before any helper that touches main,
     * me or controller.
     */
    private lateinit var main: StylistMain
    private lateinit var me: StandInServer.Account
    private lateinit var controller: ActivityController<StylistMain>

    /**
     * Advances the paused main looper by 20 ms and runs the tasks that fall due. Clicks use it so
     * their posted work runs before the next step.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /**
     * Delegates to the shared until with the same 20 ms step. what is the label passed along with
     * the condition.
     */
    private fun until(what: String, done: () -> Boolean) = com.bratenex.until(what, Duration.ofMillis(20), done)

    /** Accounts of the given roles (clients become the stylist's), then the stylist from the launcher to the drawer's marketing item. */
    private fun start(vararg roles: String): List<String> {
        // Every role is logged in first, and the emails returned here are what start returns. For
        // example, start("client", "client") returns two client emails.
        val others = roles.map { TestServer.logIn(it) }
        val app = startStylist { a ->
            others.map { server.account(it)!! }.filter { it.user["role"] == "client" }
                .forEach { server.clients += rec("stylist_id" to a.id, "client_id" to it.id, "blocked" to 0) }
            // The legacy user record Login keeps beside the stored user
            User.saveUser(runBlocking { CoreInjectHelper.provideCoreComponent(App.instance).getUserRepo().getUser() })
        }
        // Keeps the started app's activity, account and controller in the fields that the helpers
        // read.
        main = app.main
        me = app.account
        controller = app.controller
        // PaymentManager is one per process, while each test has an App of its own
        CoreInjectHelper.provideCoreComponent(App.instance).inject(PaymentManager.instance)
        // Translations are downloaded before the drawer is used, so screens show the server's
        // texts, such as the FAQ question that l5 adds.
        TestServer.runWork(OneTimeWorkRequest.from(GetTranslationWorkerManager::class.java))
        app.drawer(R.id.marketing)
        // start returns only after MarketingFragment is resumed in the frame.
        screen<MarketingFragment>()
        return others
    }

    /**
     * Waits until the fragment in R.id.frameLayout is a resumed T, then returns it. The cast runs
     * only after that wait.
     */
    private inline fun <reified T : Fragment> screen(): T {
        until(T::class.java.simpleName) { (main.supportFragmentManager.findFragmentById(R.id.frameLayout) as? T)?.isResumed == true }
        return main.supportFragmentManager.findFragmentById(R.id.frameLayout) as T
    }

    private fun Fragment.view(id: Int): View = requireView().findViewById(id)
    /**
     * Clicks, then idles the looper once, so work posted by the click handler runs before the
     * caller goes on.
     */
    private fun Fragment.click(id: Int) = view(id).performClick().also { idle() }
    /**
     * Sets the text without idling the looper.
     */
    private fun Fragment.type(id: Int, text: String) = (view(id) as EditText).setText(text)
    private fun Fragment.text(id: Int) = (view(id) as TextView).text.toString()
    /**
     * True when any visible text contains text as a substring, not only as a whole string.
     */
    private fun Fragment.shows(text: String) = visibleTexts(requireView()).any { text in it }
    /**
     * Goes back through the activity's dispatcher, as the system back action would, then idles.
     */
    private fun back() = main.onBackPressedDispatcher.onBackPressed().also { idle() }
    /** The device turned: StylistMain recreated from its saved state, as the system does it. */
    private fun turn() { main = controller.recreate().get(); idle() }
    /**
     * Drains every started-activity intent the shadow recorded and keeps the last one. Calling it
     * before a tap clears older intents, so the call after the tap sees only the new one.
     */
    private fun started() = generateSequence { shadowOf(main).nextStartedActivity }.lastOrNull()
    /**
     * Returns the text of the clip's first item. With no clip, the ?. chain yields null and
     * toString turns it into the text "null".
     */
    private fun clipboard() = (main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip?.getItemAt(0)?.text.toString()

    /**
     * Waits for at least one child, then returns the attached children. Rows that are not laid out
     * are not among them.
     */
    private fun rows(list: RecyclerView): List<View> {
        until("the list") { list.childCount > 0 }
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The open dialog that shows [text]. */
    private fun dialog(text: String): MaterialDialog {
        // Finds the last shown MaterialDialog that is still showing and whose window holds text.
        // It is searched again after the wait, because the wait only reports a boolean.
        fun find() = ShadowDialog.getShownDialogs().filterIsInstance<MaterialDialog>()
            .lastOrNull { d -> d.isShowing && visibleTexts(d.window!!.decorView).any { text in it } }
        until("a dialog saying $text") { find() != null }
        return find()!!
    }

    /** Taps "add card" (again while the Braintree token is still on its way) until the Drop-in card form opens, then enters a card. */
    private fun addCard(tapAdd: () -> Unit, number: String = "4111111111111111", again: Boolean = true) {
        // The loop sleeps on the real clock between idles, so a 15-second wall-time deadline
        // bounds it.
        val end = System.currentTimeMillis() + 15_000
        tapAdd()
        // Loops until the latest dialog is a showing AlertDialog, the card form. With again set to
        // false, the first tap is the only one.
        while ((ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing != true) {
            check(System.currentTimeMillis() < end) { "timed out waiting for the card form" }
            Thread.sleep(50); idle()
            if (again) tapAdd()
        }
        val form = ShadowDialog.getLatestDialog() as AlertDialog
        // The fields are filled in view order: number, expiry 12/30, then security code 123.
        val fields = editTexts(form.window!!.decorView)
        listOf(number, "12/30", "123").forEachIndexed { i, s -> fields[i].setText(s) }
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    /**
     * A depth-first walk that collects EditTexts in child order, which is the order addCard fills
     * them in.
     */
    private fun editTexts(v: View): List<EditText> = when (v) {
        is EditText -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { editTexts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The stylist's marketing settings record on the server. The !! fails the test when no record
     * exists for me.id.
     */
    private val settings get() = server.marketing.settings[me.id]!!
    /**
     * Only the current stylist's cards, filtered anew on each access so that waits see new and
     * deleted cards.
     */
    private val cards get() = server.marketing.cards.filter { it["user_id"] == me.id }

    @Test
    fun l1_marketingHubShowsSpecialOfferState() {
        start()
        // Each card title the hub must show is resolved through main.getString, so the same texts
        // the app shows are compared.
        val cards = listOf(R.string.special_offers, R.string.marketing_text_messages_screen_title_send_messages, R.string.referral_program, R.string.booking_widget, R.string.social_links)
        assertTrue(visibleTexts(screen<MarketingFragment>().requireView()).containsAll(cards.map(main::getString)))
        screen<MarketingFragment>().click(R.id.specialOffersCardView)
        screen<SpecialOffersFragment>().apply {
            (view(R.id.switchEnable) as CompoundButton).isChecked = true
            type(R.id.text, "10% off colour this week")
            click(R.id.saveButton)
        }
        // lastRequest gives the latest request the server saw under that name, so this waits for
        // the save to arrive.
        until("the saved offer") { server.lastRequest("savespecialoffer") != null }
        back()
        val hub = screen<MarketingFragment>()
        // After going back, the status is read from the hub again until it shows the offer as On.
        until("the offer state") { hub.text(R.id.specialOffersStatus) == "On" }
    }

    @Test
    fun l1_specialOfferTheServerRefusesIsNotShownAsSaved() {
        start()
        screen<MarketingFragment>().click(R.id.specialOffersCardView)
        screen<SpecialOffersFragment>().apply {
            // The offer text is only spaces. The server's refusal must show the error text and
            // never Saved.
            type(R.id.text, "   ")
            click(R.id.saveButton)
        }
        until("the error") { visibleTexts(main.window.decorView).contains(main.getString(R.string.an_error_has_occured)) }
        // Compares whole texts, so no visible text may be exactly "Saved".
        assertTrue("Saved" !in visibleTexts(main.window.decorView))
    }

    @Test
    fun l2_pushNotificationToAllClients() {
        start("client", "client")
        screen<MarketingFragment>().click(R.id.pushNotificationCardView)
        val push = screen<PushNotificationFragment>()
        // The label ends with the count of the stylist's clients: (2), from the two client
        // accounts start linked.
        until("the client counts") { push.text(R.id.allClients).endsWith("(2)") }
        push.click(R.id.allClients)
        push.type(R.id.titleMessage, "Spring sale")
        push.type(R.id.message, "Half price on Friday")
        push.click(R.id.send)
        until("the push on the server") { server.marketing.campaigns.any { it["user_id"] == me.id && it["type"] == "push" } }
        // The last campaign is taken as the one just sent, and it must name both clients as
        // recipients.
        val sent = server.marketing.campaigns.last()
        assertEquals("Spring sale", sent["title"])
        assertEquals(2, (sent["recipients"] as List<*>).size)
        until("the last sent message") { push.text(R.id.last_sent_message) == "Half price on Friday" }
        back() // the screen is left; a keyboard then opens elsewhere (the window's root grows past the visible frame)
        // Lays the root out 5000 pixels tall and fires the global layout listeners. Any listener
        // still registered after leaving the screen then runs against a root taller than the
        // frame.
        main.window.decorView.apply { layout(0, 0, 480, 5000); viewTreeObserver.dispatchOnGlobalLayout() }
    }

    @Test
    fun l3_smsCampaignChargesTheShortfallThenShowsInTheLog() {
        start("client", "client")
        screen<MarketingFragment>().click(R.id.smsNotificationCardView)
        screen<SmsNotificationFragment>().click(R.id.send_sms_btn)
        val send = screen<SendTextMessagesFragment>()
        // Waits for both client counts, (2), and a balance text starting with 0, so the stylist
        // has no credits before sending.
        until("the counts and the balance") { send.text(R.id.rb_all).endsWith("(2)") && send.text(R.id.transaction_text).startsWith("0 ") }
        send.click(R.id.rb_all)
        // With no credits, choosing all clients shows the payment picker.
        assertTrue(send.view(R.id.select_payment_view).isShown)
        addCard({ send.click(R.id.add_new_card) })
        // Only the card's last four digits are shown, hence the endsWith check on 1111.
        until("the new card") { cards.size == 1 && send.text(R.id.card_number).endsWith("1111") }
        send.click(R.id.check_terms)
        send.click(R.id.check_privacy_policy)
        send.type(R.id.message, "Half price on Friday")
        send.click(R.id.btn_send)
        until("the campaign") { server.marketing.campaigns.any { it["user_id"] == me.id && it["type"] == "sms" } }
        // Exactly one purchase is expected: the shortfall of 2 messages for 2 recipients at a
        // balance of 0, paid with the card just added.
        val bought = server.marketing.purchases.single { it["user_id"] == me.id }
        assertEquals(2, bought["number"])
        assertEquals(cards.single()["payment_method_token"], bought["payment_method_token"])
        // 2 bought and 2 sent leave the balance at 0.
        assertEquals(0, settings["available_sms"])
        dialog("Your message was sent to 2 clients.").getActionButton(WhichButton.POSITIVE).performClick()
        idle()
        screen<SmsNotificationFragment>().click(R.id.transactions_btn)
        val log = screen<TransactionSummaryFragment>()
        // The log lists the purchase with its price and the sent message with its recipient count.
        until("the log") { log.shows("2 text messages bought, \$0.10") && log.shows("2 - Half price on Friday") }
        back()
        screen<SmsNotificationFragment>().click(R.id.send_sms_btn)
        val again = screen<SendTextMessagesFragment>()
        // Opening the send screen again must show the message just sent as the last one.
        until("the last message sent") { again.view(R.id.last_sent).isShown && again.text(R.id.last_sent_message) == "Half price on Friday" }
    }

    @Test
    fun l3_smsScreensComeBackWithTheirTitlesWhenTheDeviceTurns() {
        start()
        screen<MarketingFragment>().click(R.id.smsNotificationCardView)
        // StylistMain opens its first screen again; Back brings the screens of the back stack, as the system restored them.
        listOf(R.id.payment_layout to PaymentMethodsFragment::class.java, R.id.manual_layout to ManualPaymentFragment::class.java,
            R.id.transactions_btn to TransactionSummaryFragment::class.java).forEach { (link, next) ->
            screen<SmsNotificationFragment>().click(link)
            // Waits by class instead of with screen<T>, because next is a Class value known only
            // at run time.
            until(next.simpleName) { next.isInstance(main.supportFragmentManager.findFragmentById(R.id.frameLayout)) }
            turn()
            back()
            // After each of the three restores, the dashboard must still carry the SMS screen's
            // title.
            assertEquals(R.string.marketing_text_messages_screen_title_sms_text_messages, screen<SmsNotificationFragment>().titleRes)
        }
    }

    @Test
    fun l4_paymentCardsAutoReloadAndOneTimeBuy() {
        start()
        screen<MarketingFragment>().click(R.id.smsNotificationCardView)
        screen<SmsNotificationFragment>().click(R.id.payment_layout)
        val methods = screen<PaymentMethodsFragment>()
        val list = methods.view(R.id.payment_cards) as RecyclerView
        // Tapping the list's last row opens the form. again is false, so the row is tapped once.
        addCard({ rows(list).last().performClick() }, again = false)
        // itemCount is the number of cards plus that last row, so 1 card gives 2 items.
        until("the first card") { cards.size == 1 && list.adapter!!.itemCount == 2 }
        addCard({ rows(list).last().performClick() }, "5555555555554444", false)
        until("the second card") { cards.size == 2 && list.adapter!!.itemCount == 3 }
        // The tokens are destructured in server order: the first card added, then the second.
        val (visa, master) = cards.map { it["payment_method_token"] }
        // The card added last has become the default payment method.
        assertEquals(master, settings["payment_method"])
        // Tapping the row ending in 1111 makes the first card the default again.
        rows(list).first { it.findViewById<TextView>(R.id.card_number).text.endsWith("1111") }.performClick()
        until("the default card") { settings["payment_method"] == visa }
        // Edit mode gives each row a delete button.
        methods.click(R.id.btn_edit)
        rows(list).first { it.findViewById<TextView>(R.id.card_number).text.endsWith("4444") }.findViewById<View>(R.id.btn_delete).performClick()
        // Only the first card's token may remain on the server.
        until("the deleted card") { cards.map { it["payment_method_token"] } == listOf(visa) }
        back()

        screen<SmsNotificationFragment>().click(R.id.auto_reload_layout)
        val reload = screen<AutoReloadSmsFragment>()
        // The save button is enabled once a card is loaded.
        until("the card") { reload.view(R.id.btn_auto_reload_save).isEnabled }
        (reload.view(R.id.auto_reload_switch) as CompoundButton).isChecked = true
        reload.type(R.id.auto_reload_sms_input, "50")
        reload.type(R.id.auto_reload_balance_input, "5")
        reload.click(R.id.btn_auto_reload_save)
        until("the auto reload settings") { settings["autoreload_sms"] == 1 }
        // The typed numbers are stored as integers: 50 messages to add whenever the balance falls
        // to 5.
        assertEquals(listOf(50, 5), listOf(settings["autoreload_sms_number"], settings["autoreload_sms_limit"]))
        back()

        screen<SmsNotificationFragment>().click(R.id.manual_layout)
        val buy = screen<ManualPaymentFragment>()
        // Waits for the remaining card, ending in 1111, to be chosen for the purchase.
        until("the card") { buy.text(R.id.card_number).endsWith("1111") }
        buy.type(R.id.mp_sms_input, "200")
        buy.click(R.id.check_terms)
        buy.click(R.id.btn_buy_sms)
        // Buying 200 from a balance of 0 leaves exactly 200 credits.
        until("the credits") { settings["available_sms"] == 200 }
        dialog(main.getString(R.string.payment_successfully)).getActionButton(WhichButton.POSITIVE).performClick()
        // Confirming the success dialog returns to the SMS dashboard, which must show the new
        // balance.
        val dashboard = screen<SmsNotificationFragment>()
        until("the balance") { dashboard.text(R.id.sms_balance) == "200" }
    }

    @Test
    fun l5_referralLinkReferredUsersAndPayouts() {
        // Adds a translation for the FAQ's first question, checked at the end. getValue needs the
        // general section to exist already.
        server.translations.getValue("general")["%${App.instance.getString(R.string.referral_who_can_i_refer)}%"] = "Who can I refer?"
        // The referee is a stylist, so start does not link them as a client.
        val (referee) = start("stylist")
        screen<MarketingFragment>().click(R.id.referralProgramCardView)
        val referral = screen<ReferralProgramFragment>()
        // The button gets its tap once the code has loaded.
        until("the code") { referral.text(R.id.link).isNotEmpty() }
        referral.click(R.id.btn_share)
        // The code is read inside synchronized(server), like the other direct server edits in this
        // class.
        val code = synchronized(server) { server.referralCodeOf(me)["code"] as String }
        until("the active link") { referral.view(R.id.link).isShown && referral.text(R.id.link).endsWith(code) }
        referral.click(R.id.btn_copy)
        assertEquals(referral.text(R.id.link), clipboard())
        // Clears older started intents, so the next started() returns only the share.
        started()
        referral.click(R.id.btn_share)
        // Share starts a chooser, so the link is read from the EXTRA_TEXT of the intent wrapped in
        // its EXTRA_INTENT.
        assertEquals(referral.text(R.id.link), started()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        // Records the referee under the stylist's code and gives them an active subscription,
        // after which the referred-users screen must list their email.
        server.recordReferral(code, referee)
        server.recordSubscription(referee, true)
        referral.click(R.id.tv_referred_users)
        val users = screen<PayoutsFragment>()
        until("the referred user") { users.shows(referee) }
        back()

        screen<ReferralProgramFragment>().click(R.id.tv_payouts)
        val payouts = screen<PayoutsFragment>()
        val list = payouts.view(R.id.referral_rv) as RecyclerView
        // The payouts screen must show a balance of 25.00 once the subscribed referral is
        // recorded.
        until("the balance") { payouts.shows("25.00") }
        // Takes the row with a visible email field. Its edit button is tapped once to start
        // editing and once more to save.
        val emailRow = rows(list).first { it.findViewById<View>(R.id.et_email)?.isShown == true }
        emailRow.findViewById<View>(R.id.edit).performClick()
        emailRow.findViewById<EditText>(R.id.et_email).setText("ann@paypal.example")
        emailRow.findViewById<View>(R.id.edit).performClick()
        until("the PayPal e-mail") { server.referralCodeOf(me)["paypal_email"] == "ann@paypal.example" }
        // payOutReferrals for the stylist's email returns the payout amount, 25.
        assertEquals(25, server.payOutReferrals(me.email)!!["amount"])
        back()
        screen<ReferralProgramFragment>().click(R.id.tv_payouts)
        // After the payout, the screen shows 25.00 USD paid out and a balance of 0.00.
        until("the payout") { screen<PayoutsFragment>().shows("25.00 USD") && screen<PayoutsFragment>().shows("0.00") }
        back()
        screen<ReferralProgramFragment>().click(R.id.tv_faq)
        val faq = visibleTexts(screen<ReferralFaqFragment>().requireView())
        // The FAQ's first text is the translated question, and the screen shows 8 texts in all.
        assertEquals(listOf("Who can I refer?", 8), listOf(faq.first(), faq.size))
    }

    @Test
    fun l6_bookingWidgetLinkAndScript() {
        start()
        screen<MarketingFragment>().click(R.id.bookingWidgetCardView)
        val widget = screen<BookingWidgetFragment>()
        // portfolioUrl gives the stylist's profile link as the server builds it.
        until("the profile link") { widget.text(R.id.profile_link) == server.portfolioUrl(me) }
        widget.click(R.id.copy_link)
        assertEquals(server.portfolioUrl(me), clipboard())
        widget.click(R.id.first_btn)
        val detail = screen<BookingWidgetDetailFragment>()
        // The script must begin with a script tag, and the email field must hold the stylist's
        // address.
        until("the script") { detail.text(R.id.script).startsWith("<script") && detail.text(R.id.email) == me.email }
        detail.click(R.id.copy_code)
        assertEquals(detail.text(R.id.script), clipboard())
        // Clears older started intents before the send tap.
        started()
        detail.click(R.id.send_email)
        val mail = started()!!
        // Sending starts an ACTION_SENDTO addressed to the stylist, with the script as its text.
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(listOf(me.email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals(detail.text(R.id.script), mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString())
    }

    @Test
    fun l7_socialLinksSavedToProfile() {
        start()
        screen<MarketingFragment>().click(R.id.socialLinksCardView)
        val links = screen<SocialLinks>()
        // SocialLinks is Compose content, so its root is the first view in the tree that
        // implements RootForTest.
        val root = composeRoot(links.requireView())!!
        fun nodes() = root.semanticsOwner.getAllSemanticsNodes(true)
        // Waits until 5 nodes accept SetText. They are then sorted top to bottom by their position
        // in the root.
        until("the social fields") { nodes().count { it.config.getOrNull(SemanticsActions.SetText) != null } == 5 }
        val fields = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }.sortedBy { it.positionInRoot.y }
        // The handle typed into the second field from the top must reach saveprofile as a full
        // instagram URL.
        fields[1].config[SemanticsActions.SetText].action!!(AnnotatedString("ann.lee.studio"))
        idle()
        val continueLabel = main.getString(R.string.continueLabel)
        // The continue button is found by its label and clicked through its OnClick semantics
        // action.
        nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == continueLabel } == true }
            .config[SemanticsActions.OnClick].action!!()
        until("the saved profile") { server.lastRequest("saveprofile")?.get("instagram_url") != null }
        assertEquals("https://instagram.com/ann.lee.studio", server.lastRequest("saveprofile")!!["instagram_url"])
        // Saving returns to the marketing hub.
        screen<MarketingFragment>()
    }

    /**
     * A depth-first search that returns the first view implementing RootForTest, or null when
     * there is none.
     */
    private fun composeRoot(v: View): RootForTest? = when (v) {
        is RootForTest -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { composeRoot(v.getChildAt(it)) }
        else -> null
    }

    @Test
    fun smsSentBelowTheLimitIsAutoReloadedToTheChosenCard() {
        start("client")
        // Gives the stylist a saved card on the server directly, under the same lock as the other
        // direct edits.
        synchronized(server) {
            server.marketing.cards += rec("user_id" to me.id, "payment_method_token" to "bt_card", "cardType" to "Visa", "last4" to "1111",
                "expirationMonth" to "12", "expirationYear" to "2030")
        }
        screen<MarketingFragment>().click(R.id.smsNotificationCardView)
        screen<SmsNotificationFragment>().click(R.id.auto_reload_layout)
        val reload = screen<AutoReloadSmsFragment>()
        until("the card") { reload.view(R.id.btn_auto_reload_save).isEnabled }
        (reload.view(R.id.auto_reload_switch) as CompoundButton).isChecked = true
        reload.type(R.id.auto_reload_sms_input, "30")
        reload.type(R.id.auto_reload_balance_input, "10")
        reload.click(R.id.btn_auto_reload_save)
        until("the settings") { settings["autoreload_sms"] == 1 }
        back()
        // Sets the balance to 10, the limit chosen above, before the send.
        synchronized(server) { settings["available_sms"] = 10 }
        screen<SmsNotificationFragment>().click(R.id.send_sms_btn)
        val send = screen<SendTextMessagesFragment>()
        // Waits for the one linked client and a balance text starting with 10.
        until("the counts and the balance") { send.text(R.id.rb_all).endsWith("(1)") && send.text(R.id.transaction_text).startsWith("10 ") }
        send.click(R.id.rb_all)
        send.type(R.id.message, "See you soon")
        send.click(R.id.btn_send)
        // Confirms the send dialog, which quotes the message.
        dialog("See you soon").getActionButton(WhichButton.POSITIVE).performClick()
        until("the campaign") { server.marketing.campaigns.any { it["user_id"] == me.id } }
        // 10 - 1 = 9 is below the limit of 10: 30 more are charged to the chosen card
        val reloaded = server.marketing.purchases.single { it["user_id"] == me.id }
        assertEquals(listOf(30, "bt_card", true), listOf(reloaded["number"], reloaded["payment_method_token"], reloaded["auto"]))
        // 10 - 1 + 30 leaves 39 credits after the send and the automatic reload.
        assertEquals(39, settings["available_sms"])
    }

    @Test
    fun buyingCreditsWithADeletedCardIsRefused() {
        start()
        screen<MarketingFragment>().click(R.id.smsNotificationCardView)
        screen<SmsNotificationFragment>().click(R.id.manual_layout)
        val buy = screen<ManualPaymentFragment>()
        addCard({ buy.click(R.id.add_new_card) })
        until("the card") { buy.text(R.id.card_number).endsWith("1111") }
        // The card is removed on the server after the screen has loaded it, so the purchase names
        // a token the server no longer holds.
        synchronized(server) { server.marketing.cards.removeAll { it["user_id"] == me.id } }
        buy.click(R.id.check_terms)
        buy.click(R.id.btn_buy_sms)
        // The refusal must show this message, and neither credits nor a purchase may follow it.
        dialog("The payment method was not found.")
        assertEquals(0, settings["available_sms"])
        assertTrue(server.marketing.purchases.none { it["user_id"] == me.id })
    }

    @Test
    fun invalidPayPalEmailIsNotStored() {
        start()
        // Activates the referral code with a stored PayPal email before the payouts screen loads.
        synchronized(server) { server.referralCodeOf(me).putAll(rec("active" to 1, "paypal_email" to "ann@paypal.example")) }
        screen<MarketingFragment>().click(R.id.referralProgramCardView)
        screen<ReferralProgramFragment>().click(R.id.tv_payouts)
        val payouts = screen<PayoutsFragment>()
        until("the e-mail") { payouts.shows("ann@paypal.example") }
        val row = rows(payouts.view(R.id.referral_rv) as RecyclerView).first { it.findViewById<View>(R.id.et_email)?.isShown == true }
        row.findViewById<View>(R.id.edit).performClick()
        row.findViewById<EditText>(R.id.et_email).setText("not an e-mail")
        row.findViewById<View>(R.id.edit).performClick()
        // Waits for the save request to reach the server, then checks that the stored email is
        // still the old one.
        until("the answer") { server.lastRequest("savereferralcode") != null }
        assertEquals("ann@paypal.example", server.referralCodeOf(me)["paypal_email"])
    }
}
