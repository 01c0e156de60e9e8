/*
 * Adapts the presenter's handleError into a (Throwable) -> Unit callback for appointment errors.
 */
package com.bratenex.app.stylist.appointmentdetail.presenters

internal class AppointmentErrorHandler(private val presenter: AppointmentDetailsPresenter): (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        presenter.handleError(error)
    }
}
