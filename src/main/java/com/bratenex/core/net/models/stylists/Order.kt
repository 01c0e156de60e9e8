/*
 * Serializable order record; Gson reads amount through AmountTypeAdapter and maps the other fields
 * by their exact property names.
 */
package com.bratenex.core.net.models.stylists

import com.google.gson.annotations.JsonAdapter
import com.bratenex.core.utils.gsontypeadapters.AmountTypeAdapter
import java.io.Serializable

data class Order(
    val name: String,

    @JsonAdapter(AmountTypeAdapter::class)
    val amount: Amount,
    val date: String,
    val payment_type: String,
    val status: String
) : Serializable
