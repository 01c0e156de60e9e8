package com.bratenex.app.stylist.deposits.contracts

import com.bratenex.app.stylist.deposits.models.SaveStylistPolicyModel

/**
 * The ages-up view offers only loading and error feedback; it has no success callback.
 */
interface AgesUpContract {

    interface View {
        fun showErrorDialog(message: String?)
        fun showErrorDialog(resource: Int)
        fun showLoadingDialog()
        fun hideLoadingDialog()
    }

    interface Presenter {
        fun saveStylistPolicy(saveStylistPolicyModel: SaveStylistPolicyModel)
    }
}
