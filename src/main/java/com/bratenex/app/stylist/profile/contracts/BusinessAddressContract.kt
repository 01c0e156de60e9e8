/*
 * Pairs a view and a presenter that saves the profile. The view can show an error from either a
 * raw message or a resource id.
 */
package com.bratenex.app.stylist.profile.contracts

interface BusinessAddressContract {
    interface View {
        fun showLoadingDialog()
        fun dismissLoadingDialog()
        fun showErrorDialog(msgError: String)
        fun showErrorDialog(idRes: Int)
        fun updateViews()
    }

    interface Presenter {
        fun saveProfile()
    }
}
