/*
 * Replaces LinearSnapHelper's centring for horizontal lists. findSnapView picks the attached child
 * whose decorated start is nearest the padded start edge, and calculateDistanceToFinalSnap returns
 * how far to scroll so that edge lines up. Both share one cached OrientationHelper, and a layout
 * manager that can't scroll horizontally falls back to the base snap view and a zero distance.
 */
package com.bratenex.app.client.appointments.adapter

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/** Snaps the item nearest the start edge of a horizontal list to that edge. */
class StartSnapHelper : LinearSnapHelper() {
    private var helper: OrientationHelper? = null

    private fun helper(layoutManager: RecyclerView.LayoutManager) =
        helper?.takeIf { it.layoutManager === layoutManager }
            ?: OrientationHelper.createHorizontalHelper(layoutManager).also { helper = it }

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val distance = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            val h = helper(layoutManager)
            // A child starting at 120 with 16 padding gives 104 to scroll; a child cut off on the
            // left gives a negative distance.
            distance[0] = h.getDecoratedStart(targetView) - h.startAfterPadding
        }
        return distance
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (!layoutManager.canScrollHorizontally()) return super.findSnapView(layoutManager)
        val h = helper(layoutManager)
        return (0 until layoutManager.childCount).mapNotNull { layoutManager.getChildAt(it) }
            .minByOrNull { Math.abs(h.getDecoratedStart(it) - h.startAfterPadding) }
    }
}
