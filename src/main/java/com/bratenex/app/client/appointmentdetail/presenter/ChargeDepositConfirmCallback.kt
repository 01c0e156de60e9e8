/*
 * Completion callback that savePayment receives in the Square deposit path; it confirms the
 * presenter's appointment.
 */
package com.bratenex.app.client.appointmentdetail.presenter

internal class ChargeDepositConfirmCallback(private val presenter: AppointmentDetailsPresenter) : () -> Unit {
    override fun invoke() {
        presenter.confirmAppointment()
    }
}
