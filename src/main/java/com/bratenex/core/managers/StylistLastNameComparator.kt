package com.bratenex.core.managers

import com.bratenex.core.net.models.StylistsModel
import kotlin.comparisons.compareValues

/**
 * Wraps another comparator, such as the first-name one, and only breaks its ties.
 */
class StylistLastNameComparator<T>(private val previous: Comparator<T>) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val result = previous.compare(o1, o2)
        // Fall back to the last name only when the previous comparison ties
        if (result == 0) {
            // Null last names sort before non-null ones.
            return compareValues((o1 as StylistsModel.StylistModel).last_name, (o2 as StylistsModel.StylistModel).last_name)
        }
        return result
    }
}
