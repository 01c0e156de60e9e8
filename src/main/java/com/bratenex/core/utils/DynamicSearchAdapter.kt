package com.bratenex.core.utils

import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView adapter over a list of searchable items. search narrows the given list in place to
 * the items whose searchCriteria contain the query, ignoring case; a null or empty query restores
 * every item the list held when the adapter was made.
 */
abstract class DynamicSearchAdapter<T : DynamicSearchAdapter.Searchable, VH : RecyclerView.ViewHolder>(
    private val searchableList: MutableList<T>
) : RecyclerView.Adapter<VH>() {

    private val allItems = ArrayList(searchableList)

    /**
     * onEmpty runs when nothing matches the query.
     */
    fun search(query: String?, onEmpty: () -> Unit) {
        searchableList.clear()
        if (query.isNullOrEmpty()) searchableList.addAll(allItems)
        else allItems.filterTo(searchableList) { it.searchCriteria.contains(query, ignoreCase = true) }
        if (searchableList.isEmpty()) onEmpty()
        notifyDataSetChanged()
    }

    interface Searchable {
        val searchCriteria: String
    }
}
