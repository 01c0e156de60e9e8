/*
 * Callbacks for RecyclerView drag start, moving items between positions, and optional clicks.
 */
package com.bratenex.core.interfaces

import androidx.recyclerview.widget.RecyclerView

interface OnStartDragListener {
  fun onStartDrag(viewHolder: RecyclerView.ViewHolder)
  
  fun onItemMove(
    fromPosition: Int,
    toPosition: Int
  )
  
  fun onItemClicked(serviceModel: Any) {
  }
}
