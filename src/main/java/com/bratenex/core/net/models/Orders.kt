/*
 * Holds one order's name, amount, date, payment type and status as Serializable text fields.
 */
package com.bratenex.core.net.models

import java.io.Serializable

data class Orders(
    var name: String,
    var amount: String,
    var date: String,
    var payment_type: String,
    var status: String
) : Serializable
