/*
 * Holds the state of one payment in progress as mutable, process-wide fields that other code fills
 * in and reads. The amount is kept as a string and parsed to a double only when a tip rate is set.
 * clearObject resets most fields for the next payment.
 */
package com.bratenex.core.managers

import com.bratenex.core.enumeration.PaymentProcessor
import java.text.NumberFormat

object PaymentFlowManager {
    var total: String? = null
    var amount: String? = null
    var currency: String? = null
    var tips: Double? = 0.0
    var clientID: Int? = null
    var stylistID: Int? = null
    var appointmentID: Int? = 0
    var paymentType: String? = null

    // Tip setters take a rate and store that rate applied to the current amount; null clears the tip.
    var tip15: Double? = null
        set(value) {
            if (value == null) {
                field = null
            } else if (amount != null) {
                field = value * amount!!.toDouble()
            }
        }
    var tip20: Double? = null
        set(value) {
            if (value == null) {
                field = null
            } else if (amount != null) {
                field = value * amount!!.toDouble()
            }
        }
    var tip25: Double? = null
        set(value) {
            if (value == null) {
                field = null
            } else if (amount != null) {
                field = value * amount!!.toDouble()
            }
        }
    var clientEmail: String? = null
    var clientPhone: String? = null
    var cardId: String? = null
    var role: String? = null

    var type: String = "payment"
    var ebs: Int? = null

    var acceptPayments: Boolean? = false
    var stripeAuthorized: Boolean? = false

    var paymentProcessor: PaymentProcessor = PaymentProcessor.Stripe

    var numberFormat: NumberFormat? = null
    var payment_note: String? = null

    /**
     * tips and appointmentID go back to 0.0 and 0, not null. type, acceptPayments,
     * stripeAuthorized, paymentProcessor and payment_note are not reset and carry over.
     */
    fun clearObject() {
        total = null
        amount = null
        currency = null
        tips = 0.0
        clientID = null
        stylistID = null
        appointmentID = 0
        paymentType = null
        numberFormat = null
        clientEmail = null
        clientPhone = null
        cardId = null
        tip15 = null
        tip20 = null
        tip25 = null
        role = null
        ebs = null
    }
}
