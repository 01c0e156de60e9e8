/*
 * Renders one day row in a RecyclerView: bind formats the date label, tints the clock icon by
 * whether the day is modified, and wires the delete and clock taps to the adapter listener. The
 * listener is attached only by create, so a holder built directly with the constructor ignores
 * taps.
 */
package com.bratenex.core.common.viewholders

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bratenex.core.R
import com.bratenex.core.common.adapters.DaysAdapter
import com.bratenex.core.databinding.DayItemBinding
import com.bratenex.core.formatToDate
import com.bratenex.core.formatToString
import com.bratenex.core.net.models.day.BaseDay
import com.bratenex.core.net.models.day.BaseDay.Companion.toList
import com.bratenex.core.net.models.day.BlockedDay
import com.bratenex.core.net.models.day.ExceptionDay

class DayItemViewHolder(val binding: DayItemBinding) : RecyclerView.ViewHolder(binding.root) {

    private var listener: DaysAdapter.DaysAdapterListener? = null

    fun bind(day: BaseDay) {

        // Reparses the yyyy-MM-dd string and reformats it as a month abbreviation plus a two-digit
        // day; a null date, or a null from either step, leaves the label empty.
        val date = day.date
            ?.formatToDate("yyyy-MM-dd")
            ?.formatToString("MMM dd")

        binding.dayItemDate.text = date ?: ""
        // mutate gives this row its own drawable state, so the filter does not tint other views
        // sharing the clock drawable.
        binding.dayItemClock.drawable?.mutate()?.let {
            it.colorFilter = with(binding.root) {
                if (day.modified) {
                    setClockColor(context, R.color.colorAccent)
                } else
                    setClockColor(context, R.color.colorGreyDark)
            }
        }
        binding.dayItemDelete.setOnClickListener {
            // bindingAdapterPosition is read at tap time, so it reflects the row's current adapter
            // position.
            listener?.onDeleteClick(day.toList(), bindingAdapterPosition)
        }

        binding.dayItemClock.setOnClickListener {
            // Only blocked and exception days react, each passed with its narrowed type; other
            // days are ignored.
            when (day) {
                is BlockedDay -> listener?.onClockClick(day)
                is ExceptionDay -> listener?.onClockClick(day)
                else -> {
                    //DO NOTHING
                }
            }
        }
    }

    private fun setClockColor(context: Context, @ColorRes color: Int): ColorFilter {
        // SRC_IN in both branches paints the icon's opaque pixels in the given color and keeps its
        // shape.
        return if (Build.VERSION.SDK_INT >= 29) {
            BlendModeColorFilter(ContextCompat.getColor(context, color), BlendMode.SRC_IN)
        } else {
            PorterDuffColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN)
        }
    }

    companion object {
        fun create(parent: ViewGroup, mListener: DaysAdapter.DaysAdapterListener) = DayItemViewHolder(
            binding = DayItemBinding.inflate(LayoutInflater.from(parent.context))
        ).also { it.listener = mListener }
    }
}
