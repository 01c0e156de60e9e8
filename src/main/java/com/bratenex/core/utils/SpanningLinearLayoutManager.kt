package com.bratenex.core.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A LinearLayoutManager that shares its length evenly among the items, so a short row (such as the
 * colour choices) fills the whole width instead of scrolling.
 */
class SpanningLinearLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    override fun measureChildWithMargins(child: View, widthUsed: Int, heightUsed: Int) {
        val lp = child.layoutParams as ViewGroup.MarginLayoutParams
        if (itemCount > 0) {
            if (orientation == HORIZONTAL) {
                val space = (width - paddingLeft - paddingRight) / itemCount - lp.leftMargin - lp.rightMargin
                if (space > 0) lp.width = space
            } else {
                val space = (height - paddingTop - paddingBottom) / itemCount - lp.topMargin - lp.bottomMargin
                if (space > 0) lp.height = space
            }
        }
        super.measureChildWithMargins(child, widthUsed, heightUsed)
    }
}
