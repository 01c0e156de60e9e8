/*
 * Shows a flat list that mixes date-group headers and messages in two row types. It works out each
 * row's type from the class of its item, creates the matching binding and holder, and passes the
 * shared listener to every bind. Replacing the whole list through the setter redraws everything.
 */
package com.bratenex.app.client.notifications.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratenex.app.databinding.ItemNotificationRowHeaderBinding
import com.bratenex.app.databinding.ItemNotificationsRowBinding
import com.bratenex.app.stylist.notifications.models.MessagesModel

class NotificationsAdapter(
    private val notificationsAdapterListener: NotificationsAdapterListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes; onCreateViewHolder and onBindViewHolder must use the same ones that
     * getItemViewType returns.
     */
    private var HEADER = 0
    private val MESSAGE = 1

    /**
     * Only a new list assignment calls notifyDataSetChanged; changing the current list in place
     * does not refresh the rows.
     */
    var items: ArrayList<Any> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The casts below rely on getItemViewType and onCreateViewHolder agreeing, so a header
        // position always holds a NotificationHeaderViewHolder.
        if (getItemViewType(position) == HEADER) {
            val holder: NotificationHeaderViewHolder = viewHolder as NotificationHeaderViewHolder
            val item: MessagesModel.MessageDatesModel = items[position] as MessagesModel.MessageDatesModel
            holder.bind(item, notificationsAdapterListener)
        } else {
            val holder: NotificationMessageViewHolder = viewHolder as NotificationMessageViewHolder
            val item: MessagesModel.MessageDatesModel.MessageModel =
                items[position] as MessagesModel.MessageDatesModel.MessageModel
            holder.bind(item, notificationsAdapterListener)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == HEADER) {
            val binding =
                ItemNotificationRowHeaderBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                )
            viewHolder = NotificationHeaderViewHolder(binding)
        } else {
            val binding = ItemNotificationsRowBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
            viewHolder = NotificationMessageViewHolder(binding)
        }
        return viewHolder
    }

    /**
     * Anything that is not a MessageModel counts as a header, so items must hold only
     * MessageDatesModel and MessageModel objects, or the header cast in onBindViewHolder fails.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is MessagesModel.MessageDatesModel.MessageModel -> MESSAGE
            else -> HEADER
        }
    }

}
