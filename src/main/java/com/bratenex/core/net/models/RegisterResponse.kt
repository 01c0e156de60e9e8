/*
 * Response model extending BaseModel that carries the registered user, defaulting to null.
 */
package com.bratenex.core.net.models

import com.bratenex.core.room.models.User

data class RegisterResponse(
    var user: User? = null
) : BaseModel()
