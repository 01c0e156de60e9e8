/*
 * Runs DepositFeeSquarePaymentBlock on the main dispatcher, so the shared PaymentFlowManager is
 * filled and the Square payment is requested from there; the caller suspends until the block
 * finishes.
 */
package com.bratenex.app.client.appointments.presenter

import com.bratenex.app.client.appointments.models.AppointmentsModel
import com.bratenex.core.net.models.SquareCard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DepositFeeSquarePaymentCoroutine(private val presenter: MyAppointmentsPresenter, private val appointment: AppointmentsModel.OneDayAppointments.AppointmentModel, private val squareCard: SquareCard?) {

    suspend fun run() {
        withContext(Dispatchers.Main) {
            DepositFeeSquarePaymentBlock(presenter, appointment, squareCard).run()
        }
    }
}
