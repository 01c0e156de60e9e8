/*
 * Holds one month's orders and total; id is var so setUniqueIds can renumber it.
 */
package com.bratenex.core.net.models.stylists

import java.io.Serializable
import java.math.BigDecimal

data class MonthStatements(
        var id: Long,
        val month: String,
        val orders: List<Order> = emptyList(),
        val total: BigDecimal = BigDecimal.ZERO
) : Serializable
