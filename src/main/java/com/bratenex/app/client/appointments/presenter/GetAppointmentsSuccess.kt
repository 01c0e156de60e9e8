/*
 * A function object that passes a received AppointmentsModel straight to
 * presenter.parseAppointments, so it can serve as a success callback.
 */
package com.bratenex.app.client.appointments.presenter

import com.bratenex.app.client.appointments.models.AppointmentsModel

class GetAppointmentsSuccess(private val presenter: MyAppointmentsPresenter) : (AppointmentsModel) -> Unit {
    override fun invoke(appointments: AppointmentsModel) {
        presenter.parseAppointments(appointments)
    }
}
