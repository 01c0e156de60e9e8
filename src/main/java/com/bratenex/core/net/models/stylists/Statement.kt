/*
 * Serializable statement for one year, whose items default to an empty list; only id is mutable.
 */
package com.bratenex.core.net.models.stylists

import java.io.Serializable

data class Statement(
        var id: Long,
        val year: String,
        val items: List<MonthStatements> = listOf()
) : Serializable
