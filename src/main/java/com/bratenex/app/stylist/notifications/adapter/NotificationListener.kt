/*
 * Actions on notification entries, implemented by NotificationsPresenter; the presenter passes
 * itself into MessagesAdapter's constructor, so the adapter can report these actions back to it.
 */
package com.bratenex.app.stylist.notifications.adapter

import com.bratenex.app.stylist.notifications.models.MessagesModel.MessageDatesModel.MessageModel

interface NotificationListener {
    fun viewPortfolioPage(url: String?)
    fun bookAgain(messageModel: MessageModel)
    fun cancelAppointment(messageModel: MessageModel)
    fun confirmAppointment(messageModel: MessageModel)
    fun setDateAsSeen(date: String)
    fun setNotificationAsSeen(id: Int)
    fun rescheduleAppointment(messageModel: MessageModel)
}
