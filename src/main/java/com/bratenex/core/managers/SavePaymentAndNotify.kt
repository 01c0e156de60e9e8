/*
 * Records a payment, then calls completion regardless of the result; with no stored user, neither
 * happens.
 */
package com.bratenex.core.managers

suspend fun PaymentManager.savePaymentAndNotify(orderID: Long?, appointmentID: String?, amount: String?, type: String?, completion: () -> Unit) {
    val user = userRepo.getUser() ?: return
    paymentsRepo.savePayment(user.api_token, orderID, appointmentID, amount, type)
    completion()
}
