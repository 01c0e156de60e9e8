/*
 * Deletes a Braintree card by payment token and reports (failed, message) to completion.
 */
package com.bratenex.core.managers

internal suspend fun PaymentManager.removeBraintreeCard(paymentToken: String, completion: (Boolean, String?) -> Unit) {
    // With no stored user, completion is never called.
    val user = userRepo.getUser() ?: return
    val response = paymentsRepo.deleteBraintreeCustomerCard(user.api_token, paymentToken)
    if (response != null) {
        if (response.error) {
            // Here response.error is true, so failure is always reported.
            completion(response.error, response.message)
        } else {
            completion(false, null)
        }
    } else {
        completion(true, "Error server removing card")
    }
}
