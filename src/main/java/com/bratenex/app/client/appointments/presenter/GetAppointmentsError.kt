/*
 * A function object that hands any Throwable it receives to presenter.handleError.
 */
package com.bratenex.app.client.appointments.presenter

class GetAppointmentsError(private val presenter: MyAppointmentsPresenter) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        presenter.handleError(error)
    }
}
