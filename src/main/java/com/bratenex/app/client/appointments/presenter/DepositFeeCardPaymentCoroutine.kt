/*
 * Runs DepositFeeCardPaymentBlock on the main dispatcher, so the user lookup, the writes to the
 * shared PaymentFlowManager and the payment request start there; the caller suspends until the
 * block returns.
 */
package com.bratenex.app.client.appointments.presenter

import com.bratenex.app.client.appointments.models.AppointmentsModel
import com.bratenex.core.net.models.payments.PaymentMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DepositFeeCardPaymentCoroutine(private val presenter: MyAppointmentsPresenter, private val appointment: AppointmentsModel.OneDayAppointments.AppointmentModel, private val paymentMethod: PaymentMethod?) {

    suspend fun run() {
        withContext(Dispatchers.Main) {
            DepositFeeCardPaymentBlock(presenter, appointment, paymentMethod).run()
        }
    }
}
