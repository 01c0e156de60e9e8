/*
 * Turns presenter.parseStylist into a (StylistModel) -> Unit value that forwards each model it
 * receives.
 */
package com.bratenex.app.client.appointmentdetail.presenter

import com.bratenex.app.stylist.book.models.StylistModel

class ParseStylistFunction (private val presenter : AppointmentDetailsPresenter): (StylistModel) -> Unit {

    override fun invoke(data: StylistModel) {
        presenter.parseStylist(data)
    }

}
