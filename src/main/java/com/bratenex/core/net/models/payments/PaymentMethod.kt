/*
 * One payment method with a nullable id, customer, type and Card, all defaulting to null.
 */
package com.bratenex.core.net.models.payments

data class PaymentMethod(
    var id: String? = null,
    var customer: String? = null,
    var type: String? = null,
    var card: Card? = null
)
