/*
 * Callbacks a charge row may raise. A refund gets the whole order, and a card click gets only the
 * appointment id.
 */
package com.bratenex.payments.stylist.adapters

import com.bratenex.core.net.models.StripeOrders

interface StripeChargesListener {
    fun onRefundClicked(stripeOrders: StripeOrders)
    fun onCardClick(appointmentId: Int)
}
