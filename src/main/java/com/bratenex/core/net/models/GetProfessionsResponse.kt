/*
 * Response model holding a nullable list of Profession entities, which stays null unless it is
 * set.
 */
package com.bratenex.core.net.models

import com.bratenex.core.room.models.Profession

data class GetProfessionsResponse(
    var professions: List<Profession>? = null
) : BaseModel()
