/*
 * Callback that reports which Statement row the user tapped.
 */
package com.bratenex.payments.stylist.adapters

import com.bratenex.core.net.models.stylists.Statement

interface OrderStatementsListener {
    fun onOrderStatementsButtonPressed(statement: Statement)
}
