/*
 * Shows a RecyclerView list that mixes String section headers with BaseDay entries, and picks each
 * row's view type from the runtime class of its item. getItemViewType, onCreateViewHolder and
 * onBindViewHolder must agree on that mapping. The listener is handed to every day row holder when
 * it is created.
 */
package com.bratenex.core.common.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratenex.core.common.viewholders.DayItemViewHolder
import com.bratenex.core.common.viewholders.HeaderViewHolder
import com.bratenex.core.net.models.day.BaseDay

class DaysAdapter(private val mListener: DaysAdapterListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val HEADER = 0
        const val DAY_ITEM = 1
    }

    private val className: String by lazy { this.javaClass.simpleName }

    /**
     * Assigning a new list redraws every row. The list must be mutable, because checkForHeader
     * removes from it in place.
     */
    var items: List<Any> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Any item other than a String or a BaseDay throws, so items may hold only those two
        // types.
        return when (items[position]) {
            is String -> HEADER
            is BaseDay -> DAY_ITEM
            else -> throw IllegalArgumentException("$className error getItemViewType item = ${items[position].javaClass.simpleName} not supported")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HEADER -> HeaderViewHolder.create(parent)
            DAY_ITEM -> DayItemViewHolder.create(parent, mListener)
            else -> throw IllegalArgumentException("$className error onCreateViewHolder viewType = $viewType not supported")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> holder.bind(items[position] as String)
            is DayItemViewHolder -> holder.bind(items[position] as BaseDay)
            else -> throw IllegalArgumentException("$className error holder = ${holder.javaClass.simpleName} not supported")
        }
    }

    // Removes the item at position and also its header when no other day is left under it
    fun checkForHeader(position: Int) {
        // For [header, dayA, header, dayB], position 3 has a header before it and no day after it,
        // so dayB and then the header at 2 are removed. For [header, dayA, dayB], position 1 is
        // followed by a day, so only dayA goes.
        var headerPosition = -1
        if (itemCount > 1) {
            headerPosition = when {
                getItemViewType(position - 1) == HEADER -> position - 1
                else -> -1
            }
            when {
                (itemCount - 1) > position && getItemViewType(position + 1) == DAY_ITEM -> headerPosition = -1
            }
        }
        (items as MutableList).removeAt(position)
        notifyItemRemoved(position)
        // The header sits before the removed row, so the first removal does not shift its index.
        if (headerPosition != -1) {
            (items as MutableList).removeAt(headerPosition)
            notifyItemRemoved(headerPosition)
        }
    }

    interface DaysAdapterListener {
        fun onClockClick(day: BaseDay)
        fun onDeleteClick(dates: List<String>, position: Int)

    }

}
