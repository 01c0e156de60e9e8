/*
 * Declares the deposits fees screen contract: the presenter loads and saves the stylist policy and
 * the accept-payments setting, and keeps a policy model that the view can read back. The view
 * renders a list of DepositsMenuItem entries and switch states, and shows loading and error
 * feedback.
 */
package com.bratenex.app.stylist.deposits.contracts

import com.bratenex.app.stylist.deposits.models.DepositsMenuItem
import com.bratenex.app.stylist.deposits.models.DepositsStylistPolicyResponseModel
import com.bratenex.app.stylist.deposits.models.SaveStylistPolicyModel

interface DepositsFeesContract {

    interface View {
        fun onMenuCreated(menuItems: List<DepositsMenuItem>)
        fun setSwitchListenerForAuthorization()
        fun acceptPaymentsSaved(switchState: Boolean?)
        fun setSwitchListenerForAcceptingPayments()
        fun showErrorDialog(message: String?)
        fun showErrorDialog(resource: Int)
        fun showLoadingDialog()
        fun hideLoadingDialog()
        fun updateSwitchState(switchState: Boolean?, switchListener: Int?)
    }

    interface Presenter {
        /**
         * The result is nullable, so callers must cope with no policy being available.
         */
        fun getDepositsPoicyModel(): DepositsStylistPolicyResponseModel?
        fun getStatements()
        fun saveStylistPolicy(saveStylistPolicyModel: SaveStylistPolicyModel)
        fun saveAcceptPayments(isChecked: Int)
        fun getStylistPolicy()
    }

}
