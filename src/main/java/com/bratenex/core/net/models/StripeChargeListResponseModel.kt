/*
 * Wraps a list of StripeOrders, which starts empty, on top of BaseModel.
 */
package com.bratenex.core.net.models

class StripeChargeListResponseModel: BaseModel() {
    val orders = arrayListOf<StripeOrders>()
}
