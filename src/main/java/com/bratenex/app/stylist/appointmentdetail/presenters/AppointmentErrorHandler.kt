package com.bratenex.app.stylist.appointmentdetail.presenters

/**
 * Sends any appointment load failure to the presenter's shared error handling.
 */
internal class AppointmentErrorHandler(private val receiver: AppointmentDetailsPresenter): (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        receiver.handleError(p1)
    }
}
