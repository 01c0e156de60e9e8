/*
 * Handles the reply to changing a service: it shows the error message, reloads the details, or
 * reports a connection error when no reply arrived.
 */
package com.bratenex.app.stylist.appointmentdetail.presenters

import com.bratenex.core.net.models.BaseResponse

internal class ChangeAppointmentServiceResultHandler(private val response: BaseResponse?, private val presenter: AppointmentDetailsPresenter) {

    fun run() {
        if (response != null) {
            if (response.error) {
                presenter.view?.showError(response.message)
            } else {
                // The reload uses the presenter's own idAppointment, not a value from the reply,
                // so when idAppointment is null nothing refreshes.
                presenter.idAppointment?.let { presenter.getAppointmentDetail(it.toInt()) }
            }
        } else {
            presenter.view?.showInternetConnectionError()
        }
    }
}
