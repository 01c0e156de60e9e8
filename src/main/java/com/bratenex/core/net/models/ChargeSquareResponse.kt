/*
 * Square charge result with the same shape as the PayPal one: optional transaction and order ids.
 */
package com.bratenex.core.net.models

data class ChargeSquareResponse(var transaction_id: String?, var order_id: Long?): BaseModel()
