/*
 * Callbacks the notification rows raise: clearing a date group from its header and opening the
 * portfolio for one message.
 */
package com.bratenex.app.client.notifications.adapter

import com.bratenex.app.stylist.notifications.models.MessagesModel

interface NotificationsAdapterListener {
    fun clearNotifications(date: MessagesModel.MessageDatesModel)
    fun onViewPortfolioClicked(message: MessagesModel.MessageDatesModel.MessageModel)
}
