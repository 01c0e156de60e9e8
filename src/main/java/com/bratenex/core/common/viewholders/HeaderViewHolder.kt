/*
 * Holds a section header row whose text comes from a plain string or from a string resource; only
 * the resource form also paints the row background.
 */
package com.bratenex.core.common.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bratenex.core.R
import com.bratenex.core.databinding.SimpleHeaderBinding

class HeaderViewHolder(private val binding: SimpleHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Sets only the text, so a background painted by an earlier resource bind on this reused
     * holder stays.
     */
    fun bind(text: String) {
        binding.header.text = text
    }

    fun bind(@StringRes textRes: Int) {
        binding.header.text = itemView.resources.getString(textRes)
        itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.colorWhiteGrey))
    }

    companion object {
        fun create(parent: ViewGroup) = HeaderViewHolder(
            binding = SimpleHeaderBinding.inflate(LayoutInflater.from(parent.context))
        )
    }
}
