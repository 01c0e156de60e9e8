/*
 * Orders elements by StylistModel first name, with null names first, and any other element type
 * makes the cast throw.
 */
package com.bratenex.core.managers

import com.bratenex.core.net.models.StylistsModel
import kotlin.comparisons.compareValues

class StylistFirstNameComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as StylistsModel.StylistModel).first_name, (o2 as StylistsModel.StylistModel).first_name)
    }
}
