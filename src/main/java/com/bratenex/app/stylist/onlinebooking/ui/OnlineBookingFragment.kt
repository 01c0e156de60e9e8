/*
 * Entry screen for online booking with two cards. The booking-site card asks the host activity's
 * presenter to open the details screen. The Instagram card shows an info dialog, which is kept so
 * that onStop can close it.
 */
package com.bratenex.app.stylist.onlinebooking.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.bratenex.app.R
import com.bratenex.app.common.classes.Utils
import com.bratenex.app.databinding.FragmentOnlineBookingBinding
import com.bratenex.app.stylist.main.ui.StylistMain
import com.bratenex.core.viewBinding

class OnlineBookingFragment : Fragment(R.layout.fragment_online_booking) {

    private val binding by viewBinding(FragmentOnlineBookingBinding::bind)

    var mInfoDialog: MaterialDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initActions()
    }

    private fun initActions() {
        binding.cvBookingSite.setOnClickListener {
            (activity as StylistMain).presenter.openOnlineBookingDetailsFragment()
        }

        binding.cvInstagram.setOnClickListener {
            // Only the most recent dialog is kept, so an earlier one is not reachable from onStop.
            mInfoDialog = Utils.showInfoDialogWithTitle(
                context,
                resources.getString(R.string.online_booking_available_soon),
                resources.getString(R.string.info)
            )
        }
    }

    override fun onStop() {
        super.onStop()
        // Closes the info dialog when the fragment stops so that it doesn't outlive the visible
        // screen.
        mInfoDialog?.let {
            it.dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            OnlineBookingFragment()
    }
}
