/*
 * Response whose JSON response key maps to a list of Braintree cards.
 */
package com.bratenex.core.net.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BraintreeCustomerCardsResponse(@SerializedName("response") val braintreeCards: List<BraintreeCard> = emptyList()): BaseModel() {
    /**
     * Each card holds its payment method token, default flag, optional email, expiry month and
     * year, last4 and card type.
     */
    data class BraintreeCard(val payment_method_token: String, val default: Boolean, val email: String?, val expirationMonth: String, val expirationYear: String, val last4: String, val cardType: String): Serializable
}
