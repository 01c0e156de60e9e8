/*
 * Pairs a Stripe details view with its presenter. The presenter issues refund, charge, statement
 * and accept-payments requests. The view shows loading and error dialogs, switch state and the
 * received charges or statements.
 */
package com.bratenex.app.stylist.stripe.contracts

import com.bratenex.app.stylist.stripe.models.GetStatementsResponse
import com.bratenex.core.net.models.StripeOrders

import java.util.ArrayList

interface StripeDetailsContract {

    interface View {

        fun showLoadingDialog()

        fun showErrorDialog(message: String?)

        /**
         * Takes a string resource id. The presenter passes R.string values here.
         */
        fun showErrorDialog(resource: Int)

        fun hideLoadingDialog()

        fun setSwitchListenerForAuthorization()

        fun setSwitchListenerForAcceptingPayments()

        /**
         * switchListener picks the switch. StripeDetailsPresenter passes 0 when Stripe is not
         * authorized and 1 otherwise.
         */
        fun updateSwitchState(switchState: Boolean?, switchListener: Int?)

        fun onStripeChargesReceived(orders: ArrayList<StripeOrders>?)

        fun onStatementsReceived(statements: ArrayList<GetStatementsResponse.Statement>)
    }

    interface Presenter {

        fun refund(stripeOrders: StripeOrders)

        fun getStripeCharges()

        fun getStatements()

        fun saveAcceptPayments(isChecked: Int)
    }

}
