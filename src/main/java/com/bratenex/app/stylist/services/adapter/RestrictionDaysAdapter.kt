/*
 * Shows week days as rounded, bordered labels, filled with an active or inactive color depending
 * on each day's enabled value. setData replaces the list and redraws all rows. A tap does not
 * change the model: it reports the opposite enabled value and the row position to
 * RestrictionDaysListener, which must update the list and call setData for the new state to
 * appear.
 */
package com.bratenex.app.stylist.services.adapter

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bratenex.app.R
import com.bratenex.core.models.WeekDaysModel

class RestrictionDaysAdapter(private val mListener: RestrictionDaysListener?) : RecyclerView.Adapter<RestrictionDaysAdapter.RestrictionDaysViewHolder>() {

    private var mRestrictedDays: ArrayList<WeekDaysModel>? = null;
    override fun getItemCount(): Int {
        return mRestrictedDays?.size?:0
    }

    fun setData(restrictedDays: ArrayList<WeekDaysModel>?) {
        this.mRestrictedDays = restrictedDays;
        notifyDataSetChanged();
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RestrictionDaysViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.rv_service_restriction, parent, false);
        return RestrictionDaysViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RestrictionDaysViewHolder, position: Int) {
        mRestrictedDays?.get(position).let { holder.bindView(it)  };

    }
    inner class RestrictionDaysViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var restrictedDayTextView : TextView ?= view.findViewById(R.id.restricted_day);
        fun bindView(weekDayModel: WeekDaysModel?){

            restrictedDayTextView?.let { weekDayModel.let { item-> it.text = item?.shortName } };


            // A new drawable is built on each bind: a rectangle with a 2 px border and 15 px
            // corners.
            val shape = GradientDrawable();
            shape.shape = GradientDrawable.RECTANGLE;
            restrictedDayTextView?.context?.let {  shape.setStroke(2, ContextCompat.getColor(it, R.color.restricted_day_border_color )) };
            shape.cornerRadius = 15F;

            // Only 1 and 0 choose colors; any other value or a null model leaves the fill unset
            // and keeps whatever text color the recycled view last had.
            if (weekDayModel?.enabled == 1) {
                restrictedDayTextView?.context?.let { restrictedDayTextView?.setTextColor(it.getColor(R.color.colorWhite)) };
                restrictedDayTextView?.context?.let { shape.setColor(ContextCompat.getColor(it, R.color.restricted_day_active_color)) };
            } else if (weekDayModel?.enabled == 0) {
                restrictedDayTextView?.context?.let { restrictedDayTextView?.setTextColor(it.getColor(R.color.colorBlack)) };
                restrictedDayTextView?.context?.let { shape.setColor(ContextCompat.getColor(it, R.color.restricted_day_inactive_color)) };
            }

            restrictedDayTextView?.let { it.background = shape };

            restrictedDayTextView?.setOnClickListener {
                // The value sent is the toggle of the bound state: enabled 1 sends 0, while 0 or
                // null sends 1. adapterPosition is read when the tap happens, not captured at bind
                // time.
                mListener?.onDaySelected((weekDayModel?.enabled != 1).let { if (it) 1 else 0 }, adapterPosition);
            }

        }
    }

    interface RestrictionDaysListener{
        fun onDaySelected(enabled: Int, position: Int);
    }
}
