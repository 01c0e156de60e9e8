/*
 * A function object that hands any Throwable to presenter.handleUnconfirmedReminderError rather
 * than to the generic handleError.
 */
package com.bratenex.app.client.appointments.presenter

class SendUnconfirmedReminderError(private val presenter: MyAppointmentsPresenter) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        presenter.handleUnconfirmedReminderError(error)
    }
}
