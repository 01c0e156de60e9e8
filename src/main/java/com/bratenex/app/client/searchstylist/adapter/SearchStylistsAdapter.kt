/*
 * Shows a paged list of stylist search results in a RecyclerView and can add one footer row that
 * reflects the loading or error state of the paging. The item count, the view-type choice and
 * setNetworkState all rely on hasExtraRow, so the footer is always the last position and sits just
 * after the paged items. Stylist rows and the footer's retry button report user actions through
 * SearchStylistsAdapterListener, which the owner passes in.
 */
package com.bratenex.app.client.searchstylist.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bratenex.app.R
import com.bratenex.app.client.getFullAddress
import com.bratenex.app.client.getNameInitials
import com.bratenex.app.client.searchstylist.data.NetworkState
import com.bratenex.app.client.searchstylist.data.Status
import com.bratenex.app.client.searchstylist.models.StylistsProfileModel
import com.bratenex.app.databinding.ItemNetworkStateBinding
import com.bratenex.app.databinding.StylistViewholderBinding
import com.bratenex.core.utils.TextDrawableGenerator
import com.squareup.picasso.Picasso

/**
* Paged adapter for stylist search results, with an extra row for the loading/error state
*/

class SearchStylistsAdapter(private val listener : SearchStylistsAdapterListener) : PagedListAdapter<StylistsProfileModel.Profile, RecyclerView.ViewHolder>(ProfileDiffCallback) {

    /**
     * A null or LOADED value means no footer. Any other state adds one row after the paged items.
     */
    private var networkState: NetworkState? = null

    /**
     * For example, 20 loaded profiles with a RUNNING state give 21 rows.
     */
    override fun getItemCount(): Int = super.getItemCount() + if (hasExtraRow()) 1 else 0
/**
 * View types and the diff callback for the paged list
 */
    companion object {
        const val NETWORK = 0
        const val STYLIST = 1

        /**
         * Rows count as the same item when their id matches. Whether a matching row is rebound
         * depends on how Profile implements ==.
         */
        val ProfileDiffCallback = object : DiffUtil.ItemCallback<StylistsProfileModel.Profile>() {
            override fun areItemsTheSame(oldItem: StylistsProfileModel.Profile, newItem: StylistsProfileModel.Profile): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: StylistsProfileModel.Profile, newItem: StylistsProfileModel.Profile): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // Stylist positions map straight onto the paged list because the footer can only be
            // the last row.
            STYLIST -> (holder as SearchStylistsViewHolder).bind(getItem(position))
            NETWORK -> (holder as NetworkStateViewHolder).bind(networkState)
        }
    }

    /**
     * The viewType comes from getItemViewType, so only NETWORK and STYLIST are expected. Any other
     * value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            STYLIST -> {
                val view = StylistViewholderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SearchStylistsViewHolder(view)
            }
            NETWORK -> {
                val view = ItemNetworkStateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                NetworkStateViewHolder(view)
            }
            else -> throw IllegalArgumentException("unknown viewHolder type")
        }

    }

    override fun getItemViewType(position: Int): Int {
        // With 21 rows and a footer, position 20 is NETWORK and positions 0 to 19 are STYLIST.
        return if (hasExtraRow() && position == itemCount - 1) {
            NETWORK
        } else {
            STYLIST
        }
    }

    private fun hasExtraRow(): Boolean {
        return networkState != null && networkState != NetworkState.LOADED
    }
/**
 * ViewHolder for the loading/error state row
 */
    inner class NetworkStateViewHolder(val view: ItemNetworkStateBinding) : RecyclerView.ViewHolder(view.root) {

        /**
         * Whether the state has a message controls the error text and the animation. FAILED shows
         * the retry button, RUNNING shows the progress bar, and a null state hides all of them.
         */
        fun bind(networkState: NetworkState?) {
            view.errorMessageTextView.visibility = if (networkState?.message != null) View.VISIBLE else View.GONE
            view.errorAnim.setAnimation("alienShip.json")
            view.errorAnim.visibility = if (networkState?.message != null) View.VISIBLE else View.GONE
            if (networkState?.message != null) {
                view.errorMessageTextView.text = networkState.message
                view.errorAnim.playAnimation()
            }
            view.retryLoadingButton.visibility = if (networkState?.status == Status.FAILED) View.VISIBLE else View.GONE
            view.loadingProgressBar.visibility = if (networkState?.status == Status.RUNNING) View.VISIBLE else View.GONE
            view.retryLoadingButton.setOnClickListener { listener.onRetryClicked() }
        }
    }

    /**
     * Nothing happens while the paged list is null. With an empty list the state is only stored
     * and no notify is sent. Otherwise the method compares whether a footer existed before and
     * after the change, so hadExtraRow must be read before the field is assigned.
     */
    fun setNetworkState(newNetworkState: NetworkState?) {
        if (currentList != null) {
            if (currentList!!.size != 0) {
                val previousState = this.networkState
                val hadExtraRow = hasExtraRow()
                this.networkState = newNetworkState
                val hasExtraRow = hasExtraRow()
                if (hadExtraRow != hasExtraRow) {
                    if (hadExtraRow) {
                        // super.getItemCount() is the index just past the paged items, where the
                        // footer was. With 20 profiles, going from RUNNING to LOADED removes row
                        // 20.
                        notifyItemRemoved(super.getItemCount())
                    } else {
                        notifyItemInserted(super.getItemCount())
                    }
                } else if (hasExtraRow && previousState != newNetworkState) {
                    // Both states show a footer but they differ, for example RUNNING to FAILED, so
                    // only the last row is rebound.
                    notifyItemChanged(itemCount - 1)
                }
            } else {
                this.networkState = newNetworkState
            }
        }
    }


    /**
     * ViewHolder for a single stylist row
     */
    inner class SearchStylistsViewHolder(val view: StylistViewholderBinding) : RecyclerView.ViewHolder(view.root) {

        /**
         * Recycled holders are reused, so each bind sets every view it touches again. A
         * working-day view is enabled only when its field equals 1.
         */
        fun bind(stylist: StylistsProfileModel.Profile?) {
            view.delete.visibility = View.GONE
            view.tip.visibility = View.GONE
            view.galleryLayout.visibility = View.GONE
            view.monday.isEnabled = stylist?.workingDays?.monday == 1
            view.tuesday.isEnabled = stylist?.workingDays?.tuesday == 1
            view.wednesday.isEnabled = stylist?.workingDays?.wednesday == 1
            view.thursday.isEnabled = stylist?.workingDays?.thursday == 1
            view.friday.isEnabled = stylist?.workingDays?.friday == 1
            view.saturday.isEnabled = stylist?.workingDays?.saturday == 1
            view.sunday.isEnabled = stylist?.workingDays?.sunday == 1
            val generator = TextDrawableGenerator.getTextDrawable(view.profilePicture?.context, stylist!!.getNameInitials())
            val thumbnail = stylist.avatar
            // Cancelling any pending Picasso request stops an earlier load on this recycled view
            // from replacing the initials drawable.
            if (thumbnail.isNullOrEmpty()) {
                view.profilePicture?.let { Picasso.get().cancelRequest(it) }
                view.profilePicture?.setImageDrawable(generator)
            } else {
                Picasso.get().load(stylist.avatar).placeholder(generator).error(generator).into(view.profilePicture)
            }
            // When the salon is non-empty it is appended after " | ".
            if (stylist.profileExtra?.salon.isNullOrEmpty()) {
                view.name?.text = String.format("%s %s", stylist.first_name, stylist.last_name)
            } else {
                view.name?.text = String.format("%s %s | %s", stylist.first_name, stylist.last_name, stylist.profileExtra?.salon)
            }

            view.address1.text = stylist.getFullAddress()
            // INVISIBLE hides the address but keeps its space in the layout.
            view.address1.visibility =
                if (stylist.publicAddress != 1) View.INVISIBLE else View.VISIBLE
/**
 * listeners
 */
            if (stylist.linked == true) {
                // Linked stylists get a booking label with their first name and call bookStylist.
                // Unlinked ones get the add label and call addStylist.
                view.book.text = String.format("%s %s", view.root.context.resources.getString(R.string.book_with), stylist.first_name)
                view.book.setOnClickListener {
                    listener.bookStylist(stylist)
                }
            } else {
                view.book.text = view.book.context.resources.getString(R.string.add_stylist)
                view.delete.visibility = View.GONE
                view.book.setOnClickListener { listener.addStylist(stylist) }
            }
            view.portfolio.setOnClickListener {
                // The website may be null, and it is passed on as it is.
                listener.viewStylistProfile(stylist.profileExtra?.website)
            }
        }
    }
/**
 * Callbacks for the actions triggered from the adapter's rows
 */
    interface SearchStylistsAdapterListener {

        fun viewStylistProfile(portfolioUrl: String?)
        fun bookStylist(stylist: StylistsProfileModel.Profile?)
        fun addStylist(stylist: StylistsProfileModel.Profile?)
        fun viewLocation(address: String)
        fun onRetryClicked()

    }


}
