/*
 * Bundles a nullable order list with Settings, so serializing it also requires Settings to be
 * serializable.
 */
package com.bratenex.core.net.models

import com.bratenex.core.room.models.Settings
import java.io.Serializable

data class PaymentDetails(
    val orders: List<Orders>?,
    val settings: Settings
) : Serializable
