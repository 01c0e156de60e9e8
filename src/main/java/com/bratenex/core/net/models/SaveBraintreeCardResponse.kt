/*
 * Response holding the Braintree payment method token, defaulting to null.
 */
package com.bratenex.core.net.models

data class SaveBraintreeCardResponse(
    val payment_method_token: String? = null
): BaseModel()
