/*
 * Drives the stylist's services screens under Robolectric, starting every test from openStylist at
 * the services drawer item with categories and services seeded for the account. A test binds the
 * fragment now current to its generated view binding, acts through clicks, text and spinner
 * selection, and then checks, inside until conditions, both the views and what the shared server
 * object records for that account (services, categories, settings). Navigation runs from the
 * services home to the manage-services list, on to the add-service form, or to category
 * management. Both classes run settle after every test.
 */
package com.bratenex.service

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.bratenex.TestServer.server
import com.bratenex.StylistApp
import com.bratenex.clienthome.pressDialog
import com.bratenex.idle
import com.bratenex.openStylist
import com.bratenex.seedServices as seed
import com.bratenex.settle
import com.bratenex.until
import com.bratenex.service.databinding.FragmentMyservicesBinding
import com.bratenex.service.databinding.FragmentManageServicesBinding
import com.bratenex.service.databinding.FragmentAddServiceBinding
import com.bratenex.service.databinding.FragmentManageCategoriesBinding
import com.bratenex.service.ui.ManageServicesFragment
import com.bratenex.service.ui.MyServicesFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Section K: services (service package), from the launcher through StylistMain's drawer item "services". */
@RunWith(RobolectricTestRunner::class)
class ServicesTest {
    @After
    fun landLateAnswers() = settle()


    @Test
    fun k1_servicesHomeShowsCountsCurrencyDisplayPrices() {
        // seed takes a category name followed by that category's service names, so this gives the
        // account three services in two categories: Cuts holding Trim and Fade, and Color holding
        // Gloss.
        val (host, a) = openStylist(R.id.services) { seed(it, "Cuts", "Trim", "Fade"); seed(it, "Color", "Gloss") }
        val b = FragmentMyservicesBinding.bind(host.current.requireView())
        // The count in the label is of services only: 3 here, not the 5 names passed to seed.
        until("service count") { b.tvManageServices.text.endsWith("(3)") }
        // No currency is seeded, so USD is what the home view is expected to show for this
        // account.
        assertEquals("USD", b.tvCurrency.text.toString())

        b.switchDisplayPrices.performClick()
        // The expected value is read from the switch after the click, so the check holds from
        // either starting state: checked must be stored as 1, unchecked as 0.
        until("display prices saved") { a.settings["display_prices"] == if (b.switchDisplayPrices.isChecked) 1 else 0 }
    }

    @Test
    fun k2_manageServicesSearchEnableDelete() {
        val (host, a) = openStylist(R.id.services) { seed(it, "Cuts", "Trim", "Fade") }
        FragmentMyservicesBinding.bind(host.current.requireView()).servicesGroup.performClick()
        val fragment = host.current as ManageServicesFragment
        val b = FragmentManageServicesBinding.bind(fragment.requireView())
        // Only children holding an enable switch count as rows, which leaves out the category row;
        // with Cuts, Trim and Fade seeded that gives the two rows waited for next.
        fun rows() = (0 until b.rvServices.childCount).map { b.rvServices.getChildAt(it) }.filter { it.findViewById<SwitchCompat>(R.id.sw_service_enable) != null }
        until("two service rows") { rows().size == 2 }

        // The lowercase fragment "fad" is expected to keep Fade and drop Trim, so the list must
        // shrink to one row.
        b.searchBox.setText("fad")
        until("search keeps Fade") { rows().size == 1 }
        rows()[0].findViewById<SwitchCompat>(R.id.sw_service_enable).performClick()
        // The entry is found once; the condition then reads active from that same map each time.
        val fade = server.services.first { it["user_id"] == a.id && it["name"] == "Fade" }
        until("Fade disabled on the server") { fade["active"] == 0 }
    }

    @Test
    fun k2_manageServicesDeleteLeavesTheOtherRow() {
        val (host, a) = openStylist(R.id.services) { me ->
            seed(me, "Cuts", "Trim", "Fade")
            server.services.first { it["user_id"] == me.id && it["name"] == "Trim" }["active"] = 0 // a disabled service shows its delete button
        }
        FragmentMyservicesBinding.bind(host.current.requireView()).servicesGroup.performClick()
        val b = FragmentManageServicesBinding.bind((host.current as ManageServicesFragment).requireView())
        fun names(): List<String> {
            // Measuring at width 1080 with an unspecified height and laying out at the measured
            // height makes the list lay out its rows for the adapter's current data before the
            // names are read.
            b.rvServices.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            b.rvServices.layout(0, 0, 1080, b.rvServices.measuredHeight)
            // Children with no adapter position are dropped, so a row just removed from the
            // adapter but still attached, as Trim may be right after its delete, is not counted.
            return (0 until b.rvServices.childCount).map { b.rvServices.getChildAt(it) }
                .filter { it.findViewById<View>(R.id.sw_service_enable) != null && b.rvServices.getChildAdapterPosition(it) != RecyclerView.NO_POSITION }
                .map { it.findViewById<TextView>(R.id.tv_name).text.toString() }
        }
        // Trim comes before Fade, the order they were seeded in; Trim is the one disabled, so its
        // delete button is the one pressed below.
        until("two service rows") { names() == listOf("Trim", "Fade") }

        // What the list shows at once, before the server has answered the delete (its lock held).
        synchronized(server) {
            (0 until b.rvServices.childCount).map { b.rvServices.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_name)?.text?.toString() == "Trim" }
                .findViewById<View>(R.id.delete_btn).performClick()
            pressDialog()
            assertEquals(listOf("Fade"), names())
            assertEquals(2, b.rvServices.adapter!!.itemCount) // the category and Fade
        }
        // Once the lock is released the server handles the delete, after which no Trim entry is
        // left for this account.
        until("Trim deleted on the server") { server.services.none { it["user_id"] == a.id && it["name"] == "Trim" } }
        settle() // the list reloaded from the server
        // Checked again after the reload: a list reloaded with Trim still in it, or with Fade
        // twice, would fail this.
        assertEquals(listOf("Fade"), names())
    }
}

/**
 * Add-service form and category management; the form is reached through openAddService, the
 * categories screen straight from the services home.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceEditTest {
    @After
    fun landLateAnswers() = settle()

    /**
     * Goes from the services home to the manage list and presses its add button, leaving the
     * add-service form current; the single seeded service, Trim in Cuts, is the count the
     * short-name test relies on.
     */
    private fun openAddService(): StylistApp {
        val (host, a) = openStylist(R.id.services) { seed(it, "Cuts", "Trim") }
        FragmentMyservicesBinding.bind(host.current.requireView()).servicesGroup.performClick()
        FragmentManageServicesBinding.bind(host.current.requireView()).btnAddService.performClick()
        return host
    }

    @Test
    fun k3_addServiceSavesIt() {
        val (host, a) = openAddService()
        val b = FragmentAddServiceBinding.bind(host.current.requireView())
        // With one category seeded the spinner is expected to hold two entries; selecting position
        // 1 is then checked below to store the id of the account's only category.
        until("categories loaded") { b.spinnerCategories.count == 2 }
        b.spinnerCategories.setSelection(1)
        b.name.setText("Blow dry")
        b.price.setText("40")
        b.duration.setText("45")
        b.btnAddEditService.performClick()
        until("service stored") { server.services.any { it["user_id"] == a.id && it["name"] == "Blow dry" } }
        val saved = server.services.first { it["name"] == "Blow dry" && it["user_id"] == a.id }
        // assertEquals compares boxed values, so the price must be stored as the Double 40.0 and
        // the duration as the Int 45; 40 as an Int would not match.
        assertEquals(40.0, saved["price"])
        assertEquals(45, saved["duration"])
        assertEquals(server.categories.first { it["user_id"] == a.id }["id"], saved["category_id"])
    }

    @Test
    fun k3_addServiceRejectsShortNameLocally() {
        val (host, a) = openAddService()
        val b = FragmentAddServiceBinding.bind(host.current.requireView())
        // Two characters, one below the three the error message asks for.
        b.name.setText("ab")
        b.price.setText("40")
        b.duration.setText("45")
        b.btnAddEditService.performClick()
        idle()
        assertEquals(host.main.getString(R.string.please_enter_at_least_3_characters), b.inputLayoutName.error)
        // The account still has only the seeded Trim, so the short name was not stored on the
        // server.
        assertEquals(1, server.services.count { it["user_id"] == a.id })
    }

    @Test
    fun k4_manageCategoriesAddsCategory() {
        val (host, a) = openStylist(R.id.services) { seed(it, "Cuts", "Trim") }
        FragmentMyservicesBinding.bind(host.current.requireView()).categoriesGroup.performClick()
        val b = FragmentManageCategoriesBinding.bind(host.current.requireView())
        // One row for the seeded Cuts; after adding Braids, both the server and the list must
        // reach two before the condition holds.
        until("category row") { b.rvCategories.adapter!!.itemCount == 1 }
        b.etCategoryName.setText("Braids")
        b.btnAddCategory.performClick()
        until("category stored and listed") {
            server.categories.any { it["user_id"] == a.id && it["name"] == "Braids" } && b.rvCategories.adapter!!.itemCount == 2
        }
    }
}
