/*
 * Wraps presenter.parseStylist as a (StylistModel) -> Unit function object for passing loaded
 * stylist data.
 */
package com.bratenex.app.stylist.appointmentdetail.presenters

import com.bratenex.app.stylist.book.models.StylistModel

internal class ParseStylistFunction(private val presenter: AppointmentDetailsPresenter): (StylistModel) -> Unit {

    override fun invoke(data: StylistModel) {
        presenter.parseStylist(data)
    }
}
