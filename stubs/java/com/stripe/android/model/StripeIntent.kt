// Stand-in for Stripe Android 20.47 (com.stripe.android.model): PaymentIntents and SetupIntents and the cards they use.
package com.stripe.android.model

interface StripeIntent {
    enum class Status { RequiresPaymentMethod, RequiresConfirmation, RequiresAction, Processing, Succeeded, Canceled }
}

/** As the app's server returns it (read by Gson). */
data class PaymentIntent(val id: String? = null) : StripeIntent

data class SetupIntent(
    val id: String?,
    val clientSecret: String?,
    val status: StripeIntent.Status?,
    val paymentMethod: PaymentMethod?,
    val lastSetupError: Error?,
) : StripeIntent {
    data class Error(val message: String?)
}

data class PaymentMethod(val id: String?)

/** A card as entered in the card widget. */
class PaymentMethodCreateParams internal constructor(
    internal val number: String,
    internal val expMonth: Int,
    internal val expYear: Int,
    internal val cvc: String,
    internal val postalCode: String?,
) {
    internal val brand get() = CardBrand.fromCardNumber(number)
    internal val last4 get() = number.takeLast(4)
}

class ConfirmSetupIntentParams private constructor(
    val paymentMethodCreateParams: PaymentMethodCreateParams,
    val clientSecret: String,
) {
    companion object {
        @JvmStatic
        fun create(paymentMethodCreateParams: PaymentMethodCreateParams, clientSecret: String) =
            ConfirmSetupIntentParams(paymentMethodCreateParams, clientSecret)
    }
}
