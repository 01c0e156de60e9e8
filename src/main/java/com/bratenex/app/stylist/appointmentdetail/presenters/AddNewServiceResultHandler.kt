/*
 * Handles the reply to saving a new service: it shows the reply's error message, reloads the
 * details for the returned id, or reports a connection error.
 */
package com.bratenex.app.stylist.appointmentdetail.presenters

import com.bratenex.core.net.models.SaveAppointmentResponse

internal class AddNewServiceResultHandler(private val response: SaveAppointmentResponse?, private val presenter: AppointmentDetailsPresenter) {

    fun run() {
        if (response != null) {
            if (response.error) {
                presenter.view?.showError(response.message)
            } else {
                // When the id is null, the screen stays unchanged.
                response.id?.let { presenter.getAppointmentDetail(it.toInt()) }
            }
        } else {
            presenter.view?.showInternetConnectionError()
        }
    }
}
