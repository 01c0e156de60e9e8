package com.bratenex.app.client.appointments.presenter

import com.bratenex.app.client.appointments.models.AppointmentsModel
import com.bratenex.core.managers.PaymentManager
import com.bratenex.core.round
import com.bratenex.core.showLongToast

// Receives the Square payment result: on failure shows the message, otherwise saves the payment and then confirms the appointment.
class SquarePaymentCallback(private val presenter: MyAppointmentsPresenter, private val appointment: AppointmentsModel.OneDayAppointments.AppointmentModel): (Boolean, String?, Long?) -> Unit {

    override fun invoke(failed: Boolean, message: String?, paymentId: Long?) {
        if (failed) {
            message?.let { showLongToast(it) }
            // A null message skips the toast, but the loading dialog is still hidden.
            presenter.view?.hideLoadingDialog()
        } else {
            // Success first saves the payment, with the appointment id and the deposit recomputed
            // and rounded to two places. Only ConfirmAppointmentAction then confirms.
            PaymentManager.getInstance().savePayment(paymentId, appointment.id.toString(), presenter.getDepositFee(appointment).round(2).toString(), "deposit_fee", ConfirmAppointmentAction(presenter, appointment))
        }
    }
}
