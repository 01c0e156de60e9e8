/*
 * Switches to the main dispatcher before running CancelFeeDirectPayment with the same arguments,
 * so the user lookup, the writes to PaymentFlowManager and the makePayment call all start there,
 * whatever dispatcher the caller uses.
 */
package com.bratenex.app.client.appointments.presenter

import com.bratenex.app.client.appointments.models.AppointmentsModel
import com.bratenex.core.net.models.payments.PaymentMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class CancelFeeDirectPaymentLauncher(
    private val presenter: MyAppointmentsPresenter,
    private val appointment: AppointmentsModel.OneDayAppointments.AppointmentModel,
    private val cancelFee: Ref.DoubleRef,
    private val paymentMethod: PaymentMethod?,
    private val type: String,
    private val cancelRecurring: Boolean
) {
    suspend fun execute() {
        // execute suspends until the block inside withContext completes, and it returns whatever
        // the direct payment's execute returns.
        withContext(Dispatchers.Main) {
            CancelFeeDirectPayment(
                presenter = presenter,
                appointment = appointment,
                cancelFee = cancelFee,
                paymentMethod = paymentMethod,
                type = type,
                cancelRecurring = cancelRecurring
            ).execute()
        }
    }
}
