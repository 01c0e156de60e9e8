package com.bratenex.app.stylist.stripe.ui

/**
 * Argument keys; whatever stores and reads these arguments must use identical strings.
 */
private const val ARG_STRIPE_LINK = "stripeLink"
private const val ARG_ORDERS = "StripeDetailsOrders"
private const val ARG_IS_FROM_ACCEPTED_COUNTRIES = "IsFromAcceptedCountries"
