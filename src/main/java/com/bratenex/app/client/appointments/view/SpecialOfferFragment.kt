/*
 * Shows one special offer card built from its argument bundle, with the title prefixed by a
 * localized label and the body set to the offer text. Tapping the card asks the hosting ClientMain
 * activity's presenter to open booking for that stylist. Instances are meant to be built through
 * newInstance, whose argument keys onViewCreated reads back.
 */
package com.bratenex.app.client.appointments.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.bratenex.app.R
import com.bratenex.app.client.appointments.models.SpecialOffers
import com.bratenex.app.client.main.ui.ClientMain
import com.bratenex.app.databinding.ItemOfferBinding
import com.bratenex.core.viewBinding

class SpecialOfferFragment: Fragment(R.layout.item_offer) {

    private val binding by viewBinding(ItemOfferBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These keys must match the ones written in newInstance; without arguments all three
        // values are null.
        val stylistId = this.arguments?.getInt("stylistId")
        val stylistName = this.arguments?.getString("stylistName")
        val specialOfferText = this.arguments?.getString("text")
        // Produces the special_offer_from string, a space, then the name; a missing name prints as
        // "null".
        binding.title?.text = String.format("%s %s", this.resources.getString(R.string.special_offer_from), stylistName)
        binding.body?.text = specialOfferText

        binding.cardView?.setOnClickListener {
            val bundle = Bundle()
            // The booking screen uses the keys "id" and "name"; a missing stylist id is sent as 0.
            bundle.putInt("id", stylistId ?: 0)
            bundle.putString("name", stylistName)
            (activity as ClientMain).presenter.openBookAClientActivity(bundle)
        }
    }

    /**
     * Builds and returns a separate fragment rather than configuring the receiver.
     */
    fun newInstance(specialOffers: SpecialOffers): SpecialOfferFragment {
        val fragment = SpecialOfferFragment()
        val args = Bundle()
        // A null stylistId throws here, so a fragment is never built without an id.
        args.putInt("stylistId", specialOffers.stylistId!!)
        args.putString("stylistName", specialOffers.stylistName)
        args.putString("text", specialOffers.text)
        fragment.arguments = args
        return fragment
    }
}
