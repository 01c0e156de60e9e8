/*
 * Pairs a stylist with its health details for one list entry.
 */
package com.weldato.consult.models

import com.bratenex.core.net.models.HealthDetails
import com.bratenex.core.net.models.StylistsModel

data class Health(
    var stylist: StylistsModel.StylistModel,
    var healthDetails: HealthDetails? = null
)
