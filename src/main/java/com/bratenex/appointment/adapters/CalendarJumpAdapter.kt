package com.bratenex.appointment.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bratenex.appointment.R
import com.bratenex.appointment.databinding.CalendarJumpViewHolderBinding
import com.bratenex.core.utils.DateUtils
import java.util.ArrayList
import java.util.Calendar

class CalendarJumpAdapter(
    private val calendarJumpAdapterListener: CalendarJumpAdapterListener
) : RecyclerView.Adapter<CalendarJumpAdapter.CalendarJumpViewHolder>() {

    /**
     * Assigning a new list redraws every row; changing the current list in place does not notify
     * the adapter.
     */
    var items = ArrayList<CalendarJump>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: CalendarJumpViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarJumpViewHolder {
        return CalendarJumpViewHolder(
            CalendarJumpViewHolderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Receives the calendar of the row that was tapped.
     */
    interface CalendarJumpAdapterListener {
        fun onDateSelected(calendar: Calendar)
    }

    inner class CalendarJumpViewHolder(val view: CalendarJumpViewHolderBinding) :
        RecyclerView.ViewHolder(view.root) {
        private val defaultBackground = view.date.background?.constantState

        fun bind(calendarJump: CalendarJump) {
            // Today's date gets a red background so it stands out among the other dates.
            if (DateUtils.isToday(calendarJump.calendar)) {
                view.date.setBackgroundColor(
                    ContextCompat.getColor(
                        view.date.context,
                        R.color.colorRed
                    )
                )
            } else {
                view.date.background = defaultBackground?.newDrawable()
            }
            view.date.text = calendarJump.name
            // Tapping a row reports that item's calendar to the listener.
            view.date.setOnClickListener {
                calendarJumpAdapterListener.onDateSelected(calendarJump.calendar)
            }
        }
    }
}
