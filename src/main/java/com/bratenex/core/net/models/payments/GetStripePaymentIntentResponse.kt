/*
 * Payment intent reply holding a client secret, an order id and a Stripe PaymentIntent, each
 * nullable and null by default.
 */
package com.bratenex.core.net.models.payments

import com.bratenex.core.net.models.BaseModel
import com.stripe.android.model.PaymentIntent

data class GetStripePaymentIntentResponse(
    var client_secret: String? = null,
    var order_id: Long? = null,
    var intent: PaymentIntent? = null
) : BaseModel()
