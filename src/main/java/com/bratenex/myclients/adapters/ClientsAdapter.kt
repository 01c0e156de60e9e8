/*
 * Renders paged ClientsUIModel entries in a RecyclerView as two row kinds: header rows showing one
 * character, and swipeable client rows. It also serves a sticky-header helper through
 * StickyHeaderInterface. Paged data enters through setData. getItemViewType maps each entry's
 * subclass to HEADER or CLIENT, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder casts and binds it. Client-row actions are passed out through
 * ClientsAdapterListener, never handled here. The showBlockClients flag is shared state read both
 * at bind time and inside click handlers.
 */
package com.bratenex.myclients.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout
import com.bratenex.core.checkAndSetNameInitials
import com.bratenex.core.getToColor
import com.bratenex.core.loadPicasso
import com.bratenex.core.room.models.Client
import com.bratenex.core.utils.StickyHeaderInterface
import com.bratenex.core.utils.TextDrawableGenerator
import com.bratenex.myclients.R
import com.bratenex.myclients.data.ClientsUIModel
import com.bratenex.myclients.data.ClientsUIModel.Header
import com.bratenex.myclients.data.ClientsUIModel.Item
import com.bratenex.myclients.databinding.ViewHolderClientBinding
import com.bratenex.myclients.databinding.ViewHolderClientHeaderBinding
import java.util.Locale

class ClientsAdapter(
    private val clientsAdapterListener: ClientsAdapterListener
) : PagingDataAdapter<ClientsUIModel, RecyclerView.ViewHolder>(DiffCallback()), StickyHeaderInterface {

    /**
     * When true, swipe is disabled and the book button becomes an unblock action. The setter
     * redraws every row only on a real change, because DiffCallback cannot see this flag.
     */
    var showBlockClients = false
        set(value) {
            if (value != field) {
                field = value
                notifyDataSetChanged()
            }
        }

    /**
     * submitData with a Lifecycle returns at once, and the new pages are diffed against the
     * current ones using DiffCallback.
     */
    fun setData(lifecycle: Lifecycle, items: PagingData<ClientsUIModel>) {
        submitData(lifecycle,items)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is recomputed from the item, so each cast matches the holder that
        // onCreateViewHolder built for that type.
        when (getItemViewType(position)) {
            HEADER -> (holder as HeaderViewHolder).bind(getItem(position) as Header)
            CLIENT -> (holder as ClientViewHolder).bind(getItem(position) as Item)
            else -> throw NotImplementedError("ViewHolder not support ${getItem(position)?.javaClass}")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Any type other than HEADER inflates a client row.
        return when (viewType) {
            HEADER -> {
                val itemBinding = ViewHolderClientHeaderBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                HeaderViewHolder(
                    itemBinding
                )
            }
            else -> {
                val itemBinding = ViewHolderClientBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                ClientViewHolder(
                    itemBinding
                )
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // getItem on a PagingDataAdapter also records the access, which can trigger loading of
        // further pages near this position.
        return when (getItem(position)) {
            is Header -> HEADER
            is Item -> CLIENT
            else -> throw NotImplementedError("ViewType not support ${getItem(position)?.javaClass}")
        }
    }

    // StickyHeaderInterface
    override fun getHeaderPositionForItem(vararg itemPosition: Int): Int {
        // Only the first vararg is used. The loop walks backward to the nearest header. With rows
        // 0 header A, 1 client, 2 client, 3 header B and 4 client, item 2 gives 0 and item 4 gives
        // 3. If no header is found, the result falls back to 0.
        var pos = itemPosition[0]
        do {
            if (isHeader(pos)) return pos
            pos--
        } while (pos >= 0)
        return 0
    }

    override fun getHeaderLayout(headerPosition: Int): Int {
        // The sticky header uses the same layout as header rows, so the R.id.title lookup in
        // bindHeaderData finds its view.
        return R.layout.view_holder_client_header
    }

    override fun bindHeaderData(header: View, headerPosition: Int) {
        // Non-header positions leave the sticky view untouched. The character is set as is,
        // without the uppercasing that HeaderViewHolder.bind applies.
        if (getItem(headerPosition) is ClientsUIModel.Header) {
            header.findViewById<TextView>(R.id.title).text =
                (getItem(headerPosition) as? Header)?.char.toString()
        }
    }

    override fun isHeader(itemPosition: Int): Boolean {
        // Goes through getItemViewType, so it throws for the same unsupported entries.
        return getItemViewType(itemPosition) == HEADER
    }

    /**
     * Listeners are reassigned on every bind so that a recycled view captures the client it
     * currently shows.
     */
    inner class ClientViewHolder(private val view: ViewHolderClientBinding) : RecyclerView.ViewHolder(view.root) {

        val resources = view.root.resources
        /**
         * Index 0 is green and index 1 is red. The app and card indicators below use them in
         * opposite senses.
         */
        private val colors = arrayOf(R.color.activeGreen, R.color.inactiveRed)

        fun bind(item: Item) {

            val client = item.client
            val clientName = client.first_name + " " + client.last_name
            val clientNameInitials = client.checkAndSetNameInitials()
            // The initials drawable is the avatar when none is set, and it is also Picasso's
            // placeholder and error image.
            var textDrawable = TextDrawableGenerator.getTextDrawable(view.root.context , clientNameInitials)

            // The swipe reveals bottomWrapper from the left edge, and swiping is turned off in
            // blocked mode.
            view.swipeRevealLayout?.setShowMode(SwipeLayout.ShowMode.LayDown)
            view.swipeRevealLayout?.addDrag(SwipeLayout.DragEdge.Left, view.bottomWrapper)
            view.swipeRevealLayout?.isSwipeEnabled = showBlockClients == false

            view.name?.text = clientName
            view.book?.text = String.format("%s",resources.getString(if (showBlockClients) R.string.view_client_profile_unblock else R.string.book))

            view.phone?.run {

                // Visibility depends on client.phone matching the literal, ignoring case, while
                // the shown text comes from full_phone_number.
                visibility = if (client.phone.equals("0000000000", true)) View.GONE else View.VISIBLE
                text = client.full_phone_number
            }
            view.email?.run {

                // Addresses that contain this substring hide the email row.
                visibility = if (client.email.contains("@clients.example")) View.GONE else View.VISIBLE
                view.email?.text = client.email
            }


            view.profilePic?.let { v ->
                val check = if (client.avatar.isNullOrEmpty()) 1 else 0
                // A null or empty avatar gives 1, which shows initials. Anything else gives 0 and
                // loads the image with Picasso.
                when (check) {

                    0 -> v.loadPicasso(client.avatar, textDrawable, textDrawable)
                    1 -> v.setImageDrawable(textDrawable)
                    else -> {}
                }
            }



            // ebs 0 gives green and any other value red; has_card 0 gives red and any other value
            // green.
            view.ivAppStatus?.setColorFilter(if (client.ebs == 0) colors[0].getToColor() else colors[1].getToColor())
            view.ivCardStatus?.setColorFilter(if (client.has_card == 0) colors[1].getToColor() else colors[0].getToColor())
            view.view.setOnClickListener {
                clientsAdapterListener.openViewClientProfile(client.id.toInt())
            }

            view.delete.setOnClickListener {
                // The row is closed before the listener is told. bindingAdapterPosition is read at
                // click time and is RecyclerView.NO_POSITION (-1) if the row is no longer bound.
                view.swipeRevealLayout.close(true)
                clientsAdapterListener.deleteClient(client.id.toInt(),bindingAdapterPosition)

            }

            view.book.setOnClickListener {
                // The mode is read when the click happens, not when the row was bound.
                if (showBlockClients) {
                    clientsAdapterListener.unblockClient(client,bindingAdapterPosition)
                } else {
                    clientsAdapterListener.openBook(client)
                }
            }

            view.email.setOnClickListener {

                // Only non-blank addresses are passed on.
                if (client.email.isNotEmpty() && client.email.isNotBlank()) {
                    clientsAdapterListener.openMailto(client.email)
                }
            }

            view.ivAppStatus.setOnClickListener {
                // Only ebs equal to 1 sends an invite, so other non-zero values show red but do
                // nothing on click.
                if (client.ebs == 1) {
                    clientsAdapterListener.sendInvite(client.phone, clientName)
                }
            }


            // Both appointment views are always hidden by this adapter.
            view.lastAppointments?.visibility = View.GONE
            view.nextAppointment?.visibility = View.GONE
        }
    }

    inner class HeaderViewHolder(private val view: ViewHolderClientHeaderBinding) : RecyclerView.ViewHolder(view.root) {

        fun bind(item: ClientsUIModel.Header) {
            // Locale.ROOT keeps the result the same on every device locale, for example under
            // Turkish casing rules.
            view.title.text = (item.char.toString()).uppercase(Locale.ROOT)
        }
    }

    /**
     * Receives every client-row action. The position arguments are adapter positions taken at
     * click time.
     */
    interface ClientsAdapterListener {
        fun openViewClientProfile(clientId: Int)
        fun deleteClient(id: Int,position: Int)
        fun openBook(client: Client)
        fun openMailto(email: String)
        fun sendInvite(contactNumber: String, name: String)
        fun unblockClient(client: Client,position: Int)
    }

    private class DiffCallback() : DiffUtil.ItemCallback<ClientsUIModel>() {

        override fun areItemsTheSame(oldItem: ClientsUIModel, newItem: ClientsUIModel): Boolean {
            // Clients match by id and headers by character. Mixed kinds never match, so a header
            // row is never reused as a client row.
            return if (oldItem is ClientsUIModel.Item && newItem is ClientsUIModel.Item) {
                oldItem.client.id == newItem.client.id
            } else if (oldItem is ClientsUIModel.Header && newItem is ClientsUIModel.Header) {
                oldItem.char == newItem.char
            } else {
                false
            }
        }

        override fun areContentsTheSame(oldItem: ClientsUIModel, newItem: ClientsUIModel): Boolean {
            // Relies on the equals of the ClientsUIModel subclasses.
            return oldItem == newItem
        }
    }

    companion object {

        /**
         * View type codes shared by getItemViewType, onCreateViewHolder and isHeader.
         */
        const val HEADER = 0
        const val CLIENT = 1
    }
}
