package com.bratenex.core.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds the same [Spacing] around every item, in pixels.
 */
class SpacingItemDecoration(private val spacing: Spacing) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(spacing.left, spacing.top, spacing.right, spacing.bottom)
    }
}
