/*
 * Holds a list of payment methods plus a nullable default_payment_method_id; the list has no
 * default and is never null.
 */
package com.bratenex.core.net.models.payments

import com.bratenex.core.net.models.BaseModel

data class GetStripePaymentMethods(
    var default_payment_method_id: String? = null,
    var payment_methods: List<PaymentMethod>
) : BaseModel()
