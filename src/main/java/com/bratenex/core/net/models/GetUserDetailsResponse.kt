/*
 * Returns a required profile alongside a user and notes, both nullable.
 */
package com.bratenex.core.net.models

import com.bratenex.core.room.models.User

data class GetUserDetailsResponse(var user: User?, var profile: Profile, var notes: String?) : BaseModel()
