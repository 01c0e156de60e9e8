/*
 * Declares the deposit-details contract: the presenter saves a policy model, and the view receives
 * a nullable deposit state through onResponseReceived; both the save call and the callback carry
 * fromCheckbox.
 */
package com.bratenex.app.stylist.deposits.contracts

import com.bratenex.app.stylist.deposits.models.SaveStylistPolicyModel

interface DepositsDetailsContract {

    interface View {
        fun onResponseReceived(depositState: Boolean?, fromCheckbox: Boolean)
        fun showErrorDialog(message: String?)
        fun showErrorDialog(resource: Int)
        fun showLoadingDialog()
        fun hideLoadingDialog()
    }

    interface Presenter {
        fun saveStylistPolicy(saveStylistPolicyModel: SaveStylistPolicyModel, fromCheckbox: Boolean)
    }
}
