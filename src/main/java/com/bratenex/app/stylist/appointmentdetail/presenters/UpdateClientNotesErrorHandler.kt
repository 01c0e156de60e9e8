/*
 * Wraps the presenter as a function value that sends each Throwable to handleError, as
 * StylistObservableErrorHandler does.
 */
package com.bratenex.app.stylist.appointmentdetail.presenters

internal class UpdateClientNotesErrorHandler(
    private val presenter: AppointmentDetailsPresenter
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        presenter.handleError(throwable)
    }
}
