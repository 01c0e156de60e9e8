/*
 * Login response model holding an optional user and an optional settings object, both null by
 * default.
 */
package com.bratenex.core.net.models

import com.bratenex.core.room.models.Settings
import com.bratenex.core.room.models.User

data class LoginResponse(
    var user: User? = null,
    var user_settings: Settings? = null
) : BaseModel()
