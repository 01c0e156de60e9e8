/*
 * Defines a view with loading, error and refresh hooks, and a presenter that saves the profile.
 */
package com.bratenex.app.stylist.profile.contracts

interface BioContract {
    interface View {
        fun showLoadingDialog()
        fun dismissLoadingDialog()
        fun showErrorDialog(resId: Int)
        fun updateViews()
    }

    interface Presenter {
        fun saveProfile()
    }
}
