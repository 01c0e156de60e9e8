/*
 * Groups Client records under the string char; subClients defaults to an empty list when omitted
 * in Kotlin.
 */
package com.bratenex.core.net.models

import com.bratenex.core.room.models.Client

data class ClientsResponse (
    var char: String,
    var subClients: List<Client> = mutableListOf()
)
