/*
 * The screen-side contract that NotificationsPresenter drives: loading state, dialogs, the filled
 * adapter or the empty state, unread counts, and navigation. The presenter calls it only through a
 * nullable reference, so after onDestroy none of these methods are reached.
 */
package com.bratenex.app.stylist.notifications.presenters

import android.os.Bundle

import com.bratenex.app.stylist.notifications.adapter.MessagesAdapter
import com.bratenex.app.stylist.notifications.models.MessagesModel.MessageDatesModel.MessageModel

interface NotificationsView {
    fun showConfirmAppointmentDialog(messageModel: MessageModel)
    fun showCancelAppointmentDialog(messageModel: MessageModel)
    fun showLoadingDialog()
    fun hideLoadingDialog()
    fun viewUrlOnWeb(url: String?)
    /**
     * Called only when the user's sync_calendar is 1.
     */
    fun checkCalendarPermissionToModifyEvent(messageModel: MessageModel)
    fun rescheduleAppointment(messageModel: MessageModel)
    /**
     * Counts unconfirmed appointment entries shown in the list whose date is within about the last
     * two days or later.
     */
    fun updateUnreadNotificationsCount(unreadNotifications: Int)
    fun showNoMessages()
    fun showMessages(messagesAdapter: MessagesAdapter)
    /**
     * The presenter passes -1 after a confirm or cancel call gets a successful response.
     */
    fun updateNotificationsBy(value: Int)
    fun openBookAgain(bundle: Bundle)
    fun showInternetConnectionError()
    fun openReschedule(bundle: Bundle)
}
