/*
 * Shows CategoryColorsModel items as colored cards in a RecyclerView, tinting each card and its
 * circle image from the item's hex colorCode. setData replaces the whole list and redraws every
 * row, and the circle is visible only for items whose isSelected is true. Taps go to the
 * ColorsAdapterListener, but the adapter never changes isSelected itself, so the caller must
 * update the models and call setData again to move the marker.
 */
package com.bratenex.app.stylist.services.adapter

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bratenex.app.R
import com.bratenex.app.stylist.services.models.CategoryColorsModel

class ColorsAdapter(var mListener: ColorsAdapterListener) :
    RecyclerView.Adapter<ColorsAdapter.ColorsViewHolder>() {

    var mColors: ArrayList<CategoryColorsModel>? = null
    fun setData(colors: ArrayList<CategoryColorsModel>?) {
        this.mColors = colors;
        notifyDataSetChanged();
    }

    override
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorsViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.rv_colors_item, null)
        return ColorsViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so no rows are drawn before setData is called.
        return this.mColors?.size ?: 0
    }

    override
    fun onBindViewHolder(holder: ColorsViewHolder, position: Int) {
        val color = mColors?.get(position);

        color?.let {
            // colorCode is used without a leading hash, so "FF0000" becomes "#FF0000";
            // Color.parseColor throws IllegalArgumentException for a value it cannot parse.
            holder.colorView.setCardBackgroundColor(Color.parseColor("#${it.colorCode}"));
            holder.topCircle.drawable.setColorFilter(Color.parseColor("#${it.colorCode}"), PorterDuff.Mode.SRC_IN);

        }

        if (color?.isSelected == true) {
            holder.topCircle.visibility = View.VISIBLE;
        } else {
            holder.topCircle.visibility = View.INVISIBLE;
        }

        holder.colorView.setOnClickListener {
            color?.let { it1 -> mListener.onColorPressed(it1) };
        }

    }

    inner class ColorsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var colorView: CardView = view.findViewById(R.id.colorView);
        var topCircle: ImageView = view.findViewById(R.id.iv_circle);
    }
}
