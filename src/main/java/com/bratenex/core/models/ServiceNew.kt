/*
 * A mutable service entry with integer id, duration and quantity and a Double price.
 */
package com.bratenex.core.models

data class ServiceNew(
    var id: Int,
    var duration: Int,
    var price: Double,
    var quantity: Int
)
