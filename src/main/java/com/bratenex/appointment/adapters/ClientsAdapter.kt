package com.bratenex.appointment.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratenex.appointment.databinding.ClientViewholderBinding
import com.bratenex.core.getInitials
import com.bratenex.core.loadPicasso
import com.bratenex.core.room.models.Client
import com.bratenex.core.utils.DynamicSearchAdapter
import com.bratenex.core.utils.TextDrawableGenerator
import com.squareup.picasso.Picasso

/**
 * Counting and binding read the same list given to DynamicSearchAdapter, so rows follow whatever
 * that list holds.
 */
class ClientsAdapter(
    private val clientsAdapterListener: ClientsAdapterListener?,
    private val mutableList: MutableList<Client>
) : DynamicSearchAdapter<Client, ClientsAdapter.ClientViewHolder>(mutableList) {
    override fun getItemCount(): Int {
        return mutableList.size
    }

    override fun onBindViewHolder(holder: ClientViewHolder, position: Int) {
        holder.bind(mutableList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClientViewHolder {
        return ClientViewHolder(
            ClientViewholderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class ClientViewHolder(private val view: ClientViewholderBinding) : RecyclerView.ViewHolder(view.root) {
        fun bind(client: Client) {
            view.clientName.text = "${client.first_name} ${client.last_name}"
            // Only a non-empty avatar URL is loaded; the initials drawable serves as both
            // placeholder and error image.
            if (client.avatar != null && client.avatar!!.isNotEmpty()) {
                view.clientProfileImage.loadPicasso(
                    client.avatar!!,
                    TextDrawableGenerator.getTextDrawable(
                        view.root.context,
                        client.getInitials()
                    ),
                    TextDrawableGenerator.getTextDrawable(
                        view.root.context,
                        client.getInitials()
                    )
                )
            } else {
                // Without an avatar, the initials drawable is shown directly.
                Picasso.get().cancelRequest(view.clientProfileImage)
                view.clientProfileImage.setImageDrawable(
                    TextDrawableGenerator.getTextDrawable(
                        view.root.context,
                        client.getInitials()
                    )
                )
            }
            // Phone text shows the number when one exists, and is cleared otherwise.
            client.full_phone_number?.let {
                view.clientPhone.text = it
            } ?: run { view.clientPhone.text = "" }
            // The listener may be null, in which case taps do nothing.
            view.parentLayout.setOnClickListener {
                clientsAdapterListener?.onClientClicked(client)
            }
        }
    }
}
