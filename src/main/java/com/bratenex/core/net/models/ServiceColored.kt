package com.bratenex.core.net.models

import java.io.Serializable

/**
 * Service name with optional color code; id defaults to 0 and qty to 1.
 */
data class ServiceColored(
    var service_name: String,
    var color_code: String?,
    var id: Int = 0,
    var qty: Int = 1
) : Serializable
