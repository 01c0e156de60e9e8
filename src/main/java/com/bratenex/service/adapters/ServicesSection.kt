/*
 * Supplies one section of a sectioned RecyclerView: a category header followed by one row per
 * service. Headers are drawn by CategoryViewHolder with the shared color list, and rows by the
 * inner ServiceRow holder, which fills in name, price and duration, the enable switch, a color
 * picker and the restricted days. Each row also observes the shared currency and rearrange
 * LiveData, so changing either one redraws every bound row. Both lateinit listeners must be
 * assigned before the first row holder is created, because ServiceRow passes mServicesListener to
 * its color adapter when it is built.
 */
package com.bratenex.service.adapters

import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

import com.google.android.material.card.MaterialCardView
import com.bratenex.core.getCurrencyFormat
import com.bratenex.core.getDp
import com.bratenex.core.loadPicasso
import com.bratenex.core.toBoolean
import com.bratenex.core.toHoursAndMinutes
import com.bratenex.core.interfaces.OnStartDragListener
import com.bratenex.core.models.WeekDay
import com.bratenex.core.room.models.Category
import com.bratenex.core.room.models.Color
import com.bratenex.core.room.models.Service
import com.bratenex.core.utils.ItemTouchHelperViewHolder
import com.bratenex.core.utils.SpanningLinearLayoutManager
import com.bratenex.service.R
import com.bratenex.service.listener.MyServicesListener

import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

import java.util.Currency

/**
 * The section parameters make item rows inflate service_row and the header inflate category_row.
 */
class ServicesSection(
    val category: Category,
    val services: List<Service>,
    val colors: List<Color>,
    val currency: LiveData<Currency>,
    val rearrange: LiveData<Boolean>
) : Section(
    SectionParameters.builder().itemResourceId(R.layout.service_row)
        .headerResourceId(R.layout.category_row)
        .build()
) {

    /**
     * Reading either listener before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var mDragStartListener: OnStartDragListener
    lateinit var mServicesListener: MyServicesListener

    /**
     * Counts content rows only; the header is not included in this total.
     */
    override fun getContentItemsTotal(): Int {
        return services.size
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return ServiceRow(view)
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return CategoryViewHolder(view, colors)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ServiceRow).bind(services[position])
    }

    /**
     * Only the first payload is used. A Service payload rebinds the row with that object instead
     * of services[position], a Category payload rebinds a header holder, and any other payload
     * type leaves the view unchanged.
     */
    override fun onBindItemViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isNotEmpty()) {
            val payload = payloads[0]

            if (payload is Service) {
                (holder as ServiceRow).bind(payloads[0] as Service)
            } else if (payload is Category) {
                (holder as CategoryViewHolder).bind(payloads[0] as Category)
            }
        } else {
            // With no payloads, the library's default binding runs.
            super.onBindItemViewHolder(holder, position, payloads)
        }
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        (holder as CategoryViewHolder).bind(category)
    }

    /**
     * Inner class, so every row reads this section's category, colors, LiveData streams and
     * listeners.
     */
    inner class ServiceRow(val view: View) : RecyclerView.ViewHolder(view),
        ItemTouchHelperViewHolder {

        /**
         * Created once per holder and reused across binds, so the listener is read when the holder
         * is constructed.
         */
        private val colorAdapter = MultiAdapter(this@ServicesSection.mServicesListener)

        /**
         * Both observers are kept so that a recycled holder can remove the one tied to its
         * previous service before adding a new one.
         */
        private var currencyObserver: Observer<Currency>? = null
        private var rearrangeObserver: Observer<Boolean>? = null

        fun bind(service: Service) {
            // itemView.context must be a LifecycleOwner or this cast throws. Each bind replaces
            // the previous observer with one that holds the service it was bound with.
            currencyObserver?.let { currency.removeObserver(it) }
            currencyObserver = Observer<Currency> {
                // A null currency yields an empty price, as does a null result from
                // getCurrencyFormat, so the text can begin with a comma. For example, a price
                // flagged price_and_up becomes price, then the and_up string, then ", " and the
                // duration.
                val price =
                    if (it == null) "" else service.price.getCurrencyFormat(
                        it
                    ) ?: ""
                val duration = service.duration.toHoursAndMinutes()
                val sb = StringBuilder(price)

                if (service.price_and_up.toBoolean())
                    sb.append(" ${itemView.resources.getString(R.string.and_up)}")

                sb.append(", $duration")

                view.findViewById<TextView>(R.id.tv_price_and_duration).text = sb
            }.also { currency.observe(itemView.context as LifecycleOwner, it) }

            // In rearrange mode only the drag handle is shown; otherwise the row's controls and details
            rearrangeObserver?.let { rearrange.removeObserver(it) }
            rearrangeObserver = Observer<Boolean> {
                // Null emissions are ignored, so the views keep their last state.
                it?.let { rearrange ->
                    if (rearrange)
                        // The layout change is animated only when entering rearrange mode, not
                        // when leaving it.
                        TransitionManager.beginDelayedTransition(
                            view.findViewById(R.id.card_content_view),
                            AutoTransition()
                        )

                    view.findViewById<View>(R.id.iv_drag).visibility =
                        if (rearrange) View.VISIBLE else View.GONE

                    // The delete button is hidden only for an active service outside rearrange
                    // mode. It shows in rearrange mode, and for an inactive service it shows in
                    // either mode.
                    view.findViewById<View>(R.id.delete_btn).visibility =
                        if (!rearrange && service.active.toBoolean()) View.GONE else View.VISIBLE

                    view.findViewById<View>(R.id.sw_service_enable).visibility =
                        if (!rearrange) View.VISIBLE else View.GONE

                    view.findViewById<View>(R.id.service_detail).visibility =
                        if (!rearrange && service.active.toBoolean()) View.VISIBLE else View.GONE

                    if (!rearrange) {
                        view.findViewById<View>(R.id.service_detail).visibility =
                            if (service.active.toBoolean()) View.VISIBLE else View.GONE

                        // Description and image visibility is set only outside rearrange mode;
                        // while rearranging, these views keep whatever visibility they had before.
                        view.findViewById<View>(R.id.tv_service_description).visibility =
                            if (service.description.isNotEmpty()) View.VISIBLE else View.GONE

                        view.findViewById<View>(R.id.iv_service).visibility =
                            if (service.image.isNullOrEmpty()) View.GONE else View.VISIBLE
                    }
                }
            }.also { rearrange.observe(itemView.context as LifecycleOwner, it) }

            view.findViewById<TextView>(R.id.tv_name).text = service.name
            view.findViewById<SwitchCompat>(R.id.sw_service_enable).isChecked =
                service.active.toBoolean()

            // An empty description leaves the old text in a recycled view; the rearrange observer
            // hides that view in this case.
            if (service.description.isNotEmpty()) {
                view.findViewById<TextView>(R.id.tv_service_description).text =
                    service.description
            }

            if (!service.image.isNullOrEmpty()) {
                view.findViewById<ImageView>(R.id.iv_service).loadPicasso(service.thumbnail)
            }

            setColor(service)
            setRestrictionsDays(service.restrictions.getServiceRestrictions())

            // Returning true consumes every touch on the handle, and a down event starts the drag
            // through mDragStartListener.
            view.findViewById<ImageView>(R.id.iv_drag).setOnTouchListener { v, event ->
                if (event.actionMasked == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_DOWN) {
                    mDragStartListener.onStartDrag(this)
                    v.performClick()
                }
                true
            }

            // By the time the click runs, the switch has already toggled, so its new checked state
            // is passed on together with the current adapter position.
            view.findViewById<SwitchCompat>(R.id.sw_service_enable).setOnClickListener {
                mServicesListener.onEnableClick(
                    view.findViewById<SwitchCompat>(R.id.sw_service_enable).isChecked,
                    bindingAdapterPosition
                )
            }

            view.findViewById<ImageButton>(R.id.delete_btn).setOnClickListener {
                // The service id is captured when the row is bound, while the position is read at
                // click time.
                mServicesListener.onDeletePressed(service.id, bindingAdapterPosition)
            }

            view.findViewById<TextView>(R.id.btn_edit).setOnClickListener {
                mServicesListener.onServiceClicked(service)
            }
        }

        private fun setColor(service: Service) {
            val rvColor = view.findViewById<RecyclerView>(R.id.rv_colors)
            val llm = SpanningLinearLayoutManager(
                rvColor.context,
                RecyclerView.HORIZONTAL,
                false
            )

            rvColor.layoutManager = llm
            rvColor.adapter = colorAdapter
            rvColor.setHasFixedSize(true)

            // The color adapter receives this row's adapter position and, as the selected color,
            // the service's color, or the category's color when color_id is 0.
            colorAdapter.sectionPosition = bindingAdapterPosition
            colorAdapter.selectedColor =
                if (service.color_id == 0) category.color_id else service.color_id
            colorAdapter.items = colors
        }

        // Lists the weekdays on which the service is disabled
        private fun setRestrictionsDays(restrictionsDays: List<WeekDay>) {
            val restrictionDaysStringBuilder = StringBuilder(
                itemView.resources.getString(R.string.service_not_available_on) + " "
            )
            // A weekday counts as restricted when its enabled flag is false.
            val restrictionDaysList = restrictionsDays.filter { r -> r.enabled.not() }

            // A comma and space follow every entry except the last, so two restricted days produce
            // the prefix, the first day, ", " and the second day.
            restrictionDaysList.forEachIndexed { index, restriction ->
                val name = itemView.resources.getString(restriction.daysOfTheWeek.id)

                restrictionDaysStringBuilder.append(
                    if (name.isNotEmpty()) name.replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase() else it.toString()
                    } else ""
                )

                if (index != restrictionDaysList.size - 1) {
                    restrictionDaysStringBuilder.append(", ")
                }
            }

            // The view is shown only when at least one day is restricted; the safe calls make both
            // steps do nothing if the layout has no such view.
            view.findViewById<TextView>(R.id.tv_restriction_days)?.visibility =
                if (restrictionDaysList.isEmpty()) View.GONE else View.VISIBLE

            view.findViewById<TextView>(R.id.tv_restriction_days)
                ?.apply { text = restrictionDaysStringBuilder }
        }

        /**
         * While a row is being dragged, its card is raised to 8dp of elevation and the drag handle
         * is dimmed to half opacity.
         */
        override fun onItemSelected() {
            view.findViewById<MaterialCardView>(R.id.card_view)?.let {
                it.cardElevation = 8.getDp().toFloat()
            }

            view.findViewById<ImageView>(R.id.iv_drag)?.alpha = 0.5f
        }

        /**
         * Restores the resting look after a drag: elevation 0 and a fully opaque drag handle.
         */
        override fun onItemClear() {
            view.findViewById<MaterialCardView>(R.id.card_view)?.let {
                it.cardElevation = 0.getDp().toFloat()
            }

            view.findViewById<ImageView>(R.id.iv_drag)?.alpha = 1f
        }
    }
}
