/*
 * Feeds the Paging library with the current user's clients, one numbered page per load. Each load
 * resolves the user, asks ClientsRepo for loadSize entries and wraps the result in a page with
 * keys for its neighbours.
 */
package com.bratenex.myclients.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.bratenex.core.datalayer.ClientsRepo
import com.bratenex.core.datalayer.UserRepo
import com.bratenex.core.room.models.Client

/**
 * Pages (numbered from 1) of the stylist's clients from the server, searched and filtered by the
 * blocked flag; the server's letter groups are flattened in order.
 */
class ClientsPagingSource(
    private val userRepo: UserRepo,
    private val clientsRepo: ClientsRepo,
    private val search: String?,
    private val blocked: Boolean
) : PagingSource<Int, Client>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Client> {
        val page = params.key ?: 1
        val user = userRepo.getUser() ?: return LoadResult.Error(IllegalStateException("No user"))
        val response = clientsRepo.getClients(user.api_token, search.orEmpty(), page, params.loadSize, blocked)
        // A null response or an error flag becomes an error result that carries the server's
        // message, which may be null.
        if (response == null || response.error) return LoadResult.Error(IllegalStateException(response?.message))
        val clients = response.clients.orEmpty().flatMap { it.subClients }
        // Page 1 has no previous key. A page with fewer flattened clients than loadSize ends
        // paging. For example, with loadSize 20, page 3 holding 20 clients gives keys 2 and 4,
        // while 12 clients gives 2 and null.
        return LoadResult.Page(
            data = clients,
            prevKey = if (page == 1) null else page - 1,
            nextKey = if (clients.size < params.loadSize) null else page + 1
        )
    }

    /**
     * Returning null makes a refresh start from page 1, because load treats a null key as the
     * first page.
     */
    override fun getRefreshKey(state: PagingState<Int, Client>): Int? = null
}
