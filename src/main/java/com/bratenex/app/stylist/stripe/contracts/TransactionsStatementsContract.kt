/*
 * Pairs a statements view, which shows dialogs and the received statements response, with a
 * presenter whose only request is getStatements.
 */
package com.bratenex.app.stylist.stripe.contracts

import com.bratenex.core.net.models.stylists.GetStatementsResponse

interface TransactionsStatementsContract {

    interface View {

        fun showLoadingDialog()

        fun showErrorDialog(message: String?)

        fun showErrorDialog(resource: Int)

        fun hideLoadingDialog()

        fun onStatementsReceived(statementsResponse: GetStatementsResponse?)
    }

    interface Presenter {

        fun getStatements()
    }
}
