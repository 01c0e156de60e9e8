/*
 * Declares the policy summary contract: getStylistPolicy fetches the policy, and the result
 * reaches the view through onResponseReceived, which can receive null, alongside the loading and
 * error dialogs.
 */
package com.bratenex.app.stylist.deposits.contracts

import com.bratenex.app.stylist.deposits.models.DepositsStylistPolicyResponseModel

interface PolicySummaryContract {

    interface View {
        fun showErrorDialog(message: String?)
        fun showErrorDialog(resource: Int)
        fun showLoadingDialog()
        fun hideLoadingDialog()
        fun onResponseReceived(depositsStylistPolicyModel: DepositsStylistPolicyResponseModel?)
    }

    interface Presenter {
        fun getStylistPolicy()
    }
}
