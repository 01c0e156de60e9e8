/*
 * Callback for a month's statements chosen within a year, and for emailing one year's statements.
 */
package com.bratenex.payments.stylist.adapters

import com.bratenex.core.net.models.stylists.MonthStatements

interface StatementsListener {
    fun onStatementChildButtonClicked(monthOrders: MonthStatements, year: String)
    fun onEmailButtonClicked(year: String)
}
