/*
 * Builds the profile menu as a RecyclerView of header, menu-item and spacer rows, chosen by each
 * ProfileMenuItem's type. getItemViewType turns the type into its enum ordinal, onCreateViewHolder
 * maps that ordinal back to a layout and holder class, and onBindViewHolder fills the holder and
 * wires its clicks. The header shows the name, the avatar, a portfolio URL adjusted to the app
 * type with copy, share and view actions, and a QR code. Menu rows open a fragment. Navigation
 * goes through the optional ProfileMenuItemListener, so with a null listener the share, view and
 * row clicks do nothing.
 */
package com.bratenex.app.stylist.profile.adapters

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.bratenex.app.R
import com.bratenex.app.common.utils.loadPicasso
import com.bratenex.app.stylist.profile.models.ProfileMenuItem
import com.bratenex.app.stylist.profile.models.ProfileMenuItemFragmentTypes
import com.bratenex.app.stylist.profile.models.ProfileMenuItemTypes
import com.bratenex.core.AppType
import com.bratenex.core.BuildConfig
import com.bratenex.core.getQrCodeLink
import com.bratenex.core.getString

class ProfileMenuAdapter(
    private val mProfileMenuItemListener: ProfileMenuItemListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null and empty both give zero rows.
     */
    var mProfileMenuItems: List<ProfileMenuItem>? = null

    /**
     * Replaces the whole list and redraws every row. Passing null clears the menu.
     */
    fun setData(data: List<ProfileMenuItem>?) {
        mProfileMenuItems = data
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemData = mProfileMenuItems?.get(position)
        // A null item or type falls into the empty else branch, so the ITEM holder that
        // getItemViewType chose for it stays unbound.
        when (itemData?.type) {
            ProfileMenuItemTypes.HEADER -> {
                val profileItem = itemData
                // The cast holds because getItemViewType returned the HEADER ordinal for this same
                // position.
                val itemHolder = holder as ProfileMenuHeaderHolder
                itemHolder.name?.text = profileItem.name
                // An empty avatar string skips loading and leaves the ImageView as it was.
                profileItem.avatar?.let {
                    if (it.isNotEmpty()) {
                        itemHolder.avatar?.loadPicasso(
                            it,
                            R.drawable.photo_placeholder,
                            R.drawable.photo_placeholder
                        )
                    }
                }
                profileItem.portfolioUrl?.let {
                    if (it.isNotEmpty()) {
                        // replace swaps every occurrence of "stylist" for the flavour's word. For
                        // example, under RMB ".../stylist/42" becomes ".../barber/42". Other app
                        // types keep the URL as given.
                        val url = when(BuildConfig.AppType) {
                            AppType.RMB -> {
                                it.replace("stylist", "barber")
                            }
                            AppType.RML -> {
                                it.replace("stylist", "loctician")
                            }
                            AppType.RMG -> {
                                it.replace("stylist", "groomer")
                            }
                            else -> it
                        }
                        // The rewritten url is shown and also used by the copy, share and view
                        // actions, so all of them agree.
                        itemHolder.portfolioUrl?.text = url
                        // The clipboard gets only the URL. The toast prefixes it with the
                        // localized "Copy" text.
                        itemHolder.copy?.setOnClickListener { view ->
                            val copyText = "${getString(android.R.string.copy)}: $url"
                            val clipboard =
                                view.context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            val clip = ClipData.newPlainText("Copied Text", url)
                            clipboard.setPrimaryClip(clip)
                            Toast.makeText(
                                view.context,
                                copyText,
                                Toast.LENGTH_LONG
                            ).show()
                        }

                        // Share passes inApp=false and view passes inApp=true; the listener
                        // decides how each is opened.
                        itemHolder.share?.setOnClickListener {
                            mProfileMenuItemListener?.openPortfolioUrl(
                                false,
                                url
                            )
                        }

                        itemHolder.view?.setOnClickListener {
                            mProfileMenuItemListener?.openPortfolioUrl(
                                true,
                                url
                            )
                        }
                    }
                }

                // With no id, no QR image is requested. Otherwise the image is fetched from the
                // link getQrCodeLink builds from the id, with resizing on.
                profileItem.id?.let {
                    val qrCodeUrl = getQrCodeLink(it)
                    itemHolder.qrCode?.loadPicasso(qrCodeUrl, isResizeNeeded = true)
                }
            }
            ProfileMenuItemTypes.ITEM -> {
                val profileItem = itemData
                val itemHolder = holder as ProfileMenuItemHolder
                // title is a string resource id resolved through the view's context. A null title
                // sets the text to null.
                itemHolder.title?.text =
                    profileItem.title?.let {
                        itemHolder.title?.context?.resources?.getString(it)
                    }
                // A null icon leaves the previous image in place.
                profileItem.icon?.let {
                    itemHolder.icon?.setImageResource(it)
                }
                itemHolder.itemView.setOnClickListener {
                    // fragmentType may be null. The listener receives it unchanged.
                    mProfileMenuItemListener?.openFragment(profileItem.fragmentType)
                }
            }
            // Spacer rows need no binding; the cast only checks the holder kind.
            ProfileMenuItemTypes.SPACE -> holder as ProfileMenuSpaceHolder
            else -> {
            } //no-op
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType must be an ordinal produced by getItemViewType; any other value throws an index
        // out-of-bounds error.
        val type = ProfileMenuItemTypes.values()[viewType]
        // The when has no else branch, so these three cases cover every ProfileMenuItemTypes
        // constant.
        return when (type) {
            ProfileMenuItemTypes.HEADER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.rv_profile_menu_header_item, parent, false)
                ProfileMenuHeaderHolder(view)
            }
            ProfileMenuItemTypes.ITEM -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.rv_profile_menu_main_item, parent, false)
                ProfileMenuItemHolder(view)
            }
            ProfileMenuItemTypes.SPACE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.rv_profile_menu_space_item, parent, false)
                ProfileMenuSpaceHolder(view)
            }
        }
    }

    override fun getItemCount(): Int {
        return mProfileMenuItems?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        val item = mProfileMenuItems?.get(position)
        // A missing item or type defaults to ITEM. The ordinal returned is the constant's
        // declaration index, which onCreateViewHolder reads back through values().
        val type = item?.type ?: ProfileMenuItemTypes.ITEM
        return type.ordinal
    }

    // A ViewHolder describes an item view and metadata about its place within the RecyclerView.
    class ProfileMenuHeaderHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each view is nullable. An id missing from the layout gives null, and the matching
         * binding is skipped through the safe calls.
         */
        val name: TextView? = itemView.findViewById(R.id.tv_name)
        val avatar: ImageView? = itemView.findViewById(R.id.iv_profile_pic)
        val portfolioUrl: TextView? = itemView.findViewById(R.id.tv_portfolio_url)
        val copy: Button? = itemView.findViewById(R.id.copy_url)
        val view: Button? = itemView.findViewById(R.id.view_portfolio)
        val share: Button? = itemView.findViewById(R.id.share_portfolio)
        val qrCode: ImageView? = itemView.findViewById(R.id.iv_qr_code)
    }

    // A ViewHolder describes an item view and metadata about its place within the RecyclerView.
    class ProfileMenuItemHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView? = itemView.findViewById(R.id.name)
        val icon: ImageView? = itemView.findViewById(R.id.icon)
    }

    // A ViewHolder describes an item view and metadata about its place within the RecyclerView.
    class ProfileMenuSpaceHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Implemented by the host. It receives the row's fragment type, or the rewritten portfolio URL
     * with a flag for in-app viewing.
     */
    interface ProfileMenuItemListener {
        fun openFragment(fragmentType: ProfileMenuItemFragmentTypes?)
        fun openPortfolioUrl(inApp: Boolean, url: String)
    }

}
