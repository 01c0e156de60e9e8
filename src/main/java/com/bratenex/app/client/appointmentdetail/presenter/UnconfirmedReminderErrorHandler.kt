/*
 * Function object that passes any Throwable it receives to the presenter's
 * handleUnconfirmedReminderError.
 */
package com.bratenex.app.client.appointmentdetail.presenter

internal class UnconfirmedReminderErrorHandler(val receiver: AppointmentDetailsPresenter):(Throwable)->Unit{
    override fun invoke(throwable: Throwable) {
        receiver.handleUnconfirmedReminderError(throwable)
    }

}
