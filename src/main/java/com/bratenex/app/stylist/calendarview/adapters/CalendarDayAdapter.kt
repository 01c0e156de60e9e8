/*
 * Supplies one page per Date in days, titled with the formatted date, and each page holds a
 * vertical nested list of hour labels from HoursAdapter. Pages are found by date through
 * getPositionOfDate, which CalendarView uses to scroll.
 */
package com.bratenex.app.stylist.calendarview.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratenex.app.databinding.DayviewholderBinding
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class CalendarDayAdapter: RecyclerView.Adapter<CalendarDayAdapter.DayViewHolder>() {

    /**
     * Changing the list in place does not notify the view; only assigning a new list through this
     * setter redraws.
     */
    var days: ArrayList<Date> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    inner class DayViewHolder(private val view: DayviewholderBinding): RecyclerView.ViewHolder(view.root) {

        fun bind(date: Date) {
            // Locale.US gives English names, so a date formats like "05 Tue, Mar".
            val simpleDateFormat = SimpleDateFormat("dd EE, MMM", Locale.US)
            view.dayTitle.text = simpleDateFormat.format(date)

            // Each bind builds a fresh layout manager and HoursAdapter, so a recycled page never
            // keeps the previous day's hour list.
            view.hoursRecyclerView.layoutManager = LinearLayoutManager(view.root.context, LinearLayoutManager.VERTICAL, false)
            view.hoursRecyclerView.setHasFixedSize(true)
            view.hoursRecyclerView.adapter = HoursAdapter(getHours())
        }
    }

    override fun getItemCount(): Int = days.count()

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        val date = days[position]
        holder.bind(date)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = DayviewholderBinding.inflate(inflater, parent, false)
        return DayViewHolder(view)
    }

    /**
     * Uses Date.equals, which compares exact millisecond values. It returns the first match for
     * duplicate dates and -1 when the date is absent.
     */
    fun getPositionOfDate(date: Date): Int {
        return days.indexOf(date)
    }

    /**
     * Builds 24 labels, "0" through "23", with no padding or suffix, for example "7" rather than
     * "07".
     */
    private fun getHours(): ArrayList<String> {
        val hours = ArrayList<String>()
        for (i in 0 until 24) {
            hours.add(i.toString())
        }
        return hours
    }
}
