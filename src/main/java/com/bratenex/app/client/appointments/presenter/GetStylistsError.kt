/*
 * A function object that hands any Throwable it receives to presenter.handleError, the same as
 * GetAppointmentsError.
 */
package com.bratenex.app.client.appointments.presenter

class GetStylistsError(private val presenter: MyAppointmentsPresenter) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        presenter.handleError(error)
    }
}
