package com.bratenex.core.utils

import android.view.View

/**
 * Callbacks implemented by a list to supply its sticky headers
 */
interface StickyHeaderInterface {

    /**
     * Gets the header layout for the given header position
     */
    fun getHeaderLayout(headerPosition: Int): Int

    /**
     * Setups the header view to set the title
     */
    fun bindHeaderData(header: View, headerPosition: Int)

    /**
     * Checks whether the item from the position is a header
     */
    fun isHeader(itemPosition: Int): Boolean

    /**
     * Returns the header position for the given item position
     */
    fun getHeaderPositionForItem(vararg itemPosition: Int): Int
}
