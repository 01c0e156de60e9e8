/*
 * Carries a nullable list of clients along with a blocked count that defaults to zero.
 */
package com.bratenex.core.net.models

data class GetClientsResponse(
    val clients: List<ClientsResponse>? = null,
    var blocked_count: Int = 0
) : BaseModel()
