/*
 * Wraps presenter.handleError as a (Throwable) -> Unit value that passes every error straight
 * through.
 */
package com.bratenex.app.client.appointmentdetail.presenter

class HandleStylistErrorFunction (private val presenter : AppointmentDetailsPresenter): (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        presenter.handleError(error)
    }

}
