/*
 * Wraps confirming one appointment as a no-argument function; SquarePaymentCallback passes it to
 * savePayment so confirmation runs after the payment is saved.
 */
package com.bratenex.app.client.appointments.presenter

import com.bratenex.app.client.appointments.models.AppointmentsModel

class ConfirmAppointmentAction(private val presenter: MyAppointmentsPresenter, private val appointment: AppointmentsModel.OneDayAppointments.AppointmentModel): () -> Unit {
    override fun invoke() {
        presenter.confirmAppointment(appointment)
    }
}
