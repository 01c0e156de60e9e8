/*
 * Drives the stylist's services, deposits and reschedule screens, opened through startStylist and
 * openStylist. The tests act on views through view bindings or Compose semantics and read the
 * results back from the server's services, categories, clients and policy records. Each action is
 * followed by a wait that polls under the server's lock, so assertions see what the app's requests
 * wrote. The deposits tests first turn on accept_payments and stripe_authorized. They then reach
 * each detail screen through row, which taps a hub menu entry by its visible title. The Compose
 * reschedule screen is driven through frames and semantics actions.
 */
package com.bratenex.app.stylist

import android.os.Looper
import android.view.View
import com.bratenex.settle
import java.time.Duration
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.bratenex.StylistApp
import com.bratenex.TestServer.server
import com.bratenex.app.R
import com.bratenex.app.databinding.FragmentAgesUpBinding
import com.bratenex.app.databinding.FragmentDepositsDetailsBinding
import com.bratenex.app.databinding.FragmentPolicySummaryBinding
import com.bratenex.app.databinding.FragmentServicesBinding
import com.bratenex.app.databinding.FragmentServicesCategoriesBinding
import com.bratenex.app.stylist.deposits.ui.RescheduleDetailsFragment
import com.bratenex.app.stylist.services.ui.ServicesActivity
import com.bratenex.app.stylist.services.ui.ServicesCategories
import com.bratenex.openStylist
import com.bratenex.seedServices
import com.bratenex.startStylist
import com.bratenex.stubs.server.policy
import com.bratenex.visibleTexts
import com.bratenex.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** K5 (the older services screens StylistMain opens), K9 (deposits and fees), K10 (reschedule policy), from the launcher. */
@RunWith(RobolectricTestRunner::class)
class DepositsServicesTest {
    @After
    fun landLateAnswers() = settle()


    @Test
    fun k5_olderServicesScreensAddServiceAndCategory() {
        val app = startStylist { seedServices(it, "Cuts", "Trim") }
        val a = app.account
        app.main.openServicesActivity()
        // openServicesActivity starts an activity instead of swapping a fragment, so its intent is
        // taken from the shadow and the activity is built here.
        val intent = shadowOf(app.main).nextStartedActivity
        assertEquals(ServicesActivity::class.java.name, intent.component!!.className)
        val services = Robolectric.buildActivity(ServicesActivity::class.java, intent).setup().get()
        // The services form lives in the fragment held in frameLayout; binding that fragment's
        // view gives typed access to its fields.
        val s = FragmentServicesBinding.bind(services.supportFragmentManager.findFragmentById(R.id.frameLayout)!!.requireView())
        // Both counts must reach 2 before index 1 is selected, so the spinner's second entry
        // exists.
        until("categories and the service list") { s.spinnerCategories.count == 2 && s.recyclerView.adapter?.itemCount == 2 }
        s.spinnerCategories.setSelection(1)
        s.name.setText("Blow dry")
        s.price.setText("40")
        s.duration.setText("45")
        s.add.performClick()
        until("service stored") { server.services.any { it["user_id"] == a.id && it["name"] == "Blow dry" } }
        val saved = server.services.first { it["user_id"] == a.id && it["name"] == "Blow dry" }
        // Price must be stored as 40.0 and duration as 45. The category must be the first one
        // stored for this stylist.
        assertEquals(listOf(40.0, 45, server.categories.first { it["user_id"] == a.id }["id"]), listOf(saved["price"], saved["duration"], saved["category_id"]))

        app.main.showServicesCategoryFragment()
        until("categories screen") { app.current is ServicesCategories }
        val c = FragmentServicesCategoriesBinding.bind(app.current.requireView())
        until("one category and the colours") { c.recyclerView.adapter?.itemCount == 1 && (c.rvColors.adapter?.itemCount ?: 0) > 2 }
        // Taps the colour row at adapter position 2; the wait below expects the category to be
        // stored with color_id 3.
        c.rvColors.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.colorView).performClick()
        c.name.setText("Braids")
        c.add.performClick()
        // The category must be on the server and also listed, which brings the list to two rows.
        until("category stored and listed") {
            server.categories.any { it["user_id"] == a.id && it["name"] == "Braids" && it["color_id"] == 3 } && c.recyclerView.adapter?.itemCount == 2
        }
    }

    @Test
    fun k5_categoryNameTooShortIsRefused() {
        val app = startStylist()
        app.main.showServicesCategoryFragment()
        until("categories screen") { app.current is ServicesCategories }
        val c = FragmentServicesCategoriesBinding.bind(app.current.requireView())
        until("colours") { (c.rvColors.adapter?.itemCount ?: 0) > 0 }
        // Two characters is under the three-character minimum, so the layout shows the error and
        // no category is stored for this stylist.
        c.name.setText("ab")
        c.add.performClick()
        until("error shown") { c.inputLayoutName.error == app.main.getString(R.string.please_enter_at_least_3_characters) }
        assertTrue(server.categories.none { it["user_id"] == app.account.id })
    }

    /** The deposits hub from the drawer, once the stylist accepts payments. */
    private fun depositsHub() =
        openStylist(R.id.deposits_fees) { it.settings["accept_payments"] = true; it.settings["stripe_authorized"] = true }

    /** Taps the hub's menu row titled [row] and waits for the screen it opens. */
    private fun StylistApp.row(row: Int) {
        // The title comes from the string resource, so the row is found by the text the user sees.
        val title = main.getString(row)
        // Waits until the hub itself is current and shows the title, so a screen that is still
        // closing is not mistaken for the hub.
        until("menu rows") { current.javaClass.simpleName == "DepositsFeesFragment" && title in visibleTexts(current.requireView()) }
        val list = current.requireView().findViewById<RecyclerView>(R.id.deposits_menu_recyclerview)
        (0 until list.childCount).map { list.getChildAt(it) }.first { title in visibleTexts(it) }.performClick()
        // The opened screen must have a view before callers bind to it.
        until("screen opened") { current.view != null && current.javaClass.simpleName != "DepositsFeesFragment" }
    }

    @Test
    fun k9_depositAgeLimitAndPolicySummary() {
        val app = depositsHub().apply { row(R.string.deposits_menu_deposits) }
        // policy is the account's map on the server; the waits below read it again each round and
        // see the app's saves.
        val p = app.account.policy
        val d = FragmentDepositsDetailsBinding.bind(app.current.requireView())
        // Switching deposits on must show the details and the save button before the options are
        // set.
        d.swDeposits.performClick()
        until("details shown") { d.saveButton.isShown }
        d.rbRefundableFix.performClick()
        d.etRefundableFix.setText("20")
        d.saveButton.performClick()
        // A fixed fee of 20 must be stored as deposit 1, deposit_fee 20 and deposit_type fixed.
        until("deposit stored") { p["deposit"] == 1 && p["deposit_fee"] == 20 && p["deposit_type"] == "fixed" }

        app.row(R.string.deposits_menu_ages_up)
        val ages = app.current
        // A negative age must be refused in a dialog while the same screen stays current; 16 is
        // then accepted and stored.
        FragmentAgesUpBinding.bind(ages.requireView()).apply { etAgesUp.setText("-1"); saveButton.performClick() }
        until("the refusal shown on the screen") {
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { "The age limit must be a number." in visibleTexts(it.window!!.decorView) } == true
        }
        assertTrue(app.current === ages)
        FragmentAgesUpBinding.bind(ages.requireView()).apply { etAgesUp.setText("16"); saveButton.performClick() }
        until("age stored") { p["age_limit"] == 16 }

        app.row(R.string.deposits_menu_policy_summary)
        val b = FragmentPolicySummaryBinding.bind(app.current.requireView())
        // The summary screen must show the 20 fee in its non-refundable line.
        until("summary shows the deposit") { b.tvNonRefundable.isShown && "20" in b.tvNonRefundable.text }
    }

    @Test
    fun k9_perClientCancellationFeeSwitchedOff() {
        // A registered client is needed, so its id can be linked to the stylist in the server's
        // clients list.
        val client = server.account(com.bratenex.TestServer.logIn("client"))!!
        val app = openStylist(R.id.deposits_fees) {
            // Sets the stylist's policy cancel to 1. Tapping the client's switch must then write
            // cancel 0 into that client's own policy.
            it.settings["accept_payments"] = true; it.settings["stripe_authorized"] = true; it.policy["cancel"] = 1
            server.clients += com.bratenex.stubs.server.rec("stylist_id" to it.id, "client_id" to client.id, "blocked" to 0, "ebs" to 0, "notes" to "")
        }
        app.row(R.string.deposits_menu_per_client_restrictions)
        val list = app.current.requireView().findViewById<RecyclerView>(R.id.client_restriction_recyclerview)
        // One row for the one linked client, and its switch must be shown before it is tapped.
        until("the client's row") { list.childCount == 1 && list.getChildAt(0).findViewById<View>(R.id.switch_cancellation_fee).isShown }
        list.getChildAt(0).findViewById<View>(R.id.switch_cancellation_fee).performClick()
        until("fee off for that client") { (server.clients.first { it["client_id"] == client.id }["policy"] as Map<*, *>)["cancel"] == 0 }
    }

    @Test
    fun k9_depositWithoutFeeIsRefused() {
        val app = depositsHub().apply { row(R.string.deposits_menu_deposits) }
        val d = FragmentDepositsDetailsBinding.bind(app.current.requireView())
        d.swDeposits.performClick()
        until("details shown") { d.saveButton.isShown }
        d.rbRefundableFix.performClick()
        // An empty fixed fee must be refused in a dialog, and the stored deposit must stay 0.
        d.etRefundableFix.setText("")
        d.saveButton.performClick()
        until("error shown") {
            (ShadowDialog.getLatestDialog() as? MaterialDialog)?.takeIf { it.isShowing }?.let { "The deposit fee is required." in visibleTexts(it.window!!.decorView) } == true
        }
        assertEquals(0, app.account.policy["deposit"])
    }

    private fun nodes(view: View): List<SemanticsNode> {
        // The ComposeView's first child is the Compose root, whose semantics owner gives the node
        // tree.
        val owner = ((view as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner
        // Depth first, each parent before its children, so first picks the earliest match in tree
        // order.
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        return all(owner.rootSemanticsNode)
    }

    /** Compose recomposes on the frame clock and lays out on a draw, which nothing runs here: a frame, then a layout pass. */
    private fun RescheduleDetailsFragment.frames(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        // done reads the server's policy and the node tree under the lock; an exception counts as
        // not done yet.
        while (!runCatching { synchronized(server) { done() } }.getOrDefault(false)) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // Moving the looper clock on 16 ms lets a frame's recomposition run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            (view as? ComposeView)?.getChildAt(0)?.requestLayout()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Joins the node's Text entries; a node without text gives an empty string.
     */
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }.orEmpty()

    @Test
    fun k10_reschedulePolicyEnabledAndSaved() {
        val app = depositsHub().apply { row(R.string.deposits_menu_reschedule) }
        val p = app.account.policy
        val fragment = app.current as RescheduleDetailsFragment
        // Waits for a toggleable node, then invokes the first one's click action directly instead
        // of sending a touch.
        fragment.frames("switch shown") { nodes(fragment.requireView()).any { SemanticsProperties.ToggleableState in it.config } }
        nodes(fragment.requireView()).first { SemanticsProperties.ToggleableState in it.config }.config[SemanticsActions.OnClick].action!!()
        // Turning it on must store reschedule 1 and show a 10% fee.
        fragment.frames("reschedule on, the fee shown") { p["reschedule"] == 1 && nodes(fragment.requireView()).any { it.text() == "10%" } }
        // A large scroll, so that the policy text field comes into the node tree.
        nodes(fragment.requireView()).first { SemanticsActions.ScrollBy in it.config }.config[SemanticsActions.ScrollBy].action!!(0f, 3000f)
        fragment.frames("policy field") { nodes(fragment.requireView()).any { SemanticsActions.SetText in it.config } }
        nodes(fragment.requireView()).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("A fee applies to late changes."))
        fragment.frames("policy typed") { nodes(fragment.requireView()).any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "A fee applies to late changes." } }
        // Save is matched by its label and a click action, so plain text with the same wording is
        // skipped.
        nodes(fragment.requireView()).first { it.text() == app.main.getString(R.string.save) && SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!()
        fragment.frames("policy stored, back on the hub") { p["reschedule_policy"] == "A fee applies to late changes." && app.current.javaClass.simpleName == "DepositsFeesFragment" }
        // Besides the switch, the fee must be 10 and the advance hours 12, values the test never
        // typed.
        assertEquals(listOf(1, 10, 12), listOf(p["reschedule"], p["reschedule_fee"], p["reschedule_advance_hours"]))
    }
}
