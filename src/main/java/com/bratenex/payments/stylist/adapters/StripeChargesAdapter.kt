/*
 * Shows a list of StripeOrders in a RecyclerView. Each row is inflated from
 * StripeChargeItemBinding and handed its order together with the one shared listener.
 */
package com.bratenex.payments.stylist.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bratenex.core.net.models.StripeOrders
import com.bratenex.payments.databinding.StripeChargeItemBinding

class StripeChargesAdapter(private val stripeChargesListener: StripeChargesListener) :
    RecyclerView.Adapter<StripeChargeViewHolder>() {
    var orders: ArrayList<StripeOrders> = arrayListOf()
        set(value) {
            field = value
            // Assigning a new list redraws every row. Adding to or removing from the current list
            // in place skips this setter, so nothing is redrawn.
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(viewHolder: StripeChargeViewHolder, position: Int) {
        // Every row gets the same listener instance that was passed to the constructor.
        viewHolder.bind(orders[position], stripeChargesListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StripeChargeViewHolder {
        val binding = StripeChargeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StripeChargeViewHolder(binding)
    }

    override fun getItemCount(): Int = orders.size
}
