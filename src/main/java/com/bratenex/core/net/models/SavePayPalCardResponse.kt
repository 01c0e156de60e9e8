/*
 * Mutable, nullable payment method token on top of BaseModel, null unless set.
 */
package com.bratenex.core.net.models

data class SavePayPalCardResponse(
    var payment_method_token: String? = null
) : BaseModel()
