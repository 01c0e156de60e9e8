/*
 * A function object that passes a received StylistsModel to presenter.parseStylists for the
 * presenter to process.
 */
package com.bratenex.app.client.appointments.presenter

import com.bratenex.core.net.models.StylistsModel

class GetStylistsSuccess(private val presenter: MyAppointmentsPresenter) : (StylistsModel) -> Unit {
    override fun invoke(stylists: StylistsModel) {
        presenter.parseStylists(stylists)
    }
}
