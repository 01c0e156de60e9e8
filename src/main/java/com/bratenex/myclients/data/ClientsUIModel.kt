package com.bratenex.myclients.data

import com.bratenex.core.room.models.Client

/**
 * A row of the paged client list: a client, or the letter header above the clients it starts.
 */
sealed class ClientsUIModel {
    data class Item(val client: Client) : ClientsUIModel()
    data class Header(val char: Char) : ClientsUIModel()
}
