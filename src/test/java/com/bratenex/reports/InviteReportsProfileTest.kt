/*
 * Robolectric tests that start the stylist app from the launcher, log a stylist in and drive
 * StylistMain through the invite tab, the reports screen, the portfolio and the calendar sync
 * settings. Each test checks its result against the in-process test server. Data is seeded on the
 * server either through the seed callback of stylistMain, before the main screen opens, or after
 * it opens and before the screen that reads it. The helpers find the fragment in the frameLayout
 * container, the profile menu rows and the latest MaterialDialog. Steps that depend on
 * asynchronous loading wait with until, which takes a label and a condition, rather than asserting
 * at once.
 */
package com.bratenex.reports

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import com.bratenex.TestServer.server
import com.bratenex.logInStylist
import com.bratenex.openStylistMain
import com.bratenex.pickFromGallery
import com.bratenex.settle
import com.bratenex.splashIntent
import com.bratenex.tabs
import com.bratenex.until
import com.bratenex.app.R
import com.bratenex.app.stylist.main.ui.StylistMain
import com.bratenex.core.App
import com.bratenex.invite.ui.InviteFragment
import com.bratenex.profile.ui.PortfolioFragment
import com.bratenex.profile.ui.SyncSettingsFragment
import com.bratenex.profile.ui.SyncSettingsViewModel
import com.bratenex.reports.ui.ReportsFragment
import com.bratenex.stubs.server.appointments
import com.bratenex.stubs.server.payments
import com.bratenex.stubs.server.portfolio
import com.bratenex.stubs.server.portfolioUrl
import com.bratenex.stubs.server.rec
import com.bratenex.stubs.server.sent
import com.bratenex.visibleTexts
import com.github.mikephil.charting.charts.BarChart
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputLayout
import java.math.BigDecimal
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Section L, jobs L8-L11: invite, reports, portfolio and calendar sync, from the launcher. */
@RunWith(RobolectricTestRunner::class)
class InviteReportsProfileTest {
    /**
     * Runs settle after each test, so a server answer still in flight is handled before the next
     * test starts.
     */
    @After
    fun landLateAnswers() = settle()

    /** A subscribed stylist logged in; the launcher starts StylistMain (or [link], a deep link, opens it). */
    private fun stylistMain(link: Intent? = null, seed: (String) -> Unit = {}): Pair<String, StylistMain> {
        // The seed callback gets the email after login and before the main screen opens, so the
        // first screens load with the seeded records.
        val email = logInStylist().also(seed)
        // Registers Picasso's content provider under the app's authority, because Robolectric does
        // not start content providers on its own.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java, "com.bratenex.app.com.squareup.picasso")
        // Without a link, the app starts through the splash intent, as a launcher tap would.
        return email to openStylistMain(link ?: splashIntent())
    }

    /**
     * F is reified so that the `is F` check and the class name used as the wait label both work.
     * The wait ends only when the fragment is in frameLayout and the container is shown.
     */
    private inline fun <reified F : Fragment> StylistMain.shown(): F {
        until(F::class.java.simpleName) { supportFragmentManager.findFragmentById(R.id.frameLayout) is F && findViewById<View>(R.id.frameLayout).isShown }
        return supportFragmentManager.findFragmentById(R.id.frameLayout) as F
    }

    /**
     * The `!!` makes the test fail at once if there is no tab at that index.
     */
    private fun StylistMain.tab(index: Int) = tabs().getTabAt(index)!!.select()

    /** Tab 2 (Account), then the profile menu row titled [title]. */
    private fun StylistMain.profileRow(title: Int) {
        tab(2)
        val text = getString(title)
        var list: RecyclerView? = null
        // The RecyclerView is looked up again on every poll, because the Account tab may replace
        // its views while it loads. More than one item is taken to mean the menu has been filled.
        until("the profile menu") { list = all(findViewById(R.id.frameLayout)).firstOrNull { it is RecyclerView } as RecyclerView?; list!!.adapter!!.itemCount > 1 }
        // Scrolls to each position in turn and idles the main looper so the row gets bound, since
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        // firstNotNullOf throws if no row shows the title.
        val row = (0 until list!!.adapter!!.itemCount).firstNotNullOf { i ->
            list!!.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idle()
            list!!.findViewHolderForAdapterPosition(i)?.itemView?.takeIf { visibleTexts(it).contains(text) }
        }
        row.performClick()
    }

    /**
     * Walks the view tree depth-first, with each view listed before its children.
     */
    private fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    /**
     * The cast fails if the latest dialog is missing or is not a MaterialDialog.
     */
    private fun dialog(): MaterialDialog = ShadowDialog.getLatestDialog() as MaterialDialog

    @Test
    fun l8_inviteClientBySmsFromTheInviteTab() {
        val (email, main) = stylistMain()
        main.tab(4)
        main.shown<InviteFragment>()
        val text = main.findViewById<TextInputLayout>(com.bratenex.invite.R.id.invite_text_layout).editText!!
        // The invite text arrives asynchronously, so the test waits until it holds both the name
        // and the link before reading it.
        until("the default invite text") { text.text.contains("Ann") && text.text.contains("https://salon.example/openapp") }

        main.findViewById<Button>(com.bratenex.invite.R.id.invite_btn_phone).performClick()
        dialog().getInputField().setText("555 0199")
        // dialog() is called again for each click, so the second click reaches whichever dialog is
        // latest after the first one.
        dialog().getActionButton(WhichButton.POSITIVE).performClick()
        dialog().getActionButton(WhichButton.POSITIVE).performClick()
        val me = server.account(email)!!.id
        // The SMS must come from this stylist, go to the digits of the number and carry the
        // trimmed text of the field.
        until("the SMS") { server.sent.any { it["from"] == me && it["to"] == "5550199" && it["text"] == text.text.toString().trim() } }
    }

    @Test
    fun l8_refusedInviteShowsTheServerErrorAndSendsNoSms() {
        val (email, main) = stylistMain()
        main.tab(4)
        main.shown<InviteFragment>()
        main.findViewById<Button>(com.bratenex.invite.R.id.invite_btn_phone).performClick()
        // Input with no digits is sent anyway, and the server's error message must show in the
        // latest dialog.
        dialog().getInputField().setText("no digits")
        dialog().getActionButton(WhichButton.POSITIVE).performClick()
        dialog().getActionButton(WhichButton.POSITIVE).performClick()
        until("the error") { ShadowDialog.getLatestDialog()?.let { it.isShowing && visibleTexts(it.window!!.decorView).contains("The phone field is required.") } == true }
        val me = server.account(email)!!.id
        // Checks every sent message, not only the latest, so no SMS from this stylist may exist at
        // all.
        assertTrue(server.sent.none { it["from"] == me })
    }

    @Test
    fun l8_contactsWithoutPermissionAskForItThenOpenThePicker() {
        val (_, main) = stylistMain()
        main.tab(4)
        val invite = main.shown<InviteFragment>()
        main.findViewById<Button>(com.bratenex.invite.R.id.invite_btn_contacts).performClick()
        val enable = main.getString(R.string.enable)
        // Without READ_CONTACTS, the contacts button first shows a snackbar whose action text is
        // the enable string.
        until("the permission snackbar") { visibleTexts(main.window.decorView).contains(enable) }
        all(main.window.decorView).first { it is Button && it.text == enable }.performClick()
        // The action opens a MaterialDialog, and only its positive button leads to the permission
        // request asserted next.
        dialog().getActionButton(WhichButton.POSITIVE).performClick()
        assertTrue(Manifest.permission.READ_CONTACTS in shadowOf(main).lastRequestedPermission.requestedPermissions)

        shadowOf(App.instance).grantPermissions(Manifest.permission.READ_CONTACTS)
        @Suppress("DEPRECATION")
        invite.onRequestPermissionsResult(123, arrayOf(Manifest.permission.READ_CONTACTS), intArrayOf(0))
        // After the grant, the fragment must start a pick activity on the contacts content URI.
        val pick = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, pick.action)
        assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.data)
    }

    /** An appointment of [email]'s as booking stores it on the server: a cut for [price], [daysAgo] days back. */
    private fun ap(email: String, status: String, price: Double = 50.0, daysAgo: Long = 0) = rec(
        "id" to (1_000_000..9_000_000).random(), "stylist_id" to server.account(email)!!.id, "client_id" to 0,
        "date" to LocalDate.now().minusDays(daysAgo).toString(), "hour" to "10:00 AM", "duration" to 30, "status" to status, "personal" to 0,
        "services" to listOf("Cut"), "services_colored" to emptyList<Any>(), "total_price" to price, "deposit_fee" to 0.0,
        "type" to "appointment", "notes" to "", "recurring" to 0, "series" to 0
    ).also { synchronized(server) { server.appointments += it } }

    /** One confirmed and paid appointment today (a cut, 50) and one canceled. */
    private fun seedAppointments(email: String) = synchronized(server) {
        // The appointment and its payment are added while holding the server lock, which ap also
        // takes; JVM locks are reentrant, so the nested hold does not block.
        val me = server.account(email)!!.id
        val paid = ap(email, "confirmed")
        ap(email, "canceled")
        // The paid order links the amount 50.00 to the confirmed appointment's id, which produces
        // the "$50.00" checked in reportShows.
        server.payments.orders += rec("order_id" to 1L, "stylist_id" to me, "appointment_id" to paid["id"], "amount" to BigDecimal("50.00"), "status" to "paid")
    }

    private fun reportShows(main: StylistMain) {
        main.shown<ReportsFragment>()
        val total = main.findViewById<TextView>(com.bratenex.reports.R.id.total_appt)
        // The total counts both seeded appointments, confirmed and canceled, so it reads 2 once
        // the report has loaded.
        until("the report") { total.text == "2" }
        val texts = visibleTexts(main.findViewById(R.id.frameLayout))
        assertTrue(texts.toString(), texts.contains("$50.00") && texts.contains(main.getString(R.string.confirmed_appts, "1")))
        assertTrue(texts.contains("Cut"))
        // The bar chart must carry two data sets for the seeded data.
        assertEquals(2, main.findViewById<BarChart>(com.bratenex.reports.R.id.chart).data.dataSets.size)
    }

    @Test
    fun l9_reportsFromTheToolbarWithPeriodChips() {
        val (email, main) = stylistMain()
        seedAppointments(email)
        shadowOf(main).clickMenuItem(R.id.reports)
        reportShows(main)
        // The report opens on the first chip, which requests one week back from today.
        assertEquals(LocalDate.now().minusWeeks(1).toString(), server.lastRequest("getapptreports")!!["start_date"])
        assertTrue(main.findViewById<Chip>(com.bratenex.reports.R.id.chip1).isChecked)

        main.findViewById<Chip>(com.bratenex.reports.R.id.chip5).performClick()
        // Chip 5 requests six months back; the wait polls the last request, because the reload is
        // asynchronous.
        until("six months") { server.lastRequest("getapptreports")!!["start_date"] == LocalDate.now().minusMonths(6).toString() }
        // Tapping the chosen period again keeps it chosen.
        main.findViewById<Chip>(com.bratenex.reports.R.id.chip5).performClick()
        // Idles the main looper so the second tap is fully processed before the checked state is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.findViewById<Chip>(com.bratenex.reports.R.id.chip5).isChecked)
    }

    @Test
    fun l9_grossSalesBelowThePreviousPeriodShowAsARedFall() {
        // A 100 sale eight days ago falls in the previous week and a 50 sale today in this one, so
        // (50 - 100) / 100 gives -50%.
        val (_, main) = stylistMain { ap(it, "confirmed", 100.0, daysAgo = 8); ap(it, "confirmed") }
        shadowOf(main).clickMenuItem(R.id.reports)
        main.shown<ReportsFragment>()
        val percent = main.findViewById<TextView>(com.bratenex.reports.R.id.gross_sales_percentage)
        until("the report") { percent.text == "-50%" }
        // A fall is shown in this red color.
        assertEquals(Color.parseColor("#ae394b"), percent.currentTextColor)
    }

    @Test
    fun l9_reportsFromTheDeepLink() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://stylist-app.example/reports")).setPackage(App.instance.packageName)
        // Resolves which activity handles the link and makes the intent explicit, so the deep link
        // opens through that activity.
        val target = App.instance.packageManager.resolveActivity(link, 0)!!.activityInfo
        // Appointments are seeded before the app opens, because the deep link goes straight to the
        // report.
        val (_, main) = stylistMain(link.setClassName(target.packageName, target.name)) { seedAppointments(it) }
        reportShows(main)
    }

    @Test
    fun l10_portfolioAddRotateDeleteAndShareItsUrl() {
        val (email, main) = stylistMain()
        main.profileRow(R.string.profile_menu_portfolio)
        val portfolio = main.shown<PortfolioFragment>()
        val list = main.findViewById<RecyclerView>(com.bratenex.profile.R.id.recycler_view)
        // An empty portfolio shows only the add tile.
        until("the add tile") { list.childCount == 1 }

        list.getChildAt(0).findViewById<View>(com.bratenex.profile.R.id.iv_portfolio).performClick()
        pickFromGallery(main, portfolio.childFragmentManager)
        val account = server.account(email)!!
        // After the upload, the server holds one picture and the list shows it after the add tile.
        until("the upload") { server.portfolio(account).size == 1 && list.childCount == 2 }

        list.getChildAt(1).findViewById<View>(com.bratenex.profile.R.id.rotate_right).performClick()
        // A rotate-right tap must store a rotation of 90 on the server.
        until("the rotation") { server.portfolio(account)[0]["rotation"] == 90 }

        main.findViewById<View>(com.bratenex.profile.R.id.send_portfolio).performClick()
        // Sharing starts a chooser; the inner intent in EXTRA_INTENT carries the portfolio URL as
        // its text.
        val share = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val url = share.getStringExtra(Intent.EXTRA_TEXT)!!
        assertEquals(server.portfolioUrl(account), url)
        main.findViewById<View>(com.bratenex.profile.R.id.view_portfolio).performClick()
        // Viewing the portfolio opens that same URL.
        assertEquals(Uri.parse(url), shadowOf(main).nextStartedActivity.data)

        list.getChildAt(1).findViewById<View>(com.bratenex.profile.R.id.delete_picture).performClick()
        dialog().getActionButton(WhichButton.POSITIVE).performClick()
        // The delete needs a positive confirmation, and it leaves only the add tile.
        until("the delete") { server.portfolio(account).isEmpty() && list.childCount == 1 }
    }

    private fun syncScreen(): Pair<String, StylistMain> = stylistMain().also { (_, main) ->
        main.profileRow(R.string.profile_menu_sync)
        main.shown<SyncSettingsFragment>()
    }

    /**
     * The flag is read from the settings map first and from the user map when settings has no
     * entry for it.
     */
    private fun storedSync(email: String) = server.account(email)!!.let { it.settings["sync_calendar"] ?: it.user["sync_calendar"] }

    @Test
    fun l11_calendarSyncIsTurnedOnAndSaved() {
        // Calendar permissions are granted before the screen opens, so turning the switch on needs
        // no request.
        shadowOf(App.instance).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        val (email, main) = syncScreen()
        val switch = main.findViewById<SwitchCompat>(com.bratenex.profile.R.id.sync_calendar)
        val vm = ViewModelProvider(main.shown<SyncSettingsFragment>())[SyncSettingsViewModel::class.java]
        // Waits for the profile load to finish, so the loaded state cannot overwrite the switch
        // after the click.
        until("the profile") { vm.loading.value == false }
        assertFalse(switch.isChecked)
        switch.performClick()
        assertTrue(switch.isChecked)
        main.findViewById<View>(com.bratenex.profile.R.id.save_button).performClick()
        // Saving with the switch on must store 1.
        until("the saved flag") { storedSync(email) == 1 }
    }

    @Test
    fun l11_syncWithoutCalendarPermissionAsksForItAndStaysOff() {
        val (email, main) = syncScreen()
        val switch = main.findViewById<SwitchCompat>(com.bratenex.profile.R.id.sync_calendar)
        // Without calendar permission, the click asks for WRITE_CALENDAR and the switch stays off.
        switch.performClick()
        assertFalse(switch.isChecked)
        assertTrue(Manifest.permission.WRITE_CALENDAR in shadowOf(main).lastRequestedPermission.requestedPermissions)
        main.findViewById<View>(com.bratenex.profile.R.id.save_button).performClick()
        // The save request sends the flag as the string "0", while the stored value is the number
        // 0.
        until("the save") { server.lastRequest("saveprofile")?.get("sync_calendar") == "0" }
        assertEquals(0, storedSync(email))
    }
}
