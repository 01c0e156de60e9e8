/*
 * Shows services as one switch per row, each reflecting whether the service is enabled on one
 * chosen weekday. Toggling a row, or all rows at once, writes the new flag into that service's
 * restrictions for that day and passes the service to the listener. setService must run before any
 * binding or toggling, because it sets the day they read.
 */
package com.bratenex.worksettings.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratenex.core.models.DaysOfTheWeekEnum
import com.bratenex.core.room.models.Service
import com.bratenex.worksettings.databinding.ItemServiceOffBinding

class ServicesOffAdapter(private val listener: ServicesOffListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var services = mutableListOf<Service>()
    private lateinit var dayOfWeek: DaysOfTheWeekEnum

    /**
     * Appends to the rows already held rather than replacing them. One day applies to every row,
     * and notifyDataSetChanged redraws the whole list.
     */
    fun setService(list: List<Service>, day: DaysOfTheWeekEnum) {
        services.addAll(list)
        dayOfWeek = day
        notifyDataSetChanged()
    }

    /**
     * For 3 rows the listener fires 3 times, once per service after its flag is written. The
     * single redraw at the end then shows the new state on every switch.
     */
    fun activateAll(enable: Boolean) {
        services.map {
            setDayFromServiceEnable(it, enable)
            listener.onSwitchClick(it)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return services.size
    }

    /**
     * The cast holds because onCreateViewHolder only ever builds ServicesOffViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ServicesOffViewHolder).bind(services[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ServicesOffViewHolder(
            ItemServiceOffBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Mutates the given service's restrictions in place, so the list entry and the listener see
     * the same updated object.
     */
    private fun setDayFromServiceEnable(service: Service, enable: Boolean) {
        when (dayOfWeek) {
            DaysOfTheWeekEnum.MON -> service.restrictions.monday = enable
            DaysOfTheWeekEnum.TUE -> service.restrictions.tuesday = enable
            DaysOfTheWeekEnum.WED -> service.restrictions.wednesday = enable
            DaysOfTheWeekEnum.THU -> service.restrictions.thursday = enable
            DaysOfTheWeekEnum.FRI -> service.restrictions.friday = enable
            DaysOfTheWeekEnum.SAT -> service.restrictions.saturday = enable
            DaysOfTheWeekEnum.SUN -> service.restrictions.sunday = enable
            else -> {}
        }
    }

    /**
     * Inner, so that bind can read the adapter's dayOfWeek and call setDayFromServiceEnable.
     */
    inner class ServicesOffViewHolder(val view: ItemServiceOffBinding) :
        RecyclerView.ViewHolder(view.root) {
        fun bind(service: Service) {
            view.switchService?.text = service.name
            view.switchService?.isChecked = when (dayOfWeek) {
                DaysOfTheWeekEnum.MON -> service.restrictions.monday
                DaysOfTheWeekEnum.TUE -> service.restrictions.tuesday
                DaysOfTheWeekEnum.WED -> service.restrictions.wednesday
                DaysOfTheWeekEnum.THU -> service.restrictions.thursday
                DaysOfTheWeekEnum.FRI -> service.restrictions.friday
                DaysOfTheWeekEnum.SAT -> service.restrictions.saturday
                DaysOfTheWeekEnum.SUN -> service.restrictions.sunday
            }
            // Each bind replaces the previous click listener, so a recycled row acts on the
            // service it now shows. isChecked is read after the switch has toggled, so the stored
            // flag matches what the user sees.
            view.switchService?.setOnClickListener {
                view.switchService?.let {
                    setDayFromServiceEnable(service, it.isChecked)
                }
                listener.onSwitchClick(service)
            }
        }
    }

    interface ServicesOffListener {
        fun onSwitchClick(service: Service)
    }
}
