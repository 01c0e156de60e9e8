/*
 * PayPal charge result with an optional transaction id and an optional order id.
 */
package com.bratenex.core.net.models

data class ChargePayPalResponse(var transaction_id: String?, var order_id: Long?): BaseModel()
