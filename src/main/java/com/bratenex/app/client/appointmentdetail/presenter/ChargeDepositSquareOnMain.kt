/*
 * Moves chargeDepositSquareWork onto the main dispatcher, so the user lookup and the start of the
 * Square payment run on the main thread.
 */
package com.bratenex.app.client.appointmentdetail.presenter

import com.bratenex.core.net.models.SquareCard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AppointmentDetailsPresenter.chargeDepositSquareOnMain(valueToCharge: Double, squareCard: SquareCard?) {
    withContext(Dispatchers.Main) {
        chargeDepositSquareWork(valueToCharge, squareCard)
    }
}
