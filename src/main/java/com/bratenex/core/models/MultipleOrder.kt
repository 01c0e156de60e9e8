/*
 * Pairs an id with an order number and is Serializable, so it can be passed as an Intent or Bundle
 * extra.
 */
package com.bratenex.core.models

import java.io.Serializable

data class MultipleOrder(
    val id: Int,
    val order: Int
): Serializable
