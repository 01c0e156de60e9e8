/*
 * Drives the stylist's client screens and the team-plan form through the running activity under
 * Robolectric, and checks both what the screens show and what reached the shared server. logIn
 * signs a fresh stylist in before each test. The helpers build on each other: openClients opens
 * the list from the drawer, addClient fills AddClient through the menu, and openProfileOf chains
 * both to reach a client's profile. Server records are read directly to verify calls, and are
 * changed directly to seed history or block state. waitFor polls until asynchronous work lands,
 * and settle after each test lets late replies arrive before the next test shares the server.
 */
package com.bratenex.myclients

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.drawable.ShapeDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.input.getInputField
import com.bratenex.StylistApp
import com.bratenex.TestServer
import com.bratenex.pickFromGallery
import com.bratenex.settle
import com.bratenex.startStylist
import com.bratenex.app.R
import com.bratenex.core.App
import com.bratenex.myclients.ui.AddClient
import com.bratenex.myclients.ui.ClientProfileFragment
import com.bratenex.myclients.ui.MyClientsFragment
import com.bratenex.book
import com.bratenex.stubs.server.appointments
import com.bratenex.stubs.server.payments
import com.bratenex.stubs.server.rec
import com.bratenex.stubs.server.sent
import com.bratenex.until
import java.math.BigDecimal
import java.time.Duration
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J1-J8: the stylist's clients and the team-plan enquiry, from the launcher through StylistMain's drawer, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ClientsTeamTest {
    /**
     * Runs after every test, so replies still in flight reach the server before the next test uses
     * it.
     */
    @After
    fun landLateAnswers() = settle()

    /**
     * One server object serves every test in the process, so lookups here filter by the current
     * stylist's id.
     */
    private val server = TestServer.server
    /**
     * Set in logIn and replaced in the typed-phone test by a second sign-in, so me always follows
     * whichever stylist the test last made current.
     */
    private lateinit var email: String
    private lateinit var app: StylistApp
    /**
     * These are getters, not stored values, so each use reads the controller again and picks up a
     * recreated activity.
     */
    private val hostController get() = app.controller
    private val host get() = hostController.get()
    /**
     * Throws if the server holds no account for the current e-mail.
     */
    private val me get() = server.account(email)!!

    @Before
    fun logIn() {
        app = startStylist()
        email = app.account.email
    }

    /**
     * Delegates to until with a 20 ms interval and a label that names the wait.
     */
    private fun waitFor(what: String, cond: () -> Boolean) = until(what, Duration.ofMillis(20), cond)

    /**
     * Collects the text of every shown TextView under v, depth first in child order, so the result
     * follows screen order. Hidden or null views add nothing. EditText and Button count as
     * TextView subclasses.
     */
    private fun texts(v: View?): List<String> = when {
        v == null || !v.isShown -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    /**
     * The container that the drawer's screens are placed in.
     */
    private fun screen() = host.findViewById<View>(R.id.frameLayout)
    /**
     * Fails if there is no latest dialog or if it is of another kind.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as MaterialDialog
    /**
     * The wait is on a condition that already holds, so it only passes through until once after
     * the click.
     */
    private fun press(d: MaterialDialog, which: WhichButton = WhichButton.POSITIVE) { d.getActionButton(which).performClick(); waitFor("dialog") { true } }
    /**
     * Returns the first stylist-client link whose client account has this first name, or null. The
     * lookup is only unambiguous while first names are unique among this stylist's clients.
     */
    private fun link(name: String) = server.clients.find { c -> c["stylist_id"] == me.id && server.accounts.any { it.id == c["client_id"] && it.user["first_name"] == name } }

    /**
     * Returns the list fragment once its view exists. Calling it again reopens the list, which is
     * how tests get back to it after a resume.
     */
    private fun openClients(): MyClientsFragment {
        app.drawer(R.id.myclients)
        app.current // the screen transition run
        // Finds the fragment only if it was added under the tag "MyClientsFragment".
        waitFor("client list") { host.supportFragmentManager.findFragmentByTag("MyClientsFragment")?.view != null }
        return host.supportFragmentManager.findFragmentByTag("MyClientsFragment") as MyClientsFragment
    }

    /**
     * Polls until the name appears among the list's shown texts. It never checks that something is
     * absent.
     */
    private fun showsClient(name: String) = waitFor("$name in the list") { name in texts(screen().findViewById(R.id.rv_my_clients)) }

    /** Menu "add client" -> "add new client" -> AddClient (as StylistMain starts it) -> form -> done -> confirm. */
    private fun addClient(first: String, last: String, phone: String, photo: Boolean = false): AddClient {
        // Opens the add dialog from the activity's options menu.
        shadowOf(host).clickMenuItem(R.id.addClient)
        waitFor("add dialog") { ShadowDialog.getLatestDialog() is MaterialDialog }
        dialog().getCustomView().findViewById<View>(R.id.tv_add_new_client).performClick()
        // Robolectric only records the intent that the tap starts, so AddClient is built and set
        // up from that intent by hand.
        val add = Robolectric.buildActivity(AddClient::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The form is filled only after the country spinner holds more than one entry.
        waitFor("countries") { add.findViewById<android.widget.Spinner>(R.id.spinnerCountries).count > 1 }
        if (photo) {
            add.findViewById<View>(R.id.addPhoto).performClick()
            pickFromGallery(add)
            // The photo button's label changes away from "Add photo" once a picture is chosen,
            // which marks the pick as finished.
            waitFor("photo") { (add.findViewById<TextView>(R.id.addPhoto).text.toString()) != "Add photo" }
        }
        add.findViewById<EditText>(R.id.firstnameEditText).setText(first)
        add.findViewById<EditText>(R.id.lastnameEditText).setText(last)
        add.findViewById<EditText>(R.id.phoneEditText).setText(phone)
        shadowOf(add).clickMenuItem(R.id.done)
        // A first name shorter than two characters returns before any confirm dialog is awaited.
        // For example, "M" has length 1 and stops here, which is the case the too-short test
        // relies on.
        if (first.length < 2) return add
        // Only a longer name leads to a confirmation dialog, and its positive button saves the
        // client.
        waitFor("confirm") { ShadowDialog.getLatestDialog()?.isShowing == true }
        press(dialog())
        return add
    }

    @Test
    fun j1_clientListPagedSearchBlockedToggleHeaders() {
        openClients()
        // Each add waits until AddClient is finishing, so one save is complete before the next add
        // starts.
        addClient("Zoe", "Adams", "5550101").also { waitFor("saved") { it.isFinishing } }
        addClient("Bob", "Brown", "5550102").also { waitFor("saved") { it.isFinishing } }
        hostController.pause().resume().also { openClients() } // StylistMain shows its first tab again on resume
        showsClient("Zoe Adams")
        val rows = texts(screen().findViewById(R.id.rv_my_clients))
        // Headers precede their group by first-name initial. For the two clients the shown order
        // must be the header B, the client starting with B, the header Z, then the client starting
        // with Z.
        assertTrue(rows.indexOf("B") < rows.indexOf("Bob Brown") && rows.indexOf("Bob Brown") < rows.indexOf("Z") && rows.indexOf("Z") < rows.indexOf("Zoe Adams"))
        // Without a photo the row shows the initials on the placeholder colour.
        val avatar = screen().findViewById<ImageView>(R.id.profile_pic).drawable as ShapeDrawable
        // findViewById returns the first matching view, which is the top row's avatar.
        assertEquals(host.getColor(R.color.avatar_placeholder_bg), avatar.paint.color)
        screen().findViewById<EditText>(R.id.search_box).setText("Adams")
        // Searching by surname filters out the other client.
        waitFor("search") { "Bob Brown" !in texts(screen().findViewById(R.id.rv_my_clients)) }
        showsClient("Zoe Adams")
        // Blocks the link directly on the server, so only a later fetch can show the change.
        link("Bob")!!["blocked"] = 1
        // Clearing the search first keeps the blocked view from being filtered by the earlier
        // query.
        screen().findViewById<EditText>(R.id.search_box).setText("")
        screen().findViewById<View>(R.id.btn_view_blocked).performClick()
        showsClient("Bob Brown")
        // The blocked view lists only blocked links, so the unblocked client is absent.
        assertTrue("Zoe Adams" !in texts(screen().findViewById(R.id.rv_my_clients)))
    }

    @Test
    fun j2_addClientWithPhotoShowsInListAndProfile() {
        openClients()
        val add = addClient("Maya", "Lopez", "5550123", photo = true)
        waitFor("saved") { add.isFinishing }
        // The new client is the last account added to the server.
        val a = server.accounts.last()
        assertEquals(listOf("Maya", "Lopez", "5550123", "client"), listOf("first_name", "last_name", "phone", "role").map { a.user[it] })
        // The upload request must carry a non-empty image part, and the stored account must end up
        // with an avatar.
        assertTrue(server.lastRequest("addclientuser")!!.files["image"]!!.isNotEmpty() && a.user["avatar"] != null)
        hostController.pause().resume().also { openClients() } // StylistMain shows its first tab again on resume
        showsClient("Maya Lopez")
        // The first match for R.id.view is the single row's clickable area.
        screen().findViewById<View>(R.id.view).performClick()
        waitFor("profile") { "Maya Lopez" in texts(screen()).joinToString() }
    }

    /** A client added through the form, [seed] given the client's e-mail, then the client's profile from the list. */
    private fun openProfileOf(first: String, last: String, seed: (String) -> Unit = {}) {
        openClients()
        addClient(first, last, "5550177").also { a -> waitFor("saved") { a.isFinishing } }
        seed(server.accounts.last().email)
        hostController.pause().resume().also { openClients() } // StylistMain shows its first tab again on resume
        showsClient("$first $last")
        screen().findViewById<View>(R.id.view).performClick()
        waitFor("profile") { screen().findViewById<View>(R.id.tv_client_name)?.isShown == true }
    }

    @Test
    fun j3_clientProfileWithHistoryTabs() {
        // The seed runs after the client is saved but before the list is fetched again, so the
        // profile loads this history.
        openProfileOf("Nina", "Park") { nina ->
            // Two bookings, one canceled since, and a cash payment.
            val day = LocalDate.now().plusDays(1)
            book(email, email, nina, day.atTime(10, 0))
            val canceled = book(email, email, nina, day.atTime(11, 0))
            // Both edits happen while holding the server's monitor, so no request sees one without
            // the other.
            synchronized(server) {
                // Cancels the second booking, which leaves one upcoming booking and one canceled
                // booking.
                server.appointments.first { it["id"] == canceled }["status"] = "canceled"
                server.payments.orders += rec("order_id" to 9100L, "stylist_id" to me.id, "client_id" to server.account(nina)!!.id, "amount" to BigDecimal("20.00"),
                    "currency" to "USD", "processor" to "cash", "status" to "paid", "date" to "$day 10:30:00")
            }
        }
        assertTrue(texts(screen()).any { it.contains("Nina") && it.contains("Park") })
        waitFor("tabs") { texts(screen().findViewById(R.id.tl_tabs)).size == 3 }
        // The counts follow from the seed: one remaining booking, one canceled booking and one
        // cash order.
        assertEquals(listOf("Appts. (1)", "Canceled (1)", "Payments (1)"), texts(screen().findViewById(R.id.tl_tabs)))
        // The remaining 10:00 booking shows its time in the history.
        waitFor("the history") { "10:00 AM" in texts(screen()) }
        // Hair health over the profile, then the device turns: StylistMain opens its first screen and Back brings the
        // profile as the system restored it, its tabs still knowing their list and client.
        screen().findViewById<View>(R.id.consult).performClick()
        // Waits until the profile is no longer the fragment in the frame.
        waitFor("hair health") { host.supportFragmentManager.findFragmentById(R.id.frameLayout) !is ClientProfileFragment }
        // Destroys and rebuilds the activity as a configuration change does. From here on, host
        // reads the new instance.
        hostController.recreate()
        host.onBackPressedDispatcher.onBackPressed()
        // The restored profile must show the history inside its view pager, so the tabs kept their
        // data across recreation.
        waitFor("the history again") { (host.supportFragmentManager.findFragmentById(R.id.frameLayout) as? ClientProfileFragment)?.view?.let { "10:00 AM" in texts(it.findViewById(R.id.profile_viewpager)) } == true }
    }

    @Test
    fun j4_editClientNote() {
        openProfileOf("Olga", "Reed")
        // Tapping the note opens an input dialog.
        screen().findViewById<View>(R.id.tv_client_note).performClick()
        waitFor("note dialog") { ShadowDialog.getLatestDialog()?.isShowing == true && ShadowDialog.getLatestDialog() is MaterialDialog }
        dialog().getInputField().setText("Prefers mornings")
        press(dialog())
        // The note is stored on the stylist-client link, not on the client's account.
        waitFor("note saved") { link("Olga")!!["notes"] == "Prefers mornings" }
        assertEquals("Prefers mornings", screen().findViewById<TextView>(R.id.tv_client_note).text.toString())
    }

    @Test
    fun j5_importContactAndInviteExistingClient() {
        // The contacts import needs READ_CONTACTS granted on the app.
        shadowOf(App.instance).grantPermissions(Manifest.permission.READ_CONTACTS)
        // Registers a provider for the contacts authority. Any URI containing "phones" returns one
        // phone row, and any other URI returns one contact with id 7.
        ShadowContentResolver.registerProviderInternal("com.android.contacts", object : ContentProvider() {
            override fun onCreate() = true
            override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
                if ("phones" in uri.toString()) MatrixCursor(arrayOf("data1")).apply { addRow(arrayOf("+1 555 0199")) }
                else MatrixCursor(arrayOf("_id", "display_name")).apply { addRow(arrayOf("7", "Carla Diaz")) }
            // Only queries matter to the import, so the other operations report nothing changed.
            override fun getType(uri: Uri): String? = null
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
            override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
        })
        openClients()
        shadowOf(host).clickMenuItem(R.id.addClient)
        waitFor("add dialog") { ShadowDialog.getLatestDialog() is MaterialDialog }
        dialog().getCustomView().findViewById<View>(R.id.tv_import_contacts).performClick()
        // The import starts a picker for a result, and the test answers it with contact 7's URI.
        val pick = shadowOf(host).nextStartedActivityForResult.intent
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.parse("content://com.android.contacts/contacts/7")))
        waitFor("imported") { link("Carla") != null }
        // The stored phone keeps only the digits of "+1 555 0199", which gives "15550199".
        assertEquals("15550199", server.accounts.first { it.id == link("Carla")!!["client_id"] }.user["phone"])
        hostController.pause().resume().also { openClients() } // StylistMain shows its first tab again on resume
        showsClient("Carla Diaz")
        // The status icon on the row opens the invite prompt.
        screen().findViewById<View>(R.id.iv_app_status).performClick()
        waitFor("invite prompt") { ShadowDialog.getLatestDialog()?.isShowing == true }
        press(dialog())
        // The invite is recorded as a message from this stylist to the imported number.
        waitFor("sms sent") { server.sent.any { it["from"] == me.id && it["to"] == "15550199" } }
    }

    @Test
    fun j5_inviteByTypedPhoneLinksTheirAccount() {
        // A client account is created first. A second sign-in then makes a new stylist current,
        // and email is updated so that me refers to that stylist.
        val them = server.account(TestServer.logIn("client"))!!
        email = TestServer.logIn("stylist")
        openClients()
        // A stylist with no clients sees the type-phone panel instead of a list.
        waitFor("no clients panel") { host.getString(R.string.type_phone_number) in texts(screen()) }
        screen().findViewById<View>(R.id.typePhoneNumber).performClick()
        waitFor("phone dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        dialog().getInputField().setText(them.user["phone"] as String)
        press(dialog())
        // The second dialog is recognized by its visible negative button. Its positive button
        // confirms the invite.
        waitFor("confirm") { (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.NEGATIVE).isShown }
        press(dialog())
        waitFor("invited") { server.sent.any { it["from"] == me.id && it["to"] == them.user["phone"] } }
        // Inviting an existing account's phone links that account to the stylist.
        assertTrue(server.clients.any { it["stylist_id"] == me.id && it["client_id"] == them.id })
    }

    @Test
    fun j6_exportClientsByEmailAsCsv() {
        openClients()
        addClient("Paul", "Stone", "5550144").also { a -> waitFor("saved") { a.isFinishing } }
        screen().findViewById<View>(R.id.btn_export).performClick()
        var chooser: Intent? = null
        // Keeps the first recorded started activity, which is a chooser wrapping the mail intent.
        waitFor("mail intent") { shadowOf(host).nextStartedActivity?.also { chooser = it } != null }
        // The mail intent is carried in the chooser's EXTRA_INTENT.
        val mail = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The subject is the signed-in stylist's name followed by ": clients".
        assertEquals("Ann Lee: clients", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        // Reads the attachment back through the content resolver from EXTRA_STREAM.
        val csv = host.contentResolver.openInputStream(mail.getParcelableExtra(Intent.EXTRA_STREAM)!!)!!.reader().readText()
        // The CSV must begin with its header row and contain the added client's name and phone.
        assertTrue(csv, csv.startsWith("name,email,phone") && "Paul Stone" in csv && "5550144" in csv)
    }

    @Test
    fun j7_blockUnblockDeleteAndContactIntents() {
        openProfileOf("Rita", "Vance")
        screen().findViewById<View>(R.id.call_client).performClick()
        // openProfileOf always adds the client with phone 5550177, so the dial URI is tel:5550177.
        assertEquals("tel:5550177", shadowOf(host).nextStartedActivity.data.toString())
        screen().findViewById<View>(R.id.sms).performClick()
        assertEquals("smsto:5550177", shadowOf(host).nextStartedActivity.data.toString())
        screen().findViewById<View>(R.id.block_client).performClick()
        // Blocking is stored as 1 on the link.
        waitFor("blocked") { link("Rita")!!["blocked"] == 1 }
        // This exact string has to appear as one shown element.
        waitFor("unblock shown") { "View client profile unblock" in texts(screen()) }
        openClients()
        screen().findViewById<View>(R.id.btn_view_blocked).performClick()
        showsClient("Rita Vance")
        // In the blocked view, the row's book button unblocks the client, and the link's flag goes
        // back to 0.
        screen().findViewById<View>(R.id.book).performClick()
        waitFor("unblocked") { link("Rita")!!["blocked"] == 0 }
        screen().findViewById<View>(R.id.btn_view_blocked).performClick()
        showsClient("Rita Vance")
        // Delete asks for confirmation. Accepting it removes the link, so the lookup returns null.
        screen().findViewById<View>(R.id.delete).performClick()
        press(dialog())
        waitFor("deleted") { link("Rita") == null }
    }

    @Test
    fun j8_teamEnquirySentWithTheUsersNameAndPhone() {
        // Opens the team-plan form from the drawer.
        app.drawer(R.id.team)
        // The name field is prefilled with the stylist's first name.
        waitFor("name filled") { screen().findViewById<EditText>(R.id.et_name)?.text?.toString() == "Ann" }
        screen().findViewById<View>(R.id.chip3).performClick()
        // The third chip sets the cost that is shown.
        assertEquals("$30/mo", screen().findViewById<TextView>(R.id.txt_cost).text.toString())
        screen().findViewById<View>(R.id.send_team_req_btn).performClick()
        // Sending before a date is picked is refused at once with a toast.
        assertEquals("Error field", ShadowToast.getTextOfLatestToast())
        screen().findViewById<View>(R.id.tv_date).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2027, 0, 5); getButton(AlertDialog.BUTTON_POSITIVE).performClick() }
        waitFor("date set") { screen().findViewById<TextView>(R.id.tv_date).text.toString() != "Select date" }
        // A name made only of spaces is treated as empty and refused.
        screen().findViewById<EditText>(R.id.et_name).setText(" ")
        screen().findViewById<View>(R.id.send_team_req_btn).performClick()
        waitFor("the refusal shown") { ShadowToast.getTextOfLatestToast() == "Please fill in every field." }
        screen().findViewById<EditText>(R.id.et_name).setText("Ann")
        screen().findViewById<View>(R.id.send_team_req_btn).performClick()
        // The enquiry is stored as a message addressed to "team".
        waitFor("sent") { server.sent.any { it["from"] == me.id && it["to"] == "team" } }
        val sentForm = server.sent.last { it["from"] == me.id }
        // Chip 3 becomes empNumber "3". The picked date (month index 0 is January) is sent as "Jan
        // 5, 2027", and name and phone come from the form and the account.
        assertEquals(listOf("3", "Jan 5, 2027", "Ann", me.user["phone"]), listOf("empNumber", "date", "name", "phone").map { sentForm[it] })
        waitFor("thanks") { ShadowToast.getTextOfLatestToast()?.startsWith("Thank you") == true }
    }

    @Test
    fun j2_tooShortNameIsRefusedAndNothingStored() {
        openClients()
        // Counting links first lets the test prove that the refused form stored nothing.
        val before = server.clients.size
        val add = addClient("M", "L", "5550100")
        // With a one-letter first name, the layout shows this error and the helper returned before
        // any confirm dialog.
        assertEquals("Please enter at least 3 characters", add.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.firstnameLayout).error.toString())
        assertEquals(before, server.clients.size)
    }
}
