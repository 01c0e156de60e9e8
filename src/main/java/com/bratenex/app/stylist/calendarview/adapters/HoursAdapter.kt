/*
 * Turns a list of strings into rows, with one text label per item. CalendarDayAdapter creates one
 * instance per day page to list that day's hours.
 */
package com.bratenex.app.stylist.calendarview.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratenex.app.databinding.HoursviewholderBinding
import java.util.ArrayList

/**
 * Holds the caller's list by reference and offers no setter, so changes made to it later are not
 * announced to the view.
 */
class HoursAdapter(private val items: ArrayList<String>) : RecyclerView.Adapter<HoursAdapter.HoursViewHolder>() {

    inner class HoursViewHolder(private val view: HoursviewholderBinding) : RecyclerView.ViewHolder(view.root) {

        fun bind(hour: String) {
            view.hourTitle.text = hour
        }
    }

    override fun getItemCount(): Int  = items.count()

    override fun onBindViewHolder(holder: HoursViewHolder, position: Int) {
        // Binds the string at that position as it stands, with no formatting.
        val hour = items[position]
        holder.bind(hour)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HoursViewHolder {
        val binding = HoursviewholderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HoursViewHolder(binding)
    }
}
