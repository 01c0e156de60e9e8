/*
 * Wraps the presenter as a function value that sends each Throwable to its unconfirmed-reminder
 * error handler.
 */
package com.bratenex.app.stylist.appointmentdetail.presenters

internal class UnconfirmedReminderErrorHandler(
    private val presenter: AppointmentDetailsPresenter
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        presenter.handleUnconfirmedReminderError(throwable)
    }

}
