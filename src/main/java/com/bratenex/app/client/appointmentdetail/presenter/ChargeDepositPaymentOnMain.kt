/*
 * Runs chargeDepositPaymentWork, including its suspending user lookup, on the main dispatcher, so
 * the card payment request starts on the main thread.
 */
package com.bratenex.app.client.appointmentdetail.presenter

import com.bratenex.core.net.models.payments.PaymentMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AppointmentDetailsPresenter.chargeDepositPaymentOnMain(valueToCharge: Double, paymentMethod: PaymentMethod?) {
    withContext(Dispatchers.Main) {
        chargeDepositPaymentWork(valueToCharge, paymentMethod)
    }
}
