/*
 * Pairs a view that receives the built menu items and shows dialogs with a presenter that fetches
 * the profile.
 */
package com.bratenex.app.stylist.profile.contracts

import com.bratenex.app.stylist.profile.models.ProfileMenuItem

interface ProfileMenuContract {
    interface View {
        fun showLoadingDialog()
        fun dismissLoadingDialog()
        fun onMenuCreated(listItems: List<ProfileMenuItem>)
        fun showErrorDialog(resId: Int)
    }

    interface Presenter {
        fun getProfile()
    }
}
