/*
 * Payment methods, each with a string value; Gson maps each constant to the same string, including
 * uppercase "CC".
 */
package com.bratenex.core.utils

import com.google.gson.annotations.SerializedName

enum class PaymentType(val value: String) {
    @SerializedName("cash")
    CASH("cash"),
    @SerializedName("check")
    CHECK("check"),
    @SerializedName("card")
    CARD("card"),
    @SerializedName("CC")
    CC("CC")
}
