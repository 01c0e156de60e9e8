/*
 * Wraps the presenter as a function value that passes each Throwable to its handleError method.
 */
package com.bratenex.app.stylist.appointmentdetail.presenters

internal class StylistObservableErrorHandler(
    private val presenter: AppointmentDetailsPresenter
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        presenter.handleError(throwable)
    }
}
