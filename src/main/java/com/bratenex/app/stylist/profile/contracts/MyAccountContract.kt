/*
 * Pairs a view that shows dialogs, reloads the profile and refreshes itself with a presenter that
 * saves the profile and uploads a picture, whose file may be null.
 */
package com.bratenex.app.stylist.profile.contracts

import java.io.File

interface MyAccountContract {
    interface View {
        fun showLoadingDialog()
        fun dismissLoadingDialog()
        fun getProfileFromApiInMain()
        fun showErrorDialog(resId: Int)
        fun updateViews()
    }

    interface Presenter {
        fun saveProfile()
        fun uploadProfilePicture(resizedFile: File?)
    }
}
