/*
 * Shows StylistModel rows in a RecyclerView. Each row inflates StylistViewholderBinding. Every
 * bind hands the row its stylist, the listener and three display flags, and row clicks go out
 * through StylistAdapterListener.
 */
package com.bratenex.app.client.mystylists.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bratenex.app.databinding.StylistViewholderBinding
import com.bratenex.core.net.models.StylistsModel.StylistModel

import java.util.ArrayList

class StylistAdapter(
    private val stylistAdapterListener: StylistAdapterListener,
    private val enableDelete: Boolean = true,
    private val showPortfolioImages: Boolean = true,
) :
    RecyclerView.Adapter<StylistViewHolder>() {

    /**
     * Reassigning the list redraws every row through notifyDataSetChanged. Editing the list in
     * place sends no notification.
     */
    var stylists: ArrayList<StylistModel> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    
    /**
     * Read only when a row binds, so changing it has no visible effect until rows rebind.
     */
    var hideAvailability = false
    
    override fun getItemCount() = stylists.size

    override fun onBindViewHolder(viewHolder: StylistViewHolder, position: Int) {
        val stylist = stylists[position]
        viewHolder.bind(
            stylist,
            stylistAdapterListener,
            hideAvailability,
            enableDelete,
            showPortfolioImages,
        )
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): StylistViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = StylistViewholderBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        )
        return StylistViewHolder(binding)
    }

}
