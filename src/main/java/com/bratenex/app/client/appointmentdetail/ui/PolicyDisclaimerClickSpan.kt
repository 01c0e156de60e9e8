/*
 * Clickable text span that, when tapped, opens StylistPolicyDialogFragment2 for the stored stylist
 * model, with null as its second argument, on the detail fragment's parent fragment manager; the
 * span keeps that fragment, which must still be attached when the tap happens.
 */
package com.bratenex.app.client.appointmentdetail.ui

import android.text.style.ClickableSpan
import android.view.View
import com.bratenex.app.client.mystylists.ui.StylistPolicyDialogFragment2
import com.bratenex.app.stylist.book.models.StylistModel

class PolicyDisclaimerClickSpan(val stylistModel: StylistModel, val detail:AppointmentDetail): ClickableSpan(){
    override fun onClick(view: View) {
        StylistPolicyDialogFragment2.newInstance(stylistModel, null).show(detail.parentFragmentManager,"javaClass")
    }

}
