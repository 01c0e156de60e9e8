package com.bratenex.core.net.models

import com.bratenex.core.room.models.Service
import java.io.Serializable

/**
 * Pairs a category name with its Service list, which defaults to an empty ArrayList.
 */
data class ServiceCategory(
    val category: String,
    val services: List<Service> = ArrayList()
): Serializable
