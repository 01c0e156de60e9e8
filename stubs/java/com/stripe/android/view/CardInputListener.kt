// Stand-in for Stripe Android 20.47 (com.stripe.android.view): hears the card widget's fields complete and take focus.
package com.stripe.android.view

interface CardInputListener {
    enum class FocusField { CardNumber, ExpiryDate, Cvc, PostalCode }

    fun onFocusChange(focusField: FocusField)
    fun onCardComplete()
    fun onExpirationComplete()
    fun onCvcComplete()
    fun onPostalCodeComplete()
}
