package com.bratenex.core.enumeration

/**
 *
 *  This class represents paymentProcessor types in android
 */
enum class PaymentProcessor {
  /**
   * The constant names are case-sensitive, so valueOf lookups must match them exactly.
   */
  Square, Stripe, PayPal
}
