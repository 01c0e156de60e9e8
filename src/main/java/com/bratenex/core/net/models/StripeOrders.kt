/*
 * Holds one order's ids, name, amount, processor and date; private setters make every field
 * read-only to outside code.
 */
package com.bratenex.core.net.models

class StripeOrders {
    var order_id: Long = 0
        private set
    var name: String? = null
        private set
    var appointment_id: Long = 0
        private set
    var amount: String? = null
        private set
    var processor: String? = null
        private set
    var date: String? = null
        private set
}
