/*
 * Shows a mixed list of Color, WeekDay and Category items in one RecyclerView, picking a view type
 * from each item's runtime class and building a matching holder for it. Binding casts the holder
 * and the item to the pair that view type implies, so the item's class and the holder class must
 * always match. Taps on color dots and day labels go to the optional listener together with
 * sectionPosition, or with the holder's adapter position when sectionPosition is null. Assigning
 * items refreshes the whole list.
 */
package com.bratenex.service.adapters

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bratenex.core.getDp
import com.bratenex.core.getString
import com.bratenex.core.inflate
import com.bratenex.core.interfaces.OnStartDragListener
import com.bratenex.core.models.WeekDay
import com.bratenex.core.room.models.Category
import com.bratenex.core.room.models.Color
import com.bratenex.service.R
import com.bratenex.service.databinding.ColorDotBinding
import com.bratenex.service.databinding.ServiceRestrictionDayBinding
import com.bratenex.service.listener.MyServicesListener

class MultiAdapter(
    private val mListener: MyServicesListener? = null,
    private val mDragListener: OnStartDragListener? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    companion object {
        const val COLOR = 0
        const val DAY = 1
        const val CATEGORY = 2
    }

    /**
     * When set, this value is reported to the listener in place of the tapped row's own adapter
     * position.
     */
    var sectionPosition: Int? = null

    /**
     * A color dot whose idColor equals this value is drawn as selected, with a darker ring and the
     * done icon on top.
     */
    var selectedColor = 9
    var items: List<Any> = ArrayList()
        set(value) {
            // Every assignment redraws all rows through notifyDataSetChanged, whatever actually
            // changed.
            field = value
            notifyDataSetChanged()
        }

    var colors = listOf<Color>()

    override fun getItemViewType(position: Int): Int {
        // Any item that is not a Color, Category or WeekDay makes this throw NotImplementedError,
        // both here and when it is bound.
        return when (items[position]) {
            is Color -> COLOR
            is Category -> CATEGORY
            is WeekDay -> DAY
            else -> throw NotImplementedError("item view type not support ${items[position]::class.java}")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            CATEGORY -> {
                val view = parent.inflate(R.layout.category_row)
                // The holder keeps the colors list of creation time, so a later reassignment of
                // colors does not reach holders already built.
                CategoryViewHolder(view, colors, mListener, mDragListener)
            }

            DAY -> DaysViewHolder(
                ServiceRestrictionDayBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )

            COLOR -> ColorsViewHolder(
                ColorDotBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )

            else -> throw NotImplementedError("ViewType not support $viewType")
        }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The view type is recomputed from the item, so the cast below relies on the holder having
        // been created for that same type.
        when (getItemViewType(position)) {
            COLOR -> (holder as ColorsViewHolder).bind(items[position] as Color)
            DAY -> (holder as DaysViewHolder).bind(items[position] as WeekDay)
            CATEGORY -> (holder as CategoryViewHolder).bind(items[position] as Category)
            else -> throw NotImplementedError("ViewHolder not support ${items[position]::class.java}")
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the first payload is used, and it is bound as the row's new item; a payload of any
        // other class leaves the row unchanged.
        if (payloads.isNotEmpty())
            when (payloads[0]) {
                is Color -> (holder as ColorsViewHolder).bind(payloads[0] as Color)
                is WeekDay -> (holder as DaysViewHolder).bind(payloads[0] as WeekDay)
                is Category -> (holder as CategoryViewHolder).bind(payloads[0] as Category)
            }
        else
            onBindViewHolder(holder, position)
    }

    inner class ColorsViewHolder(val binding: ColorDotBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Only OutOfMemoryError is caught, and it is swallowed, so the view keeps whatever
         * drawable it showed before.
         */
        fun bind(color: Color) {
            try {

                val circle = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    // The color code is stored without the leading hash, so one is added before
                    // parsing.
                    setColor(android.graphics.Color.parseColor("#${color.code}"))

                    if (color.idColor == selectedColor) {
                        setStroke(
                            2.getDp(),
                            modifyBrightness(color.code)
                        )
                    }
                }

                val doneBackground = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_done)

                // Layers are drawn in array order, so the done icon sits above the circle.
                val drawableLayer = if (color.idColor == selectedColor) {
                    LayerDrawable(arrayOf(circle, doneBackground))
                } else {
                    LayerDrawable(arrayOf(circle))
                }

                binding.ivCircle.setImageDrawable(drawableLayer)

                binding.ivCircle.setOnClickListener {
                    // Reports the color's id rather than the item itself.
                    mListener?.onColorPressed(
                        color.idColor,
                        sectionPosition ?: bindingAdapterPosition
                    )
                }
            } catch (_: OutOfMemoryError) {
            }
        }

        private fun modifyBrightness(code: String, factor: Float = 0.8f): Int {

            val hsv = FloatArray(3)
            val pureHex = "#$code"
            android.graphics.Color.colorToHSV(
                android.graphics.Color.parseColor(pureHex),
                hsv
            )
            // Scales the HSV value channel, for example a value of 1.0 with the default factor 0.8
            // becomes 0.8, keeping hue and saturation.
            hsv[2] *= factor
            // Darkening black changes nothing, so it gets a fixed grey instead
            if (pureHex == "#000000") return android.graphics.Color.parseColor("#80838F")

            return android.graphics.Color.HSVToColor(hsv)

        }


    }

    inner class DaysViewHolder(val binding: ServiceRestrictionDayBinding) :
        RecyclerView.ViewHolder(binding.root) {


        /**
         * Restyles the day label from day.enabled on every bind, so a reused view never keeps the
         * previous day's look.
         */
        fun bind(day: WeekDay) {
            itemView.also {
                val id = day.daysOfTheWeek.id

                // The label is the first three characters of the day's string resource,
                // lowercased, so a resource reading Monday shows as mon.
                binding.restrictedDay.text = id.getString()
                    .take(3).lowercase()

                binding.restrictedDay.background = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = 4.getDp().toFloat()

                    // The text is white in both branches; only the background color tells enabled
                    // days from disabled ones.
                    if (day.enabled) {
                        binding.restrictedDay.setTextColor(
                            ContextCompat.getColor(
                                it.context,
                                R.color.colorWhite
                            )
                        )
                        setColor(
                            ContextCompat.getColor(
                                it.context,
                                R.color.restricted_day_active_color
                            )
                        )
                    } else {
                        binding.restrictedDay.setTextColor(
                            ContextCompat.getColor(
                                it.context,
                                R.color.colorWhite
                            )
                        )
                        setColor(
                            ContextCompat.getColor(
                                it.context,
                                R.color.restricted_day_inactive_color
                            )
                        )
                    }
                }
            }

            binding.restrictedDay.setOnClickListener {
                // Passes the whole WeekDay, including its current enabled flag, so the listener
                // decides what the tap changes.
                mListener?.onDaySelected(day, sectionPosition ?: bindingAdapterPosition)
            }
        }
    }
}
