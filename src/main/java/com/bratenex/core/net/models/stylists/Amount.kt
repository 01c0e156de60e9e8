/*
 * Pairs a java.util.Currency with a BigDecimal value that defaults to zero.
 */
package com.bratenex.core.net.models.stylists

import java.io.Serializable
import java.math.BigDecimal
import java.util.Currency

data class Amount(
        val currency: Currency,
        val value: BigDecimal = BigDecimal.ZERO
) : Serializable
