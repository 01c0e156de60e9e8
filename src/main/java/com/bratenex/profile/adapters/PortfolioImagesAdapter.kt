/*
 * Shows a list that mixes PortfolioImage items with other entries. Images are drawn with Picasso,
 * and any other item becomes a camera tile that adds an image when tapped. The item's class picks
 * the view type: PortfolioImage is IMAGE and anything else is HEADER. onCreateViewHolder then
 * picks the holder from that type, and both holders inflate the same PortfolioImageBinding. User
 * actions go back to the PortfolioImageListener passed in.
 */
package com.bratenex.profile.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratenex.core.net.models.portfolio.PortfolioImage
import com.bratenex.profile.R
import com.bratenex.profile.databinding.PortfolioImageBinding
import com.squareup.picasso.Picasso

class PortfolioImagesAdapter(private val listener: PortfolioImageListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var HEADER = 0
    private val IMAGE = 1
    /**
     * Replacing the list redraws every row.
     */
    var items : List<Any> = ArrayList()
    @SuppressLint("NotifyDataSetChanged")
    set(value) {
        field = value
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size


    /**
     * Add tiles need no binding here, because their init sets the image and click handler once.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == IMAGE) {
            // The cast holds because only a PortfolioImage yields IMAGE, and onCreateViewHolder
            // builds a PortfolioImageViewHolder for that type.
            val imageItem = items[(holder as PortfolioImageViewHolder).adapterPosition]
            holder.bind(imageItem as PortfolioImage)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if (viewType == HEADER) {
            PortfolioAddImageViewHolder(
                PortfolioImageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            PortfolioImageViewHolder(PortfolioImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is PortfolioImage -> IMAGE
            else -> HEADER
        }
    }

    inner class PortfolioImageViewHolder(private val view: PortfolioImageBinding) : RecyclerView.ViewHolder(view.root) {
        @SuppressLint("CheckResult")
        fun bind(image: PortfolioImage) {
            // rotation lives only for this bind, so each click adds to the angle shown since the
            // last bind, and a rebind starts again at 0. For two right clicks the image shows 90
            // and then 180, while the listener gets 90 each time, never the total.
            var rotation = 0f
            // Image rows show the options menu, while add tiles never set it.
            view.optionsMenu.visibility = View.VISIBLE
            Picasso.get()
                .load(image.mediumImage)
                .rotate(rotation)
                .placeholder(R.drawable.photo_placeholder)
                .error(R.drawable.photo_placeholder)
                .into(view.ivPortfolio)

            view.deletePicture.setOnClickListener {
                listener.onDeletePicturePressed(image)
            }

            // Picasso reloads the image at the new total angle. For example, a left click after
            // one right click shows 0.
            view.rotateLeft.setOnClickListener {
                rotation -= 90f
                Picasso.get()
                    .load(image.mediumImage)
                    .rotate(rotation)
                    .placeholder(R.drawable.photo_placeholder)
                    .error(R.drawable.photo_placeholder)
                    .into(view.ivPortfolio)
                listener.onRotate(image, -90f)
            }

            view.rotateRight.setOnClickListener {
                rotation += 90f
                Picasso.get()
                    .load(image.mediumImage)
                    .rotate(rotation)
                    .placeholder(R.drawable.photo_placeholder)
                    .error(R.drawable.photo_placeholder)
                    .into(view.ivPortfolio)
                listener.onRotate(image, 90f)
            }
        }
    }

    /**
     * onBindViewHolder skips this type, so the picture and click handler are set once when the
     * holder is created.
     */
    inner class PortfolioAddImageViewHolder(private val view: PortfolioImageBinding) : RecyclerView.ViewHolder(view.root) {
        init {
            view.ivPortfolio?.setImageResource(R.drawable.camera_grey_placeholder)

            view.ivPortfolio?.setOnClickListener {
                listener.onAddImagePressed()
            }
        }
    }
}
