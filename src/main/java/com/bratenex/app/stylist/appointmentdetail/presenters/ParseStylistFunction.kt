package com.bratenex.app.stylist.appointmentdetail.presenters

import com.bratenex.app.stylist.book.models.StylistModel

/**
 * Function object that passes a loaded stylist model to the presenter's parseStylist.
 */
internal class ParseStylistFunction(private val receiver: AppointmentDetailsPresenter): (StylistModel) -> Unit {

    override fun invoke(p1: StylistModel) {
        receiver.parseStylist(p1)
    }
}
