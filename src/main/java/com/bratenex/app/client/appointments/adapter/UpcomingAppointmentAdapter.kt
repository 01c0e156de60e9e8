/*
 * Lists upcoming appointments and a fallback empty-state row in one RecyclerView. Entries are
 * untyped: an AppointmentModel becomes an AppointmentViewHolder row, and any other entry is taken
 * as a stylist list and shown as the empty row. getItemViewType decides this, and
 * onCreateViewHolder and onBindViewHolder both branch on its result, so the casts in binding rely
 * on that split. Every click is handed to the listener given to the constructor.
 */
package com.bratenex.app.client.appointments.adapter

import android.annotation.SuppressLint
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratenex.app.R
import com.bratenex.app.client.appointments.models.AppointmentsModel.OneDayAppointments
import com.bratenex.app.client.appointments.viewholders.AppointmentViewHolder
import com.bratenex.app.databinding.AppointmentViewHolderBinding
import com.bratenex.app.databinding.ClientAppointmentEmptyRowV2Binding
import com.bratenex.core.net.models.StylistsModel

@SuppressLint("NotifyDataSetChanged")
class UpcomingAppointmentAdapter(
    private val myUpcomingAppointmentAdapterListener: UpcomingAppointmentAdapterListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only assigning a whole new list redraws everything; adding to or removing from the current
     * list in place does not notify the adapter.
     */
    var appointments: MutableList<Any> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var displayMetrics: DisplayMetrics? = null


    override fun getItemCount() = appointments.size


    inner class EmptyUpcomingAppointmentViewHolder(private val view: ClientAppointmentEmptyRowV2Binding) :
        RecyclerView.ViewHolder(view.root) {
        /**
         * The button follows the list: with no stylists it reads search_stylist and calls
         * onSearchStylistClicked, otherwise it reads book_now and calls
         * onBookNowAppointmentClicked. For example, an empty ArrayList gives the search button.
         */
        fun bind(stylists: ArrayList<StylistsModel.StylistModel>) {
            if (stylists.isEmpty()) {
                // bookNow is accessed through safe calls, so a layout without that view leaves the
                // row without text or click handling.
                view.bookNow?.setOnClickListener {
                    myUpcomingAppointmentAdapterListener.onSearchStylistClicked()
                }

                view.bookNow?.text = view.root.resources.getString(R.string.search_stylist)
            } else {
                view.bookNow?.setOnClickListener {
                    myUpcomingAppointmentAdapterListener.onBookNowAppointmentClicked()
                }

                view.bookNow?.text = view.bookNow.resources.getString(R.string.book_now)
            }
        }


    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == NOAPPOINTMENT) {
            val emptyUpcomingAppointmentViewHolder = holder as EmptyUpcomingAppointmentViewHolder
            // Any entry that is not an AppointmentModel must be an ArrayList of StylistModel, or
            // this cast throws.
            emptyUpcomingAppointmentViewHolder.bind(appointments[position] as ArrayList<StylistsModel.StylistModel>)
        } else {
            val appointmentViewHolder = holder as AppointmentViewHolder
            appointmentViewHolder.bind(
                appointments[position] as OneDayAppointments.AppointmentModel,
                myUpcomingAppointmentAdapterListener
            )
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null
        if (viewType == NOAPPOINTMENT) {
            val binding: ClientAppointmentEmptyRowV2Binding =
                ClientAppointmentEmptyRowV2Binding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            viewHolder = EmptyUpcomingAppointmentViewHolder(binding)
        } else {
            val view: AppointmentViewHolderBinding = AppointmentViewHolderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            viewHolder = AppointmentViewHolder(view)
        }
        // Both branches assign viewHolder, so what is returned is never null.
        return viewHolder
    }

    override fun getItemViewType(position: Int): Int {
        // Only AppointmentModel entries get APPOINTMENT; anything else, including null entries,
        // falls to NOAPPOINTMENT.
        return if (appointments[position] is OneDayAppointments.AppointmentModel) APPOINTMENT else NOAPPOINTMENT
    }

    companion object {
        /**
         * View type IDs shared by getItemViewType, onCreateViewHolder and onBindViewHolder; the
         * three must keep agreeing on them.
         */
        const val APPOINTMENT = 1
        const val NOAPPOINTMENT = 0
        const val STATUS_UNCONFIRMED = "unconfirmed"
        const val bookAgain = "Book again"
        const val confirm = "Confirm"
    }
}
