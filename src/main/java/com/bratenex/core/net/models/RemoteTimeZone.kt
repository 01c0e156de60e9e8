package com.bratenex.core.net.models

import java.io.Serializable

/**
 * One entry of gettimezoneslist: name is the label shown, value the zone id sent back.
 */
data class RemoteTimeZone(
    val name: String,
    val value: String
) : Serializable
