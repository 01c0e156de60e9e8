/*
 * Adapts presenter.handleError into a (Throwable) -> Unit callback that forwards each error
 * unchanged.
 */
package com.bratenex.app.client.appointmentdetail.presenter

class HandleAppointmentErrorFunction (private val presenter : AppointmentDetailsPresenter): (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        presenter.handleError(error)
    }

}
