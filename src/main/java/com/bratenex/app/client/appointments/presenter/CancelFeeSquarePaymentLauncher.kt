/*
 * Runs CancelFeeSquarePayment on the main dispatcher, passing its arguments on unchanged. Callers
 * on any coroutine context can therefore start the Square cancellation-fee flow, and its user
 * lookup and payment set-up start on the main thread.
 */
package com.bratenex.app.client.appointments.presenter

import com.bratenex.app.client.appointments.models.AppointmentsModel
import com.bratenex.core.net.models.SquareCard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class CancelFeeSquarePaymentLauncher(
    private val presenter: MyAppointmentsPresenter,
    private val appointment: AppointmentsModel.OneDayAppointments.AppointmentModel,
    private val cancelFee: Ref.DoubleRef,
    private val squareCard: SquareCard?,
    private val type: String,
    private val cancelRecurring: Boolean
) {
    suspend fun execute() {
        // The caller's coroutine stays suspended until the inner execute finishes.
        withContext(Dispatchers.Main) {
            CancelFeeSquarePayment(
                presenter = presenter,
                appointment = appointment,
                cancelFee = cancelFee,
                squareCard = squareCard,
                type = type,
                cancelRecurring = cancelRecurring
            ).execute()
        }
    }
}
