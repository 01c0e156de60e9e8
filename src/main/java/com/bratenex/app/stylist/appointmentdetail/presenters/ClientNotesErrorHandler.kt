/*
 * Adapts the presenter's handleError into a (Throwable) -> Unit callback for client notes errors.
 */
package com.bratenex.app.stylist.appointmentdetail.presenters

internal class ClientNotesErrorHandler(private val presenter: AppointmentDetailsPresenter): (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        presenter.handleError(error)
    }
}
