/*
 * Mutable record of one transaction whose fields, even amount and date, are Strings.
 */
package com.bratenex.core.net.models

data class Transaction(
    var name: String,
    var amount: String,
    var date: String,
    var payment_type: String,
    var status: String
)
