/*
 * Binds one StripeOrders entry to a charge row, showing its name, date, amount and an appointment
 * id label, and wires the refund button and card taps to the given StripeChargesListener.
 */
package com.bratenex.payments.stylist.adapters

import androidx.recyclerview.widget.RecyclerView

import com.bratenex.core.getString
import com.bratenex.core.net.models.StripeOrders
import com.bratenex.payments.R
import com.bratenex.payments.databinding.StripeChargeItemBinding

class StripeChargeViewHolder(val binding: StripeChargeItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(stripeOrders: StripeOrders, stripeChargesListener: StripeChargesListener) {
        binding.name.text = stripeOrders.name
        binding.date.text = stripeOrders.date
        binding.total.text = stripeOrders.amount
        // An appointment_id of 0 is shown as the n_a string inside the appointment_id label, not
        // as the number.
        binding.apptsid.text = if (stripeOrders.appointment_id.toInt() == 0) {
            binding.root.resources.getString(R.string.appointment_id,
                getString(R.string.n_a)
            )
        } else {
            binding.root.resources.getString(R.string.appointment_id,
                stripeOrders.appointment_id.toString())
        }
        binding.refund.setOnClickListener { stripeChargesListener.onRefundClicked(stripeOrders) }
        // Card taps are ignored when the id is 0, so onCardClick only receives a nonzero
        // appointment id.
        binding.cardRefund.setOnClickListener {
            val apptId = stripeOrders.appointment_id.toInt()
            if (apptId != 0) {
                stripeChargesListener.onCardClick(apptId)
            }
        }
    }
}
