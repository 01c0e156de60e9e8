/*
 * Binds one date-group header row in the notifications list, showing the group's date and
 * reporting taps on its clear-all control to the listener.
 */
package com.bratenex.app.client.notifications.adapter

import androidx.recyclerview.widget.RecyclerView
import com.bratenex.app.databinding.ItemNotificationRowHeaderBinding
import com.bratenex.app.stylist.notifications.models.MessagesModel

class NotificationHeaderViewHolder(
    private val view: ItemNotificationRowHeaderBinding
) : RecyclerView.ViewHolder(view.root) {

    fun bind(date: MessagesModel.MessageDatesModel, notificationsAdapterListener: NotificationsAdapterListener) {
        view.date.text = date.date
        // The listener gets the whole group, not just its date text, so it can tell which group to
        // clear.
        view.clearAll.setOnClickListener { notificationsAdapterListener.clearNotifications(date) }
    }

}
