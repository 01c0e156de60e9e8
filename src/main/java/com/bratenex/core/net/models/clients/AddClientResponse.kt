/*
 * Response to adding a client, carrying the returned user, or null when it is missing.
 */
package com.bratenex.core.net.models.clients

import com.bratenex.core.net.models.BaseModel
import com.bratenex.core.room.models.User

data class AddClientResponse(
    val user: User? = null
) : BaseModel()
