/*
 * Lets a list row react when it is selected and when that selection clears.
 */
package com.bratenex.core.utils

interface ItemTouchHelperViewHolder {

    fun onItemSelected()

    fun onItemClear()
}
