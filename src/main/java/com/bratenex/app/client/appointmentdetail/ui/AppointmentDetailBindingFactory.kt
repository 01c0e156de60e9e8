/*
 * Singleton function that attaches FragmentStylistAppointmentDetailBinding to an already inflated
 * view through bind, usable wherever a (View) -> binding factory is expected.
 */
package com.bratenex.app.client.appointmentdetail.ui

import android.view.View
import com.bratenex.app.databinding.FragmentStylistAppointmentDetailBinding

internal object AppointmentDetailBindingFactory: (View)->FragmentStylistAppointmentDetailBinding{
    override fun invoke(view: View): FragmentStylistAppointmentDetailBinding {
        return FragmentStylistAppointmentDetailBinding.bind(view)
    }
}
