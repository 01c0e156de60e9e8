/*
 * Response model whose card list comes from the JSON key "response". Each PayPalCard holds a
 * brand, last four digits and expiry month and year.
 */
package com.bratenex.core.net.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetPayPalCustomerCardsResponse(
    @SerializedName("response")
    val cards: List<PayPalCard> = listOf()
) : BaseModel() {

    data class PayPalCard(
        val id: String,
        val card_brand: String,
        val last_4: String,
        val exp_month: Int,
        val exp_year: Int
    ) : Serializable
}
