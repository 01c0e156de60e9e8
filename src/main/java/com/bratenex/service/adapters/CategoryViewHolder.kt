/*
 * Binds one category row in a RecyclerView, tinting its circle from the shared color list. When a
 * listener is given, it also shows the enable switch, delete button and drag handle. Clicks send
 * the category and the current bindingAdapterPosition to the listener. Pressing the handle starts
 * a drag, and onItemSelected and onItemClear restyle the row during and after the drag.
 */
package com.bratenex.service.adapters

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bratenex.core.dp
import com.bratenex.core.toBoolean
import com.bratenex.core.interfaces.OnStartDragListener
import com.bratenex.core.room.models.Category
import com.bratenex.core.room.models.Color
import com.bratenex.core.utils.ItemTouchHelperViewHolder
import com.bratenex.service.R
import com.bratenex.service.listener.MyServicesListener

class CategoryViewHolder(
    val view: View,
    private val colors: List<Color>,
    private val listener: MyServicesListener? = null,
    private val dragListener: OnStartDragListener? = null
) : RecyclerView.ViewHolder(view), ItemTouchHelperViewHolder {

    fun bind(category: Category) {
        val viewHolder = this
        itemView.apply {

            // A null listener makes the row read-only, because the switch, delete button and drag
            // handle are hidden.
            val editable: Boolean = (listener != null)

            view.findViewById<TextView>(R.id.tv_title).text = category.name
            // The drawable is mutated first so the tint applies only to this row, not to drawables
            // sharing the same resource state.
            view.findViewById<ImageView>(R.id.iv_circle).drawable?.mutate()?.run {
                colorFilter = getColorFilter(category.color_id)
            }

            view.findViewById<Switch>(R.id.sw_enable).visibility = if(editable) View.VISIBLE else View.GONE
            view.findViewById<ImageButton>(R.id.delete_btn).visibility = if(editable) View.VISIBLE else View.GONE
            view.findViewById<ImageView>(R.id.drag_icon).visibility = if(editable) View.VISIBLE else View.GONE

            view.findViewById<Switch>(R.id.sw_enable).isChecked = category.active.toBoolean()
            // The switch has already toggled when this runs, so the listener gets the new state.
            // The position is read at click time, so it stays correct after moves.
            view.findViewById<Switch>(R.id.sw_enable).setOnClickListener {
                val checked: Boolean = view.findViewById<Switch>(R.id.sw_enable).isChecked
                listener?.onEnableClick(checked, viewHolder.bindingAdapterPosition)
            }

            view.findViewById<ConstraintLayout>(R.id.parent_view).setOnClickListener {
                listener?.onCategorySelected(category, viewHolder.bindingAdapterPosition)
            }

            view.findViewById<ImageButton>(R.id.delete_btn).setOnClickListener {
                listener?.onDeletePressed(category.idCategory, viewHolder.bindingAdapterPosition)
            }

            view.findViewById<ImageView>(R.id.drag_icon).setOnTouchListener { v, event ->
                if (event.actionMasked == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_DOWN) {
                    this@CategoryViewHolder.dragListener?.onStartDrag(this@CategoryViewHolder)
                    return@setOnTouchListener v.performClick()
                }

                return@setOnTouchListener false
            }

        }
    }

    /**
     * Both filters use SRC_IN, so the color replaces the drawable's pixels but keeps their alpha.
     */
    private fun getColorFilter(colorId: Int): ColorFilter {
        val colorString = getColorStringHex(colorId)
        val colorInt = android.graphics.Color.parseColor(colorString)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            BlendModeColorFilter(colorInt, BlendMode.SRC_IN)
        else
            PorterDuffColorFilter(colorInt, PorterDuff.Mode.SRC_IN)
    }

    /**
     * The first color with a matching idColor wins, and its code gets a leading # (code "FF0000"
     * gives "#FF0000"). An unmatched id gives black.
     */
    private fun getColorStringHex(colorId: Int): String {
        for(color in colors) {
            if(colorId == color.idColor) return "#" + color.code
        }
        return "#000000"
    }

    /**
     * Drag styling sets a grey background, 4 dp of elevation and a half-transparent handle, and
     * onItemClear resets all three.
     */
    override fun onItemSelected() {
        itemView.apply{
            setBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.lightGrey, null))
            elevation = 4.dp.toFloat()
            view.findViewById<ImageView>(R.id.drag_icon).alpha = 0.5F
        }
    }

    override fun onItemClear() {
        itemView.apply {
            setBackgroundColor(0)
            elevation = 0F
            view.findViewById<ImageView>(R.id.drag_icon).alpha = 1F
        }
    }
}
