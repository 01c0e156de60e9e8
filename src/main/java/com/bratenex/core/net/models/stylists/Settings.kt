/*
 * Two payment flags: whether payments are accepted and whether Stripe is authorized.
 */
package com.bratenex.core.net.models.stylists

data class Settings(
    val accept_payments: Boolean,
    val stripe_authorized: Boolean
)
