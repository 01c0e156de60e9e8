/*
 * Pairs a refreshable view with a presenter that records a calendar-sync value as an Int and saves
 * the profile.
 */
package com.bratenex.app.stylist.profile.contracts

interface SyncContract {
    interface View {
        fun showLoadingDialog()
        fun dismissLoadingDialog()
        fun showErrorDialog(resId: Int)
        fun updateViews()
    }

    interface Presenter {
        fun updateSyncCalendar(synCalendar: Int)
        fun saveProfile()
    }
}
