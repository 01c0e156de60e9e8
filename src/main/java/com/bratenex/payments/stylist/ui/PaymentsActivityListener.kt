/*
 * Navigation contract between the payment screens and their host; PaymentsActivity implements it
 * and passes itself to each fragment's newInstance.
 */
package com.bratenex.payments.stylist.ui

interface PaymentsActivityListener {
    fun openAddTipFragment()
    fun openAddPaymentFragment()
    fun openSelectPaymentTypeFragment()
    fun openCreditCardsFragment()
    fun openDigitalReceiptFragment()
    fun openAddSquareCreditCard()
    fun openCreateStripeCreditCardTokenFragment()
    fun openPaymentSuccessFragment()
    fun openSignatureFragment()
}
