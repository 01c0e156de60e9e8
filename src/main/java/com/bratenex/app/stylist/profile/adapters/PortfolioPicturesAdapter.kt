/*
 * Shows portfolio images in a RecyclerView grid and forwards taps to a PortfolioImagesListener.
 * setData swaps in a whole new list and redraws every cell. Each bound holder loads either the
 * image's medium URL or the grey camera placeholder through Picasso, depending on picOrder. Taps
 * report the cell position and whether that cell held an image, using the same picOrder rule as
 * binding.
 */
package com.bratenex.app.stylist.profile.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bratenex.app.R
import com.bratenex.app.stylist.profile.models.PortfolioImage
import com.squareup.picasso.Picasso

class PortfolioPicturesAdapter(var mListener: PortfolioImagesListener,
                               var mContext: Context) : RecyclerView.Adapter<PortfolioPicturesAdapter.PortfolioImagesViewHolder>() {

    /**
     * A null list and an empty list both give zero cells, because getItemCount falls back to 0.
     */
    var mPortfolioImages: ArrayList<PortfolioImage>? = arrayListOf()

    fun setData(portfolioImages: ArrayList<PortfolioImage>) {
        mPortfolioImages = portfolioImages
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PortfolioImagesViewHolder {
        val viewHolder = LayoutInflater.from(parent.context).inflate(R.layout.portfolio_grid_images_item, null)
        return PortfolioImagesViewHolder(viewHolder)
    }

    override fun getItemCount(): Int {
        return mPortfolioImages?.size ?: 0
    }

    override fun onBindViewHolder(holder: PortfolioImagesViewHolder, position: Int) {
        // Reads the item at the holder's adapter position. A null list yields a null image, which
        // bindView shows as the placeholder.
        val image = mPortfolioImages?.get(holder.adapterPosition)
        holder.bindView(image)
    }

    inner class PortfolioImagesViewHolder(view: View): RecyclerView.ViewHolder(view) {
        var portfolioImage: ImageView? = view.findViewById(R.id.iv_portfolio)

        fun bindView(image: PortfolioImage?) {

            // When the layout has no iv_portfolio view, both the image load and the click wiring
            // are skipped.
            portfolioImage?.let {
                if (null != image) {
                    // A negative picOrder marks an empty slot that gets the placeholder. picOrder
                    // must be non-null here, because the !! throws on null.
                    if (image.picOrder!! >= 0) {

                        Picasso.get().load(image.mediumImage)
                                .placeholder(R.drawable.camera_grey_placeholder)
                                .error(R.drawable.camera_grey_placeholder)
                                .into(portfolioImage)
                    } else {

                        Picasso.get().load(R.drawable.camera_grey_placeholder)
                                .into(portfolioImage)
                    }

                } else {
                    Picasso.get().load(R.drawable.camera_grey_placeholder)
                            .into(portfolioImage)
                }
            }

            // The listener is set again on each bind, replacing the old one, so it always captures
            // the image currently bound to this holder.
            portfolioImage?.setOnClickListener({
                // adapterPosition can be NO_POSITION while an adapter update is pending, so the
                // layout position is used as a fallback.
                val position: Int = if (adapterPosition == RecyclerView.NO_POSITION) {
                    layoutPosition
                } else {
                    adapterPosition
                }

                if (position != RecyclerView.NO_POSITION) {
                    // imageSet is true only for an existing image with picOrder of at least 0. For
                    // example, picOrder -1 or a null image reports false.
                    if (null != image && image.picOrder!! >= 0) {
                        mListener.onImagePressed(position, true)
                    } else {
                        mListener.onImagePressed(position, false)
                    }
                } else {
                    // When neither position is known, the host receives an error string resource
                    // instead of a tap.
                    mListener.showPortfolioError(R.string.portfolio_no_position_error)
                }
            })
        }
    }

}
