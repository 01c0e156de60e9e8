/*
 * onDrawOver runs after the list's children are drawn. It finds the top child's adapter position,
 * asks the listener which header position owns it, then reuses or inflates the header view and
 * binds it. Next it measures the header and checks which child sits at its bottom edge. The only
 * state is one cached header view and its layout id.
 */
package com.bratenex.core.utils

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the header of the first visible item over the top of the list. The next header pushes it
 * up as it arrives.
 */
class StickHeaderItemDecoration(private val mListener: StickyHeaderInterface) : RecyclerView.ItemDecoration() {

    /**
     * Layout id of the cached headerView. It is 0 until the first header is inflated.
     */
    private var headerLayout = 0
    private var headerView: View? = null

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val topChild = parent.getChildAt(0) ?: return
        val topChildPosition = parent.getChildAdapterPosition(topChild)
        // Nothing is drawn while the top child has no adapter position.
        if (topChildPosition == RecyclerView.NO_POSITION) return

        val headerPosition = mListener.getHeaderPositionForItem(topChildPosition)
        val header = getHeaderViewForItem(headerPosition, parent)
        fixLayoutSize(parent, header)

        // The header is laid out from 0, so its bottom equals its height.
        val childInContact = getChildInContact(parent, header.bottom)
        val contactPosition = childInContact?.let { parent.getChildAdapterPosition(it) } ?: RecyclerView.NO_POSITION
        if (contactPosition != RecyclerView.NO_POSITION && contactPosition != headerPosition &&
            mListener.isHeader(contactPosition)
        ) {
            // The next header pushes the current one up by the overlap
            c.save()
            // For example, with a header 60 pixels tall and the next header's top at 40, the
            // header is drawn shifted up by 20.
            c.translate(0f, (childInContact!!.top - header.height).toFloat())
            header.draw(c)
            c.restore()
            return
        }

        header.draw(c)
    }

    private fun getHeaderViewForItem(headerPosition: Int, parent: RecyclerView): View {
        val layout = mListener.getHeaderLayout(headerPosition)
        // The header is inflated with the list as parent for its layout params but is not
        // attached. A new view is made only when the layout id changes.
        val header = headerView?.takeIf { layout == headerLayout }
            ?: LayoutInflater.from(parent.context).inflate(layout, parent, false)
        headerLayout = layout
        headerView = header
        mListener.bindHeaderData(header, headerPosition)
        return header
    }

    private fun getChildInContact(parent: RecyclerView, contactPoint: Int): View? {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Finds the child whose span covers the contact point.
            if (child.bottom > contactPoint && child.top <= contactPoint) return child
        }
        return null
    }

    /**
     * Measures and lays out the detached header at the list's width.
     */
    private fun fixLayoutSize(parent: ViewGroup, view: View) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        // An UNSPECIFIED height lets the header take its natural height.
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        val childWidthSpec = ViewGroup.getChildMeasureSpec(
            widthSpec, parent.paddingLeft + parent.paddingRight, view.layoutParams.width
        )
        val childHeightSpec = ViewGroup.getChildMeasureSpec(
            heightSpec, parent.paddingTop + parent.paddingBottom, view.layoutParams.height
        )
        view.measure(childWidthSpec, childHeightSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
}
