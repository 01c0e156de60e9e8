/*
 * Charge response that adds an optional order id to BaseResponse's fields.
 */
package com.bratenex.app.common.models

data class StripeChargeResponse(
    var order_id: Int? = null
) : BaseResponse()
