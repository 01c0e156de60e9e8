package com.bratenex.app.stylist.appointmentdetail.presenters

/**
 * Client-notes failures go to the same presenter error handler as appointments.
 */
internal class ClientNotesErrorHandler(private val receiver: AppointmentDetailsPresenter): (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        receiver.handleError(p1)
    }
}
