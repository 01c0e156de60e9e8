/*
 * Bundles room-model user, settings and profession data with payment authorization flags into one
 * BaseModel response.
 */
package com.bratenex.core.net.models

import com.bratenex.core.room.models.Profession
import com.bratenex.core.room.models.SelectedProfessions
import com.bratenex.core.room.models.Settings
import com.bratenex.core.room.models.User

/**
 * Only user and settings have no defaults and must be passed, though either may be null; the three
 * authorized flags default to false.
 */
data class GetProfileResponse(
    var user: User?,
    var settings: Settings?,
    var professions: List<Profession>? = null,
    var profile: Profile? = null,
    var portfolio_url: String? = null,
    var selected_professions: List<SelectedProfessions>? = null,
    var stripe_authorized: Boolean = false,
    var square_authorized: Boolean = false,
    var paypal_authorized: Boolean = false,
    var stripe_login_link: String? = null
) : BaseModel()
