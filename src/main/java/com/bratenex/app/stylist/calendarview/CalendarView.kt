/*
 * Shows a horizontal strip of day pages, backed by CalendarDayAdapter, where each page lists the
 * hours of that day. The init block inflates the layout into this view and attaches the adapter
 * and a snap helper. Callers then supply dates through setDays, and may call goToCurrentDay
 * afterwards to scroll to today.
 */
package com.bratenex.app.stylist.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.bratenex.app.databinding.CalendarviewLayoutBinding
import com.bratenex.app.stylist.calendarview.adapters.CalendarDayAdapter
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class CalendarView(
    context: Context,
    attributeSet: AttributeSet
): LinearLayout(context, attributeSet) {

    private val calendarDayAdapter = CalendarDayAdapter()
    private var _binding: CalendarviewLayoutBinding? = null

    /**
     * Throws if read before the init block assigns _binding; after construction it is never null,
     * since nothing clears it.
     */
    private val binding get() = _binding!!

    init {
        val inflater = LayoutInflater.from(context)
        _binding = CalendarviewLayoutBinding.inflate(inflater, this, true)

        // Lays the days out side by side, so each scroll moves between days.
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = calendarDayAdapter

        // PagerSnapHelper makes a fling settle on a single day page instead of stopping between
        // two pages.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.recyclerView)
    }

    fun setDays(days: ArrayList<Date>) {
        // The adapter's setter refreshes every page, so the whole list is replaced rather than
        // merged.
        calendarDayAdapter.days = days
    }

    fun goToCurrentDay() {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // Format and parse back to get today's date without the time of day
        val currentDay = simpleDateFormat.format(Date())
        // Today is found only if the list holds a Date exactly equal to local midnight today;
        // otherwise getPositionOfDate yields -1.
        binding.recyclerView.scrollToPosition(calendarDayAdapter.getPositionOfDate(simpleDateFormat.parse(currentDay)))
    }

}
