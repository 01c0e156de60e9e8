/*
 * Payment response model whose order id stays null unless a value is supplied.
 */
package com.bratenex.core.net.models

data class MakePaymentResponse(
    var order_id: Long? = null
) : BaseModel()
