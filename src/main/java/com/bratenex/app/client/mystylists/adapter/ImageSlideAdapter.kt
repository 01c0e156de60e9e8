/*
 * Pages are built on demand. instantiateItem inflates one slider item into the container and
 * returns its root view as the page key, which isViewFromObject matches by identity and
 * destroyItem removes again.
 */
package com.bratenex.app.client.mystylists.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bratenex.app.databinding.ImageSliderItemBinding
import com.bratenex.core.net.models.StylistsModel.PortfolioImage
import com.squareup.picasso.Picasso

/**
 * One page per portfolio image of a stylist card; a null list shows no pages.
 */
class ImageSlideAdapter(private val context: Context, private val images: List<PortfolioImage>?) : PagerAdapter() {

    override fun getCount() = images?.size ?: 0

    override fun isViewFromObject(view: View, `object`: Any) = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Passing true adds the root to the container before it is returned, as PagerAdapter
        // expects.
        val binding = ImageSliderItemBinding.inflate(LayoutInflater.from(context), container, true)
        val image = images?.get(position)?.image
        // A null or empty image URL leaves the page's image view without a load.
        if (!image.isNullOrEmpty()) Picasso.get().load(image).into(binding.ivImages)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
