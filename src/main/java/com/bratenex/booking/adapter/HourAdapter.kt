/*
 * Shows bookable hours as cards and keeps at most one of them selected. Each card's colour and
 * click handling come from the Hour flags, checked in order: selected first, then taken, then
 * free. A click clears selected on every hour, marks the tapped one, redraws the list and only
 * then tells the listener, so the listener sees the new selection already stored in the list.
 */
package com.bratenex.booking.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bratenex.booking.R
import com.bratenex.booking.databinding.ViewHolderHourBinding
import com.bratenex.core.models.Hour
import java.util.ArrayList

/**
 * When true, taken hours can be picked in the same way as free ones.
 */
class HourAdapter(var listener: OnHourSelectedListener,
                  val allowBlockedHoursBook: Boolean = false)
    : androidx.recyclerview.widget.RecyclerView.Adapter<HourAdapter.ViewHolder>() {

    interface OnHourSelectedListener {
        fun onHourSelected(hour: Hour)
    }

    /**
     * The adapter changes the selected flags on these same Hour objects in place.
     */
    var hours: List<Hour> = ArrayList()
        set(items) {
            field = items
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ViewHolderHourBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = hours.size

    override fun onBindViewHolder(customViewHolder: ViewHolder, position: Int) {
        customViewHolder.bind(hours[position])
    }

    inner class ViewHolder(private val view: ViewHolderHourBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view.root) {
        fun bind(hour: Hour) {
            with(view.textView) {
                text = hour.hour
            }
            // Checked before taken, so a taken hour picked through allowBlockedHoursBook shows as
            // selected. With no click listener, tapping the current selection again sends nothing.
            if (hour.selected) {
                view.cardView.setCardBackgroundColor(ContextCompat.getColor(view.cardView.context, R.color.colorHourSelected))
                view.textView.setTextColor(Color.parseColor("#FFFFFF"))
                view.cardView.setOnClickListener(null)
            } else if (hour.taken) {
                view.cardView.setCardBackgroundColor(ContextCompat.getColor(view.cardView.context, R.color.colorHourBooked))
                view.textView.setTextColor(ContextCompat.getColor(view.cardView.context, R.color.colorHourTextBooked))
                if (allowBlockedHoursBook) {
                    // Follows the same selection steps as a free hour.
                    view.cardView.setOnClickListener {
                        hours.forEach {
                            it.selected = false
                        }
                        hour.selected = true
                        notifyDataSetChanged()
                        listener.onHourSelected(hour)
                    }
                } else {
                    // A recycled card may still carry a listener for another hour
                    view.cardView.setOnClickListener(null)
                }
            } else {
                view.cardView.setCardBackgroundColor(ContextCompat.getColor(view.cardView.context, R.color.colorHourUnselected))
                view.textView.setTextColor(Color.parseColor("#25283C"))

                view.cardView.setOnClickListener {
                    // Clearing every flag before marking the tapped hour keeps at most one hour
                    // selected.
                    hours.forEach {
                        it.selected = false
                    }
                    hour.selected = true

                    // Redrawing every row is needed because the previously selected card has to
                    // return to its unselected colour.
                    notifyDataSetChanged()
                    listener.onHourSelected(hour)
                }
            }

        }
    }

}
