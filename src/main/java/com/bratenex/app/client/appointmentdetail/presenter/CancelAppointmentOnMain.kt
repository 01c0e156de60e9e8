/*
 * Switches to the main dispatcher and passes this presenter, the mutable fee holder and the
 * recurrence flags unchanged to cancelSquareFeePayment.
 */
package com.bratenex.app.client.appointmentdetail.presenter

import com.bratenex.core.net.models.SquareCard
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AppointmentDetailsPresenter.cancelAppointmentOnMain(cancelFee: Ref.DoubleRef, squareCard: SquareCard?, type: String, cancelRecurring: Boolean, skipRecurring: Boolean) {
    withContext(Dispatchers.Main) {
        cancelSquareFeePayment(this@cancelAppointmentOnMain, cancelFee, squareCard, type, cancelRecurring, skipRecurring)
    }
}
