/*
 * Declares the calls a notifications screen answers: toggling a loading dialog, receiving adapter
 * items and an unread count, and showing two kinds of connection error.
 */
package com.bratenex.app.client.notifications.view

interface NotificationsView {
    fun hideLoadingDialog()
    fun showLoadingDialog()
    fun updateNotificationsAdapter(notificationsAdapterItems: ArrayList<Any>)
    fun showInternetError()
    fun updateUnreadNotificationsCount(unReadNotifications: Int)

    fun showInternetConnectionError()


}
