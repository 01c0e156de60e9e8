/*
 * Wraps a cancellation as a no-argument function, so payment callbacks can run it later; invoking
 * it passes the stored appointment, type and recurring flag to the presenter's cancelAppointment.
 */
package com.bratenex.app.client.appointments.presenter

import com.bratenex.app.client.appointments.models.AppointmentsModel

class CancelAppointmentAction(
    private val presenter: MyAppointmentsPresenter,
    private val appointment: AppointmentsModel.OneDayAppointments.AppointmentModel,
    private val type: String,
    private val cancelRecurring: Boolean
) : () -> Unit {
    override fun invoke() {
        presenter.cancelAppointment(
            appointment,
            type,
            cancelRecurring
        )
    }
}
