/*
 * Shows one RecyclerView row per weekday's business hours, where each row pairs a BusinessHour
 * with a list of exception entries shown in a nested grid. Binding fills the switch, time labels
 * and block-out section from the BusinessHour, then wires click handlers that pass edits and
 * time-picker requests to the BusinessHourListener along with the row's bindingAdapterPosition. A
 * separately assigned services list feeds a banner that counts the services not offered on that
 * day. Switch and walk-in clicks change the row's BusinessHour in place before reporting it, so
 * the adapter's items and the listener share the same objects.
 */
package com.bratenex.worksettings.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratenex.core.common.adapters.DaysAdapter
import com.bratenex.core.models.DaysOfTheWeekEnum
import com.bratenex.core.net.models.day.BaseDay
import com.bratenex.core.net.models.day.ExceptionDay
import com.bratenex.core.room.models.Service
import com.bratenex.worksettings.R
import com.bratenex.worksettings.databinding.ItemBusinessHourBinding
import com.bratenex.worksettings.model.BusinessHour
import com.bratenex.worksettings.ui.TimePickerFragment
import java.util.Date

class BusinessHourAdapter(private val listener: BusinessHourListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list redraws every row through notifyDataSetChanged; changing objects inside
     * the current list does not trigger a redraw.
     */
    var items: List<Pair<BusinessHour, List<Any>>> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Has no setter, so assigning it does not refresh rows; banners pick up a new list only when a
     * row is next bound.
     */
    var service: List<Service> = emptyList()

    override fun getItemCount(): Int = items.size

    /**
     * Returns only the BusinessHour half of the pair and throws for a position outside items.
     */
    fun getItem(position: Int): BusinessHour {
        return items[position].first
    }


    /**
     * The cast holds because onCreateViewHolder creates a BusinessHourViewHolder for every
     * viewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BusinessHourViewHolder).bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemBusinessHourBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BusinessHourViewHolder(binding)
    }


    inner class BusinessHourViewHolder(val view: ItemBusinessHourBinding) :
        RecyclerView.ViewHolder(view.root), DaysAdapter.DaysAdapterListener {

        /**
         * Each holder keeps one DaysAdapter across binds and acts as its listener for delete and
         * clock clicks.
         */
        var mDaysAdapter: DaysAdapter = DaysAdapter(this)

        // View type 1 takes one column, every other type spans the whole row
        private val glm: GridLayoutManager by lazy {
            // Created lazily once per holder, with three columns, so three view-type-1 items share
            // a row.
            GridLayoutManager(itemView.context, 3).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int =
                        if (mDaysAdapter.getItemViewType(position) == 1) {
                            1
                        } else {
                            3
                        }
                }
            }
        }

        /**
         * setupUi runs first because setupRV reads swEnable.isChecked, which setupUi has just set
         * for this item.
         */
        fun bind(item: Pair<BusinessHour, List<Any>>) = with(itemView) {
            setupUi(item.first)
            setupRV(item.second)
            setupEvents(item.first)
            setupBanner(item.first)
        }

        private fun setupUi(bh: BusinessHour) = with(itemView) {
            view.apply {
                // The day enum's id is used as a string resource id for the localized day name.
                title?.text = resources.getString(bh.day.id)
                swEnable?.isChecked = bh.enabled
                startFrom?.text = bh.convertDateToString(bh.startTime)
                endTo?.text = bh.convertDateToString(bh.endTime)
                startBlockFrom?.text =
                    bh.getStringOrReplace(bh.convertDateToString(bh.startBlockTime))
                endBlockTo?.text = bh.getStringOrReplace(bh.convertDateToString(bh.endBlockTime))
            }


            // The block section opens when either block time formats to a non-empty string. For
            // example, a start block time with no end block time still shows it.
            if (bh.convertDateToString(bh.startBlockTime).isNotEmpty() || bh.convertDateToString(
                    bh.endBlockTime
                ).isNotEmpty()
            ) {
                showHideBlockHours(itemView, View.VISIBLE)
            } else {
                showHideBlockHours(itemView, View.GONE)

            }

            // A disabled day hides the open-hours, block-out and appointment-type sections
            // together.
            if (bh.enabled) {
                view.openHoursLayout.visibility = View.VISIBLE
                view.blockOutTimeLayout.visibility = View.VISIBLE
                view.appTypeLayout.visibility = View.VISIBLE
            } else {
                view.openHoursLayout.visibility = View.GONE
                view.blockOutTimeLayout.visibility = View.GONE
                view.appTypeLayout.visibility = View.GONE
            }


            view.walkinOnly.isChecked = bh.walkin
        }

        private fun setupBanner(bh: BusinessHour) = with(itemView) {
            // Takes the first three characters of the localized day name, so a name such as
            // "monday" becomes "Mon".
            val dName: String = this.resources.getString(bh.day.id).take(3).capitalize()


            // Services that are not offered on this day
            val list = service.filter {
                when (bh.day) {
                    DaysOfTheWeekEnum.MON -> !it.restrictions.monday
                    DaysOfTheWeekEnum.TUE -> !it.restrictions.tuesday
                    DaysOfTheWeekEnum.WED -> !it.restrictions.wednesday
                    DaysOfTheWeekEnum.THU -> !it.restrictions.thursday
                    DaysOfTheWeekEnum.FRI -> !it.restrictions.friday
                    DaysOfTheWeekEnum.SAT -> !it.restrictions.saturday
                    DaysOfTheWeekEnum.SUN -> !it.restrictions.sunday
                }
            }

            view.apply {

                // Shows only when the day is enabled and at least one service is off. The text is
                // set either way, and an empty service list gives a count of 0 and a hidden
                // banner.
                bannerServicesOff?.visibility = if (bh.enabled && list.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                tvServiceOff?.text = resources.getString(
                    R.string.you_have_x_service_off_day,
                    list.size,
                    dName
                )
                // The click passes the list filtered at this bind, so it reflects service as it
                // was when the row was last bound.
                btnView?.setOnClickListener {
                    listener.onBannerViewClick(list, bh.day)
                }

            }

        }

        private fun setupRV(list: List<Any>) =
            with(itemView) {
                // The exception link shows only while the day's switch is off.
                view.tvException?.visibility =
                    if (view.swEnable?.isChecked == true)
                        View.GONE
                    else View.VISIBLE
                // The layout manager and adapter are reassigned on every bind, but glm and
                // mDaysAdapter stay the same instances for this holder.
                view.rvExceptionDay?.apply {
                    layoutManager = glm
                    adapter = mDaysAdapter
                }
                // toMutableList hands DaysAdapter its own list, so its edits do not reach the pair
                // held in items.
                mDaysAdapter.items = list.toMutableList()
                // The grid shows only when there are entries and the day is switched off.
                view.rvExceptionDay?.visibility =
                    if (list.isNotEmpty() && view.swEnable?.isChecked != true) View.VISIBLE else View.GONE
            }

        private fun setupEvents(bh: BusinessHour) = with(itemView) {
            // Refers to the outer adapter, whose listener the inner handlers call.
            val ctx = this@BusinessHourAdapter
            view.apply {
                // Click listeners rather than checked-change listeners, so setting isChecked in
                // setupUi never reports a switch. The row's BusinessHour is changed in place
                // before being passed on.
                swEnable?.setOnClickListener {
                    ctx.listener.onSwitch(bh.apply {
                        enabled = swEnable.isChecked
                    })
                }
                walkinOnly.setOnClickListener {
                    ctx.listener.onAppointmentTypeChanged(
                        bh.apply {
                            walkin = walkinOnly.isChecked
                        }
                    )
                }

                // Time clicks send the current value and the row position rather than the
                // BusinessHour, so the listener has to find the row by position.
                startFrom?.setOnClickListener {
                    ctx.listener.onTimeClicked(
                        bh.startTime,
                        bindingAdapterPosition,
                        TimePickerFragment.TimePickerEnum.START
                    )
                }
                endTo?.setOnClickListener {
                    ctx.listener.onTimeClicked(
                        bh.endTime,
                        bindingAdapterPosition,
                        TimePickerFragment.TimePickerEnum.END
                    )
                }
                // When no block time is set, the picker starts from the matching open-hours time.
                startBlockFrom?.setOnClickListener {
                    ctx.listener.onTimeClicked(
                        bh.startBlockTime ?: bh.startTime,
                        bindingAdapterPosition,
                        TimePickerFragment.TimePickerEnum.START_BLOCK
                    )
                }

                endBlockTo?.setOnClickListener {
                    ctx.listener.onTimeClicked(
                        bh.endBlockTime ?: bh.endTime,
                        bindingAdapterPosition,
                        TimePickerFragment.TimePickerEnum.END_BLOCK
                    )
                }
                // Expanding changes no data. Collapsing clears both block times in place and calls
                // unblockOutHours only if at least one was set.
                blockOutHours?.setOnClickListener {

                    if (blockOutHoursLayout?.visibility == View.GONE) {
                        showHideBlockHours(itemView, View.VISIBLE)
                    } else {
                        showHideBlockHours(itemView, View.GONE)
                        if (
                            bh.convertDateToString(bh.startBlockTime).isNotEmpty() ||
                            bh.convertDateToString(bh.endBlockTime).isNotEmpty()
                        ) {
                            bh.endBlockTime = null
                            bh.startBlockTime = null

                            ctx.listener.unblockOutHours(bindingAdapterPosition)
                        }
                    }
                }
                // Only the BaseDay entries of the nested adapter are passed on; the filter drops
                // entries of any other type.
                view.tvException?.setOnClickListener {
                    listener.openCalendarDialog(
                        list = mDaysAdapter.items.mapNotNull {
                            it as? BaseDay
                        },
                        dayOfWeek = bh.day
                    )
                }

            }
        }

        /**
         * VISIBLE gives an up arrow and the unblock label, and any other value gives a down arrow
         * and the block label. The arrow is set as the end-side drawable only.
         */
        private fun showHideBlockHours(itemView: View, visibility: Int) {
            val d = when (visibility) {
                View.VISIBLE -> R.drawable.ic_arrow_drop_up_black_24dp
                else -> R.drawable.ic_arrow_drop_down_black_24dp
            }

            val text = when (visibility) {
                View.VISIBLE -> R.string.unblock_out_hours
                else -> R.string.block_out_hours
            }

            view.apply {
                blockOutHours?.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, d, 0
                )
                blockOutHoursLayout?.visibility = visibility
                blockOutHours?.text =
                    itemView.resources.getString(
                        text
                    )
            }
        }


        /**
         * The position passed to checkForHeader refers to the nested adapter, while the listener
         * receives the outer row's position.
         */
        override fun onDeleteClick(dates: List<String>, position: Int) {
            mDaysAdapter.checkForHeader(position)
            listener.onDeleteClick(dates, bindingAdapterPosition)
        }

        /**
         * Clock clicks on anything other than an ExceptionDay are ignored.
         */
        override fun onClockClick(day: BaseDay) {
            if (day is ExceptionDay) {
                listener.onClockClick(day, bindingAdapterPosition)
            }
        }


    }

    /**
     * Every position argument below is a position in this outer adapter, taken from
     * bindingAdapterPosition when the click happens.
     */
    interface BusinessHourListener {
        fun onSwitch(item: BusinessHour)
        fun onTimeClicked(
            date: Date,
            position: Int,
            timePickerEnum: TimePickerFragment.TimePickerEnum
        )

        fun openCalendarDialog(list: List<BaseDay>, dayOfWeek: DaysOfTheWeekEnum)

        fun onClockClick(exceptionDay: ExceptionDay, position: Int)
        fun onAppointmentTypeChanged(item: BusinessHour)
        fun onDeleteClick(dates: List<String>, position: Int)
        fun unblockOutHours(position: Int)
        fun onBannerViewClick(
            service: List<Service>,
            dayOfWeek: DaysOfTheWeekEnum
        )
    }
}
