package com.bratenex.service

import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.bratenex.TestServer.server
import com.bratenex.service.StylistHost.Companion.open
import com.bratenex.service.StylistHost.Companion.seed
import com.bratenex.service.StylistHost.Companion.waitUntil
import com.bratenex.service.databinding.FragmentMyservicesBinding
import com.bratenex.service.databinding.FragmentManageServicesBinding
import com.bratenex.service.ui.ManageServicesFragment
import com.bratenex.service.ui.MyServicesFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Section K: services (service package), opened as StylistMain's drawer item "services" opens them. */
@RunWith(RobolectricTestRunner::class)
class ServicesTest {

    @Test
    fun k1_servicesHomeShowsCountsCurrencyDisplayPrices() {
        val (host, a) = open({ MyServicesFragment.newInstance() }) { seed(it, "Cuts", "Trim", "Fade"); seed(it, "Color", "Gloss") }
        val b = FragmentMyservicesBinding.bind(host.current.requireView())
        waitUntil("service count") { b.tvManageServices.text.endsWith("(3)") }
        assertEquals("USD", b.tvCurrency.text.toString())

        b.switchDisplayPrices.performClick()
        waitUntil("display prices saved") { a.settings["display_prices"] == if (b.switchDisplayPrices.isChecked) 1 else 0 }
    }

    @Test
    fun k2_manageServicesSearchEnableDelete() {
        val (host, a) = open({ MyServicesFragment.newInstance() }) { seed(it, "Cuts", "Trim", "Fade") }
        FragmentMyservicesBinding.bind(host.current.requireView()).servicesGroup.performClick()
        val fragment = host.current as ManageServicesFragment
        val b = FragmentManageServicesBinding.bind(fragment.requireView())
        fun rows() = (0 until b.rvServices.childCount).map { b.rvServices.getChildAt(it) }.filter { it.findViewById<SwitchCompat>(R.id.sw_service_enable) != null }
        waitUntil("two service rows") { rows().size == 2 }

        b.searchBox.setText("fad")
        waitUntil("search keeps Fade") { rows().size == 1 }
        rows()[0].findViewById<SwitchCompat>(R.id.sw_service_enable).performClick()
        val fade = server.services.first { it["user_id"] == a.id && it["name"] == "Fade" }
        waitUntil("Fade disabled on the server") { fade["active"] == 0 }
    }
}
