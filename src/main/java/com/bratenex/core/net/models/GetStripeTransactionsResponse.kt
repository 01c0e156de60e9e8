/*
 * Maps the JSON key orders onto a transactions list, empty by default.
 */
package com.bratenex.core.net.models

import com.google.gson.annotations.SerializedName

data class GetStripeTransactionsResponse(
        @SerializedName("orders")
        val transactions: List<Transaction> = emptyList()): BaseModel()
