/*
 * Declares the cancellation-details contract: the presenter saves a policy model, and the view is
 * answered through onResponseReceived; both the save call and the callback carry a fromCheckbox
 * flag.
 */
package com.bratenex.app.stylist.deposits.contracts

import com.bratenex.app.stylist.deposits.models.SaveStylistPolicyModel

interface DepositsCancellationDetailsContract {

    interface View {
        fun onResponseReceived(cancelState: Boolean?, fromCheckbox: Boolean)
        fun showErrorDialog(message: String?)
        fun showErrorDialog(resource: Int)
        fun showLoadingDialog()
        fun hideLoadingDialog()
    }

    interface Presenter {
        fun saveStylistPolicy(saveStylistPolicyModel: SaveStylistPolicyModel, fromCheckbox: Boolean)
    }
}
