package com.bratenex.app.stylist.deposits.contracts

import com.bratenex.app.stylist.deposits.models.SaveStylistPolicyModel

/**
 * The ages-up view offers loading and error feedback, and closes once the save succeeded.
 */
interface AgesUpContract {

    interface View {
        fun onSaved()
        fun showErrorDialog(message: String?)
        fun showErrorDialog(resource: Int)
        fun showLoadingDialog()
        fun hideLoadingDialog()
    }

    interface Presenter {
        fun saveStylistPolicy(saveStylistPolicyModel: SaveStylistPolicyModel)
    }
}
