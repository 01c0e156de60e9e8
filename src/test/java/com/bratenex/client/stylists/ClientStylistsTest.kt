package com.bratenex.client.stylists

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ShapeDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.view.inputmethod.EditorInfo
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import com.bratenex.TestServer
import com.bratenex.app.R
import com.bratenex.app.client.appointments.view.MyAppointmentsFragment
import com.bratenex.app.client.main.ui.ClientMain
import com.bratenex.app.client.mystylists.models.Stylist
import com.bratenex.app.client.mystylists.presenter.StylistPresenter
import com.bratenex.app.client.mystylists.ui.MyStylistsFragment
import com.bratenex.app.client.mystylists.ui.StylistPolicyDialogFragment
import com.bratenex.app.client.searchstylist.adapter.SearchStylistsAdapter
import com.bratenex.app.client.searchstylist.ui.SearchActivity
import com.bratenex.app.common.api.ApiClient
import com.bratenex.app.common.api.ApiInterface
import com.bratenex.app.splashscreen.SplashScreen
import com.bratenex.booking.activity.BookAStylistActivity
import com.bratenex.clienthome.installProviders
import com.bratenex.clienthome.pickFromDialog
import com.bratenex.clienthome.pressDialog
import com.bratenex.clienthome.savedStripeCard
import com.bratenex.core.managers.PaymentManager
import com.bratenex.core.App
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.utils.User
import com.bratenex.payments.client.ui.AddStripeCreditCardActivity
import com.bratenex.settle
import com.bratenex.stubs.server.Rec
import com.bratenex.stubs.server.StandInServer
import com.bratenex.stubs.server.appointments
import com.bratenex.stubs.server.clientStylists
import com.bratenex.stubs.server.payments
import com.bratenex.stubs.server.rec
import com.bratenex.stubs.server.sent
import com.bratenex.visibleTexts
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.weldato.consult.MyConsultFragment
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Section F (but visits and hair health) from the launcher: a client with stylists, through ClientMain. */
@RunWith(RobolectricTestRunner::class)
class ClientStylistsTest {
    @After
    fun landLateAnswers() = settle()

    private val server = TestServer.server

    /**
     * Fixes the Duration argument of the package-level until at 20 ms; [what] describes the
     * awaited state and [cond] is checked until it returns true.
     */
    private fun until(what: String, cond: () -> Boolean) = com.bratenex.until(what, Duration.ofMillis(20), cond)

    /** A stylist called [first] Lee, with the policy fields the app reads. */
    private fun stylist(first: String, deposit: Int = 0): StandInServer.Account = server.account(TestServer.logIn("stylist"))!!.also {
        // Editing the account's maps under the server lock keeps these writes from interleaving
        // with anything else holding that lock.
        synchronized(server) {
            it.user["first_name"] = first
            // Callers vary only deposit here (0 by default, 1 in the deposit tests); deposit_fee
            // 20 with deposit_type percent is what gives the expected 8.0 deposit on Hal's 40.0
            // cut, and tests patch single keys such as reschedule on this same Rec.
            it.profile["policy"] = rec("user_id" to it.id, "deposit" to deposit, "deposit_type" to "percent", "deposit_fee" to 20, "cancel" to 0,
                "cancel_fee" to 0, "noshow_fee" to 0, "cancel_advance_hours" to 0, "being_late" to 0, "late_fee" to 0, "late_minutes" to 0,
                "late_minutes_cancel" to 0, "reschedule" to 0, "type" to "percent", "age_limit" to 0)
        }
    }

    /** The client, stored as Login leaves it (the Room user and the legacy User record), with [stylists] as its stylists. */
    private fun client(vararg stylists: StandInServer.Account): StandInServer.Account = server.account(TestServer.logIn("client"))!!.also { c ->
        User.saveUser(runBlocking { CoreInjectHelper.provideCoreComponent(App.instance).getUserRepo().getUser()!! })
        // Each stylist gets one unblocked link row in server.clients, and linked() reads these
        // rows back; with no arguments the client has no links, so f3 and f4 can expect exactly
        // one to appear.
        synchronized(server) { stylists.forEach { server.clients += rec("stylist_id" to it.id, "client_id" to c.id, "blocked" to 0) } }
    }

    /**
     * installProviders runs before every test body, ahead of any account being built.
     */
    @Before
    fun providers() = installProviders()

    /**
     * Robolectric's nextStartedActivity removes the intent from its queue, so a second call waits
     * for a later start rather than returning the same Intent again.
     */
    private fun next(a: Activity): Intent {
        var i: Intent? = null
        until("a screen started by ${a.javaClass.simpleName}") { i = shadowOf(a).nextStartedActivity; i != null }
        return i!!
    }

    /**
     * Set by clientMain so the rotation test can recreate the same ClientMain; reading it before
     * clientMain has run throws, because it is lateinit.
     */
    private lateinit var controller: ActivityController<ClientMain>

    /** SplashScreen routes the stored client to ClientMain, which opens its appointments screen once the stylists are read. */
    private fun clientMain(): ClientMain {
        // The stored client must already exist, because client() saved it; otherwise SplashScreen
        // routes elsewhere and the assert below fails.
        val intent = next(Robolectric.buildActivity(SplashScreen::class.java).setup().get())
        assertEquals(ClientMain::class.java.name, intent.component!!.className)
        // ClientMain is built from the very Intent SplashScreen sent, so any extras it set reach
        // ClientMain.
        controller = Robolectric.buildActivity(ClientMain::class.java, intent).setup()
        val main = controller.get()
        until("the appointments screen") { screen(main) is MyAppointmentsFragment }
        return main
    }

    /**
     * The current screen is whatever fragment sits in R.id.frameLayout; drawer items and tabs swap
     * it, so tests poll this after each navigation.
     */
    private fun screen(main: ClientMain): Fragment? = main.supportFragmentManager.findFragmentById(R.id.frameLayout)
    /**
     * Triggers a drawer item by its menu id without opening the drawer.
     */
    private fun drawer(main: ClientMain, id: Int) = main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(id, 0)
    /**
     * Matches a substring of any visible text under the decor view, so "Cut" also matches a longer
     * label that contains it.
     */
    private fun shows(a: Activity, text: String) = until("'$text' on screen") { visibleTexts(a.window.decorView).any { text in it } }
    /**
     * Throws ClassCastException if the latest dialog is of another kind, so tests call it only
     * once the expected MaterialDialog is open.
     */
    private fun materialDialog() = ShadowDialog.getLatestDialog() as MaterialDialog

    private fun rows(rv: RecyclerView): List<View> {
        // Robolectric does not lay out views by itself, so the list is measured at exactly 1080
        // wide and up to 20000 tall; the tall viewport makes the RecyclerView create and bind many
        // rows, and that binding is what triggers paging in the search test.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, 20000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /** The list row (a stylist card) whose name reads [name]. */
    private fun row(list: RecyclerView, name: String): View {
        var found: View? = null
        // The name is matched by prefix, and every check lays the list out again, so rows whose
        // data arrives late are still found.
        until("the row of $name") { found = rows(list).find { it.findViewById<TextView>(R.id.name)?.text?.startsWith(name) == true }; found != null }
        return found!!
    }

    private fun dialogSays(text: String) = until("a dialog saying $text") {
        // A dismissed latest dialog is dropped by takeIf, so the check stays false until a showing
        // dialog has the text.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { d -> visibleTexts(d.window!!.decorView).any { text in it } } == true
    }

    /**
     * Walks depth first from [v], including v itself, and collects every view of [type]; tests use
     * it to reach widgets such as calendar day cells and the service switch.
     */
    private fun <T : View> all(v: View, type: Class<T>): List<T> =
        (if (type.isInstance(v)) listOf(type.cast(v)!!) else emptyList()) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it), type) } } ?: emptyList())

    /**
     * filter copies the matching link rows into a new list under the lock, so callers can inspect
     * them after the lock is released.
     */
    private fun linked(client: StandInServer.Account) = synchronized(server) { server.clients.filter { it["client_id"] == client.id } }

    @Test
    fun f1_myStylistsAddCardBookWithPolicyAndDelete() {
        // A stripe_login_link together with deposit 1 is the setup under which Bea's row offers
        // adding a card.
        val bea = stylist("Bea", deposit = 1).also { synchronized(server) { it.settings["stripe_login_link"] = "https://connect.example/bea" } }
        // Cid allows rescheduling with a 12-hour cancel advance and a 0-hour reschedule advance,
        // so the dialog text checked below must show 0, not 12.
        val cid = stylist("Cid", deposit = 1).also { synchronized(server) { (it.profile["policy"] as Rec).putAll(rec("reschedule" to 1, "cancel_advance_hours" to 12, "reschedule_advance_hours" to 0)) } }
        val dan = stylist("Dan")
        val me = client(bea, cid, dan)
        val main = clientMain()
        drawer(main, R.id.stylists)
        until("my stylists") { screen(main) is MyStylistsFragment }
        // The list is fetched once; row() lays it out again for every lookup.
        val list = screen(main)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)

        // Bea takes Stripe and asks a deposit: her card comes first.
        row(list, "Bea Lee").findViewById<View>(R.id.addCard).performClick()
        val card = next(main)
        assertEquals(AddStripeCreditCardActivity::class.java.name, card.component!!.className)
        // getIntExtra returns its default 0 when the extra is missing, so this also proves
        // stylistId was set.
        assertEquals(bea.id, card.getIntExtra("stylistId", 0))

        // Cid's deposit policy is agreed to before booking.
        row(list, "Cid Lee").findViewById<View>(R.id.book).performClick()
        until("the policy dialog") { ShadowDialog.getLatestDialog() is AlertDialog }
        val advance = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_reschedule_advance).text.toString()
        // The expected text is the formatted string resource with 0, i.e. the
        // reschedule_advance_hours value set above.
        assertEquals(main.getString(R.string.deposits_summary_reschedule_advance, 0), advance)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val book = next(main)
        assertEquals(BookAStylistActivity::class.java.name, book.component!!.className)
        assertEquals(cid.id, book.getIntExtra("id", 0))
        // Agreeing is stored on Cid's link row as policy_agree; toString().toInt() accepts the
        // value whether the server stored a number or a string.
        assertEquals(1, linked(me).single { it["stylist_id"] == cid.id }["policy_agree"].toString().toInt())

        // Dan has no photo: his initials on the placeholder colour.
        val avatar = row(list, "Dan Lee").findViewById<ImageView>(R.id.profilePicture).drawable as ShapeDrawable
        // With no photo the ImageView holds a ShapeDrawable, and its paint must use the
        // placeholder colour.
        assertEquals(main.getColor(R.color.avatar_placeholder_bg), avatar.paint.color)
        row(list, "Dan Lee").findViewById<View>(R.id.delete).performClick()
        materialDialog().getActionButton(WhichButton.POSITIVE).performClick()
        until("Dan deleted") { linked(me).none { it["stylist_id"] == dan.id } }
        // Deleting must remove only Dan's link and leave Bea's and Cid's.
        assertEquals(setOf(bea.id, cid.id), linked(me).map { it["stylist_id"] }.toSet())
    }

    @Test
    fun f1_policyDialogClosesWhenTheDeviceTurns() {
        client(stylist("Cid", deposit = 1))
        val main = clientMain()
        drawer(main, R.id.stylists)
        until("my stylists") { screen(main) is MyStylistsFragment }
        row(screen(main)!!.requireView().findViewById(R.id.recyclerView), "Cid Lee").findViewById<View>(R.id.book).performClick()
        until("the policy dialog") { main.supportFragmentManager.findFragmentByTag(StylistPolicyDialogFragment::class.java.name) != null }
        // recreate() destroys and rebuilds the activity as a rotation would; the rebuilt fragment
        // manager must not restore the policy dialog.
        val turned = controller.recreate().get()
        // Idling the main looper runs the rebuilt activity's posted work before the fragment
        // lookup.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, turned.supportFragmentManager.findFragmentByTag(StylistPolicyDialogFragment::class.java.name))
    }

    @Test
    fun f2_referAStylistBySms() {
        val bea = stylist("Bea")
        val me = client(bea)
        val main = clientMain()
        drawer(main, R.id.stylists)
        until("my stylists") { screen(main) is MyStylistsFragment }
        shadowOf(main.application).grantPermissions(android.Manifest.permission.READ_CONTACTS)
        // Nothing in the first commit calls referStylist; the screen's own presenter is started where a refer button would.
        val presenter = MyStylistsFragment::class.java.getDeclaredField("presenter").apply { isAccessible = true }.get(screen(main)) as StylistPresenter
        presenter.referStylist(Stylist("${bea.id}", "Bea Lee"))
        val dialog = materialDialog()
        dialog.findViewById<EditText>(R.id.name).setText("Joe")
        dialog.findViewById<EditText>(R.id.phone).setText("1234")
        dialog.findViewById<View>(R.id.send).performClick()
        // Four digits fail the phone format check: the error is set on the phone field and the
        // dialog stays open for another try.
        assertEquals(main.getString(R.string.please_enter_correct_phone_format), dialog.findViewById<EditText>(R.id.phone).error)

        dialog.findViewById<EditText>(R.id.phone).setText("55501990")
        dialog.findViewById<View>(R.id.send).performClick()
        // The eight-digit number passes, so a success message must follow.
        dialogSays(main.getString(R.string.referral_was_succesfuly))
        synchronized(server) {
            // Exactly one referral with these four fields must be stored, and exactly one SMS to
            // that number must name the stylist.
            assertEquals(rec("client_id" to me.id, "stylist_id" to bea.id, "name" to "Joe", "phone" to "55501990"), server.clientStylists.referrals.single())
            assertTrue(server.sent.single { it["to"] == "55501990" }["text"].toString().contains("Bea Lee"))
        }
    }

    @Test
    fun f3_searchAddAndBookAStylist() {
        val eve = stylist("Evelyn")
        stylist("Fay")
        val me = client()
        val search = openSearch()
        val list = search.findViewById<RecyclerView>(R.id.searchRv)
        until("stylists listed") { rows(list).isNotEmpty() }
        // Typing alone does not search; the IME search action submits the query, and the
        // lower-case "evel" must still match Evelyn.
        search.findViewById<EditText>(R.id.searchText).apply { setText("evel"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        // Comparing the whole name list also proves that Fay is filtered out.
        until("only Evelyn found") { rows(list).map { it.findViewById<TextView>(R.id.name).text.toString() } == listOf("Evelyn Lee") }
        val add = row(list, "Evelyn Lee").findViewById<TextView>(R.id.book)
        // Before she is linked, the row's button reads add_stylist.
        assertEquals(search.getString(R.string.add_stylist), add.text.toString())
        add.performClick()
        until("the success dialog") { ShadowDialog.getLatestDialog() is MaterialDialog && ShadowDialog.getLatestDialog().isShowing }
        // The link already exists while the success dialog is showing; pressing its positive
        // button then opens booking for her.
        assertEquals(listOf(eve.id), linked(me).map { it["stylist_id"] })
        materialDialog().getActionButton(WhichButton.POSITIVE).performClick()
        val book = next(search)
        assertEquals(BookAStylistActivity::class.java.name, book.component!!.className)
        assertEquals(eve.id, book.getIntExtra("id", 0))
    }

    /** SearchActivity opened from the appointments screen's search button. */
    private fun openSearch(): SearchActivity {
        val main = clientMain()
        // The search button lives on the appointments screen that ClientMain opens first.
        screen(main)!!.requireView().findViewById<View>(R.id.search).performClick()
        val intent = next(main)
        assertEquals(SearchActivity::class.java.name, intent.component!!.className)
        // SearchActivity is built from the captured Intent, because the shadow only records starts
        // and does not perform them.
        return Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
    }

    @Test
    fun f3_searchPagesOnWithoutSkippingAStylist() {
        // Zero padding (Quin01 to Quin35) keeps string order equal to numeric order, so the list
        // can be compared with names as it is.
        val names = (1..35).map { "Quin%02d".format(it) }
        names.forEach { stylist(it) }
        client()
        val search = openSearch()
        search.findViewById<EditText>(R.id.searchText).apply { setText("quin"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        val list = search.findViewById<RecyclerView>(R.id.searchRv)
        // Rows are bound as the list is laid out; binding the last of the first 30 asks for the next page.
        val listed = { (list.adapter as SearchStylistsAdapter).currentList.orEmpty().map { it.first_name } }
        // Each check lays the list out again so more rows bind; with 30 per page, all 35 appear
        // only after the second page, at offset 30, has been read.
        until("the second page") { rows(list); listed().size >= 35 }
        assertEquals(names, listed())
        // The cards bound reach the end of the second page, which asks for the (empty) page after it.
        until("the page after the second") { rows(list); server.lastRequest("getstylistprofileslist")!!["offset"] == "60" }
    }

    @Test
    fun f4_inviteAStylistByTypedNumber() {
        val gil = stylist("Gil")
        val me = client()
        val main = clientMain()
        // Tab index 3 holds the invite screen, which is recognised by its typePhoneNumber button
        // rather than by a fragment class.
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(3)!!.select()
        until("the invite screen") { screen(main)?.view?.findViewById<View>(R.id.typePhoneNumber) != null }
        screen(main)!!.requireView().findViewById<View>(R.id.typePhoneNumber).performClick()
        // Gil's own stored phone is typed, and the link asserted below shows that the number was
        // matched to his account.
        val typed = materialDialog().apply { getInputField().setText(gil.user["phone"].toString()) }
        typed.getActionButton(WhichButton.POSITIVE).performClick()
        // The confirmation is detected as any dialog other than the typed one, compared by
        // identity.
        until("the confirmation") { ShadowDialog.getLatestDialog() !== typed }
        materialDialog().getActionButton(WhichButton.POSITIVE).performClick()
        until("the SMS sent") { synchronized(server) { server.sent.any { it["to"] == gil.user["phone"] } } }
        assertEquals(listOf(gil.id), linked(me).map { it["stylist_id"] })
        val text = synchronized(server) { server.sent.last()["text"].toString() }
        // The SMS text is the invitation string formatted with the client's first name.
        assertEquals(main.getString(R.string.client_invitation_text, me.user["first_name"]), text)
    }

    @Test
    fun f4_anInviteWithoutANumberShowsTheServersError() {
        client()
        val main = clientMain()
        // Counting sent messages first lets the last assert prove that nothing was sent.
        val sent = synchronized(server) { server.sent.size }
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(3)!!.select()
        until("the invite screen") { screen(main)?.view?.findViewById<View>(R.id.typePhoneNumber) != null }
        screen(main)!!.requireView().findViewById<View>(R.id.typePhoneNumber).performClick()
        // "none" is not a number; the server's error message must then be shown in a dialog.
        val typed = materialDialog().apply { getInputField().setText("none") }
        typed.getActionButton(WhichButton.POSITIVE).performClick()
        until("the confirmation") { ShadowDialog.getLatestDialog() !== typed }
        materialDialog().getActionButton(WhichButton.POSITIVE).performClick()
        dialogSays("The phone field is required.")
        assertEquals(sent, synchronized(server) { server.sent.size })
    }

    /** Hal, with a 30-minute cut. */
    private fun hal() = stylist("Hal").also { hal ->
        synchronized(server) {
            // The service id is derived from Hal's id, and restrictions set every weekday to 1;
            // duration 30 and price 40.0 are the values later checked through the deposit.
            server.services += rec("id" to 90000 + hal.id, "user_id" to hal.id, "category_id" to 0, "color_id" to 1, "name" to "Cut", "price" to 40.0, "duration" to 30,
                "description" to "", "active" to 1, "ord" to 0, "orderby" to 0, "restricted" to 0, "app_id" to 1, "group_id" to 0, "price_and_up" to 0,
                "restrictions" to listOf("monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday").associateWith { 1 })
        }
    }

    /** The first weekday after today in the month shown (the stand-in stylist works Monday to Friday). */
    private val day = generateSequence(LocalDate.now().plusDays(1)) { it.plusDays(1) }.first { it.dayOfWeek != DayOfWeek.SATURDAY && it.dayOfWeek != DayOfWeek.SUNDAY }

    /** The client with Hal; from My stylists, Book: the cut, [day], 09:00 AM, up to Book now. */
    private fun bookUpToConfirmation(): Triple<BookAStylistActivity, LocalDate, StandInServer.Account> {
        val hal = hal()
        client(hal)
        val main = clientMain()
        drawer(main, R.id.stylists)
        until("my stylists") { screen(main) is MyStylistsFragment }
        row(screen(main)!!.requireView().findViewById(R.id.recyclerView), "Hal Lee").findViewById<View>(R.id.book).performClick()
        // The Book click's Intent feeds toConfirmation, and day is returned with it so callers
        // compare against the same date.
        return Triple(toConfirmation(next(main)), day, hal)
    }

    /** The booking steps from the services screen on: the cut (if not chosen already), [day], 09:00 AM, up to Book now. */
    private fun toConfirmation(intent: Intent): BookAStylistActivity {
        val book = Robolectric.buildActivity(BookAStylistActivity::class.java, intent).setup().get()
        val nextButton = book.findViewById<TextView>(R.id.btn_next)

        shows(book, "Cut")
        // single() requires exactly one enable switch, which holds because Hal offers only the
        // cut; ticking it is what enables Next.
        all(book.window.decorView, CompoundButton::class.java).single { it.id == R.id.enable }.isChecked = true
        until("Next enabled") { nextButton.isEnabled }
        nextButton.performClick()

        // day is computed from today; if no weekday remains in the current month (for example on
        // its last Friday), the calendar shown lacks it, so the test stops with this message.
        check(day.month == LocalDate.now().month) { "no weekday left this month" }
        lateinit var dayView: CheckedTextView
        until("day ${day.dayOfMonth} enabled") {
            // Day cells are matched by their visible number; isShown and isEnabled skip hidden or
            // disabled cells that carry the same number.
            all(book.window.decorView, CheckedTextView::class.java).find { it.isShown && it.isEnabled && it.text.toString() == "${day.dayOfMonth}" }
                ?.also { dayView = it } != null
        }
        dayView.performClick()
        until("Next enabled") { nextButton.isEnabled }
        nextButton.performClick()

        shows(book, "09:00 AM")
        // The slot is clicked through the parent of its time text, not through the text view
        // itself.
        all(book.window.decorView, TextView::class.java).first { it.text == "09:00 AM" }.let { (it.parent as View).performClick() }
        until("Next enabled") { nextButton.isEnabled }
        nextButton.performClick()
        // With a deposit policy the policy step comes first: I agree.
        until("the policy or confirmation step") { nextButton.text in listOf(book.getString(R.string.book_now), book.getString(R.string.i_agree)) }
        if (nextButton.text == book.getString(R.string.i_agree)) nextButton.performClick()
        until("the confirmation step") { nextButton.text == book.getString(R.string.book_now) }
        return book
    }

    @Test
    fun f5_bookAStylistServicesDateTimeConfirmation() {
        val (book, day, hal) = bookUpToConfirmation()
        // Book now sends the booking; the stored record must carry the chosen date, 09:00 AM,
        // booked_by client and the single service name.
        book.findViewById<View>(R.id.btn_next).performClick()
        until("the appointment stored") { synchronized(server) { server.appointments.any { it["stylist_id"] == hal.id } } }
        val ap: Rec = synchronized(server) { server.appointments.single { it["stylist_id"] == hal.id } }
        assertEquals(listOf(day.toString(), "09:00 AM", "client", listOf("Cut")), listOf(ap["date"], ap["hour"], ap["booked_by"], ap["services"]))
        until("the booking screen closed") { book.isFinishing }
    }

    @Test
    fun f5_rescheduleFromTheAppointmentsListThroughTheSameFlow() {
        val hal = hal()
        val me = client(hal)
        // A derived id lets the same record be found again after the reschedule.
        val id = 80000 + hal.id
        synchronized(server) {
            // The existing appointment sits at 10:00 AM on day, so a move to 09:00 AM shows up as
            // a change of hour.
            server.appointments += rec("id" to id, "stylist_id" to hal.id, "client_id" to me.id, "date" to day.toString(), "hour" to "10:00 AM",
                "status" to "confirmed", "duration" to 30, "total_price" to 40.0, "personal" to 0, "booked_by" to "client", "recurring" to 0,
                "services_colored" to listOf(rec("id" to 90000 + hal.id, "service_name" to "Cut", "color_code" to "E53935", "qty" to 1))).toMutableMap()
        }
        val main = clientMain()
        val carousel = screen(main)!!.requireView().findViewById<RecyclerView>(R.id.appointments_recyclerView)
        lateinit var card: View
        // The card is found by its service text within the appointments carousel.
        until("the appointment card") { rows(carousel).find { "Cut" in visibleTexts(it) }?.also { card = it } != null }
        card.findViewById<View>(R.id.reschedule).performClick()
        val book = toConfirmation(next(main))
        book.findViewById<View>(R.id.btn_next).performClick()
        // Rescheduling must update this id in place: the date and booked_by stay the same, and the
        // client still has exactly one appointment.
        until("the appointment moved") { synchronized(server) { server.appointments.single { it["id"] == id }["hour"] == "09:00 AM" } }
        synchronized(server) {
            assertEquals(listOf(day.toString(), "client"), server.appointments.single { it["id"] == id }.let { listOf(it["date"], it["booked_by"]) })
            assertEquals(1, server.appointments.count { it["client_id"] == me.id })
        }
    }

    @Test
    fun f5_theDepositIsChargedToTheCardPickedWithTheBooking() {
        val hal = hal()
        synchronized(server) {
            // A Stripe link and deposit 1 turn on the deposit step for Hal.
            hal.settings["stripe_login_link"] = "https://connect.example/${hal.id}"
            @Suppress("UNCHECKED_CAST") (hal.profile["policy"] as Rec)["deposit"] = 1
        }
        val me = client(hal)
        // PaymentManager's singleton gets its dependencies injected before savedStripeCard stores
        // a card for this client and stylist pair.
        CoreInjectHelper.provideCoreComponent(App.instance).inject(PaymentManager.instance)
        savedStripeCard(me.email, hal.email)
        val main = clientMain()
        drawer(main, R.id.stylists)
        until("my stylists") { screen(main) is MyStylistsFragment }
        row(screen(main)!!.requireView().findViewById(R.id.recyclerView), "Hal Lee").findViewById<View>(R.id.book).performClick()
        pressDialog() // the stylist's policy: agree
        val book = toConfirmation(next(main))
        book.findViewById<View>(R.id.btn_next).performClick()
        pressDialog() // charge the deposit: yes
        pickFromDialog()
        until("the appointment stored") { synchronized(server) { server.appointments.any { it["stylist_id"] == hal.id } } }
        synchronized(server) {
            val ap = server.appointments.single { it["stylist_id"] == hal.id }
            // 20 percent of the 40.0 cut is 8.0; it must be charged with the saved card through
            // Stripe, and exactly one payment order of 8.00 must be tied to the appointment.
            assertEquals(listOf(8.0, "pm_visa_4242_1230", "stripe"), listOf(ap["deposit_fee"], ap["card_id"], ap["card_payment_processor"]))
            assertEquals(listOf("8.00"), server.payments.orders.filter { it["appointment_id"] == ap["id"] }.map { "${it["amount"]}" })
        }
    }

    @Test
    fun f5_aTimeTakenMeanwhileIsRefusedAndTheBookingStaysOpen() {
        val (book, day, hal) = bookUpToConfirmation()
        synchronized(server) {
            // A personal 60-minute block at 09:00 AM is added after the slot was picked, so the
            // server must refuse the booking.
            server.appointments += rec("id" to 80000 + hal.id, "stylist_id" to hal.id, "client_id" to 0, "date" to day.toString(), "hour" to "09:00 AM",
                "duration" to 60, "status" to "confirmed", "personal" to 1)
        }
        book.findViewById<View>(R.id.btn_next).performClick()
        // The refusal arrives as a toast; no second appointment is stored and the booking screen
        // stays open.
        until("the refusal shown") { ShadowToast.getTextOfLatestToast() == "This time is already booked." }
        assertEquals(1, synchronized(server) { server.appointments.count { it["stylist_id"] == hal.id } })
        assertTrue(!book.isFinishing)
    }

    @Test
    fun f7_consultShowsEachStylistsRecord() {
        val ivy = stylist("Ivy")
        val me = client(ivy)
        // The health record is written straight through the API with Ivy's token, and the assert
        // stops the test if the call fails.
        val api = ApiClient.getClient().create(ApiInterface::class.java)
        assertTrue(api.saveUserHealth(ivy.user["api_token"] as String, me.id, 3, "Dry ends", 2, "", 0, arrayOf(), arrayOf("Highlights"), arrayOf(),
            null, null, null, null, 0, null, null, null, arrayOf("High")).execute().isSuccessful)
        val main = clientMain()
        drawer(main, R.id.hair)
        until("the consult screen") { screen(main) is MyConsultFragment }
        // The consult screen renders with Compose, so texts are read from its semantics tree;
        // until the root is attached, the safe cast yields null and seen stays empty.
        val compose = screen(main)!!.requireView() as ComposeView
        // Reads Text from every unmerged node, so nested labels are listed separately.
        fun texts(n: SemanticsNode): List<String> = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap { texts(it) }
        var seen = emptyList<String>()
        until("Ivy's consult") {
            seen = (compose.getChildAt(0) as? ViewRootForTest)?.let { texts(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty()
            "Ivy Lee" in seen
        }
        // Passing seen as the message reports every text found when an expected one is missing.
        assertTrue(seen.toString(), seen.containsAll(listOf("1/1", "Ivy Lee", "Hair condition: 3", "Dry ends", "Scalp condition: 2", "Porosity: High", "Color treatment: Highlights")))
    }
}
