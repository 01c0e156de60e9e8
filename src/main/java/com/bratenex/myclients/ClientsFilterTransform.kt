/*
 * Turns a page of stored clients into list items by first dropping clients whose blocked state
 * does not match the pair's Boolean, then wrapping each remaining client in an item model.
 */
package com.bratenex.myclients

import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map
import com.bratenex.core.room.models.Client
import com.bratenex.myclients.data.ClientsUIModel
import kotlin.Pair

internal class ClientsFilterTransform(
    private val filler: Pair<String?, Boolean>
) : (PagingData<Client>) -> PagingData<ClientsUIModel.Item> {
    /**
     * Filter runs before map, so the predicate still sees plain Client rows.
     */
    override fun invoke(pagingData: PagingData<Client>): PagingData<ClientsUIModel.Item> =
        pagingData.filter(ClientsFilterPredicate(filler))
            .map(ClientsItemMapper())
}
