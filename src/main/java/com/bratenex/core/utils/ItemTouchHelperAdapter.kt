package com.bratenex.core.utils

import androidx.recyclerview.widget.RecyclerView

/**
 * Implemented by adapters whose rows are reordered by dragging with [ItemMoveCallback].
 */
interface ItemTouchHelperAdapter {

    fun onItemMove(fromPosition: Int, toPosition: Int)

    /**
     * Called once when the drag ends.
     */
    fun itemMoved(viewHolder: RecyclerView.ViewHolder)
}
