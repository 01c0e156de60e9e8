/*
 * Wraps each Client unchanged in a list item model, serving as the paging map step.
 */
package com.bratenex.myclients

import com.bratenex.core.room.models.Client
import com.bratenex.myclients.data.ClientsUIModel

internal class ClientsItemMapper : suspend (Client) -> ClientsUIModel.Item {

    override suspend fun invoke(client: Client): ClientsUIModel.Item = ClientsUIModel.Item(client)
}
