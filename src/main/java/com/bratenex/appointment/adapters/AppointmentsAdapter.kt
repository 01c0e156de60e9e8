/*
 * Feeds a RecyclerView from one mixed list in which non-Appointment items (bound as String) show
 * as date headers, and Appointment items show either as full appointment cards or as bookable free
 * intervals, chosen by isAppointment(). getItemViewType picks the layout for each position,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder casts both holder and
 * item to match. Those three must agree, or a cast throws ClassCastException. Pages are appended
 * through addAppointments, single rows change through updateAppointment and removeAppointment, and
 * each of these issues the narrowest notify call it can. Taps on cards and intervals go to the
 * optional AppointmentsListener.
 */
package com.bratenex.appointment.adapters

import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.chip.Chip
import com.bratenex.appointment.R
import com.bratenex.appointment.databinding.AppointmentsViewHolderNewBinding
import com.bratenex.appointment.databinding.DateViewHolderBinding
import com.bratenex.appointment.databinding.TimeIntervalViewHolderBinding
import com.bratenex.core.formatToDate
import com.bratenex.core.formatToString
import com.bratenex.core.getDp
import com.bratenex.core.getInitials
import com.bratenex.core.isAppointment
import com.bratenex.core.isFuture
import com.bratenex.core.setStatus
import com.bratenex.core.net.models.Appointment
import com.bratenex.core.utils.TextDrawableGenerator
import com.squareup.picasso.Picasso

import java.text.NumberFormat
import java.util.Currency

class AppointmentsAdapter(
    private val appointmentsListener: AppointmentsListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType. In onCreateViewHolder and onBindViewHolder, the
     * else branches treat any value other than these as a date header.
     */
    private val appointmentViewType = 0
    private val dateViewType = 1
    private val timeIntervalType = 2

    /**
     * The setter stores the given list itself and redraws everything. The mutating methods below
     * then change that same list in place, so the caller's list changes with them.
     */
    var appointments: MutableList<Any> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Appends a page and mutates the incoming list. Example: the shown list ends ["Mon 3", apptA]
     * and the incoming one is ["Mon 3", apptB]. The last shown header equals the first incoming
     * header, so element 0 is dropped and only apptB is appended under the existing header.
     */
    fun addAppointments(appointments: MutableList<Any>) {
        // Taken before the append so that notifyItemRangeInserted starts at the first new
        // position.
        val currentCount = this.appointments.size

        // Drop the incoming leading date header when it repeats the last one already shown
        val currentLastItem = this.appointments
            .asReversed()
            .firstOrNull { it !is Appointment }
            ?.let { currentLastItem ->
                appointments.firstOrNull { it !is Appointment }?.takeIf {
                    currentLastItem == it
                }
            }
        // This is non-null only when both lists contain a header and the two compare equal.
        if (currentLastItem != null) {
            appointments.removeAt(0)
        }
        this.appointments.addAll(appointments)
        // Uses the incoming size after the possible removal, so the notified range matches what
        // was actually added.
        notifyItemRangeInserted(currentCount, appointments.size)
    }

    override fun getItemCount(): Int = appointments.size

    /**
     * The type is worked out again from the item rather than from the holder. The casts rely on
     * RecyclerView having created this holder for the same view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(getItemViewType(position)) {
            appointmentViewType -> {
                (holder as AppointmentViewHolder).bind(appointments[position] as Appointment)
            }
            timeIntervalType -> {
                (holder as TimeIntervalViewHolder).bind(appointments[position] as Appointment)
            }
            else -> {
                (holder as DateViewHolder).bind(appointments[position] as String)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            appointmentViewType -> {
                AppointmentViewHolder(
                    AppointmentsViewHolderNewBinding
                        .inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                )

            }
            timeIntervalType -> {
                TimeIntervalViewHolder(
                    TimeIntervalViewHolderBinding
                        .inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                )
            }
            else -> {
                DateViewHolder(
                    DateViewHolderBinding
                        .inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                )
            }
        }
    }

    /**
     * Example: "Tue 4" gives dateViewType (1); an Appointment whose isAppointment() is true gives
     * 0; any other Appointment gives timeIntervalType (2).
     */
    override fun getItemViewType(position: Int): Int {
        return if (appointments[position] is Appointment) {
            if (appointments[position] is Appointment && (appointments[position] as Appointment).isAppointment()) appointmentViewType
            else timeIntervalType
        } else dateViewType
    }

    inner class DateViewHolder(private val view: DateViewHolderBinding) :
        RecyclerView.ViewHolder(view.root) {

        fun bind(date: String) {
            view.date.text = date
        }

    }

    inner class TimeIntervalViewHolder(private val view: TimeIntervalViewHolderBinding) :
        RecyclerView.ViewHolder(view.root) {

        fun bind(appointment: Appointment) {
            view.timeInterval.text = String.format("%d min", appointment.minutes)
            // The listener is set again on every bind so the click captures the appointment now
            // bound, not one from an earlier use of this recycled row.
            view.bookNow.setOnClickListener {
                appointmentsListener?.onIntervalBookButtonClicked(appointment)
            }
            view.textInterval.text = view.root.resources.getString(
                R.string.interval_text,
                appointment.from,
                appointment.to
            )
        }
    }

    inner class AppointmentViewHolder(private val view: AppointmentsViewHolderNewBinding) :
        RecyclerView.ViewHolder(view.root) {

        fun bind(appointment: Appointment) {
            view.time?.text = appointment.hour
            // The formatter starts as USD and switches to appointment.currency only when that
            // value is longer than two characters. Currency.getInstance throws
            // IllegalArgumentException for a code that is not ISO 4217.
            val nf = NumberFormat.getCurrencyInstance()
            nf.maximumFractionDigits = 2
            nf.currency = Currency.getInstance("USD")
            val currency = appointment.currency
            if(currency != null && currency.length > 2){
                nf.currency = Currency.getInstance(currency)
            }

            // The paid label combines the amount with payment_date, which is parsed as "MM-dd-yyyy
            // HH:mm:ss" and shown as, for example, "Mar 05 at 14:30".
            if(appointment.total_payments > 0){
                view.chargedLabel?.text = view.root.context.resources.getString(
                    R.string.appt_paid_on, nf.format(appointment.total_payments.toFloat()),
                    appointment.payment_date?.let {
                        it.formatToDate("MM-dd-yyyy HH:mm:ss")
                                ?.formatToString( "MMM dd 'at' HH:mm")
                    }
                )
                view.chargedLabel?.visibility = View.VISIBLE
            } else {
                view.chargedLabel?.visibility = View.GONE
            }

            // A duration of zero or less shows "N/A" instead of minutes.
            if(appointment.duration > 0) {
                view.duration.text =
                    String.format("%s: %d min", view.root.resources.getString(R.string.label_duration), appointment.duration)
            }else{
                view.duration.text = String.format("%s: N/A", view.root.resources.getString(R.string.label_duration))
            }
            if(appointment.total_price > 0.0) {
                view.totalPrice.text =
                    view.root.resources.getString(R.string.label_cost, nf.format(appointment.total_price.toFloat()) )
                view.totalPrice.visibility = View.VISIBLE
            } else {
                view.totalPrice.visibility = View.GONE
            }



            view.name.text = String.format("%s %s", appointment.first_name, appointment.last_name)

            val drawable = TextDrawableGenerator.getTextDrawable(
                view.root.context,
                appointment.getInitials()
            )

            // With no avatar, any pending Picasso load on this recycled ImageView is cancelled
            // first, so an image from a previous row can't land over the initials drawable.
            if (appointment.avatar.isNullOrEmpty()) {
                Picasso.get().cancelRequest(view.profilePicture)
                view.profilePicture.setImageDrawable(drawable)
            } else {
                Picasso.get().load(appointment.avatar)
                    .placeholder(drawable)
                    .error(drawable)
                    .into(view.profilePicture)
            }

            // The chips are cleared first because the holder is reused; otherwise chips from
            // earlier binds would pile up.
            view.chipGroup.removeAllViews()
            appointment.services_colored.forEach { service ->
                val chip = Chip(view.root.context)
                chip.text = service.service_name
                chip.isEnabled = false
                chip.minHeight = 22.getDp()
                chip.textEndPadding = 2F
                chip.textStartPadding = 2F
                chip.chipCornerRadius = view.root.context.resources.getDimension(R.dimen.chipCornerRadius)
                // color_code is stored without '#', so "FF0000" becomes "#FF0000".
                // Color.parseColor throws IllegalArgumentException on a malformed code.
                chip.setTextColor(Color.parseColor("#${service.color_code}"))

                view.chipGroup.addView(chip)
            }

            // Every bind resets buttons and alpha to their defaults, because recycled views keep
            // their previous state and the when below only turns things on or dims them.
            view.confirm?.visibility = View.GONE
            view.bookAgain?.visibility = View.GONE
            view.reschedule?.visibility = View.GONE
            view.cancel?.visibility = View.VISIBLE
            view.pay?.visibility = View.GONE
            view.statusLabel.visibility = View.VISIBLE
            view.name.alpha = 1F
            view.duration.alpha = 1F
            view.time.alpha = 1F
            view.chipGroup.alpha = 1F
            view.profilePicture.alpha = 1F

            // The label gets the trimmed status, but the when below compares the raw string, so
            // only exact matches choose buttons.
            view.statusLabel.setStatus(appointment.status?.trim())

            // A status that matches no branch keeps the defaults: cancel and the status label are
            // visible, and the other buttons stay hidden.
            when (appointment.status) {
                "confirmed" -> {
                    view.reschedule.visibility = View.VISIBLE
                    if(appointment.booked_by == "stylist")
                        view.bookAgain?.visibility = View.VISIBLE
                }
                "unconfirmed" -> {
                    if(appointment.booked_by != "stylist")
                        view.confirm.visibility = View.VISIBLE
                    else {
                        view.bookAgain.visibility = View.VISIBLE
                    }
                    view.reschedule?.visibility = View.VISIBLE
                }
                "canceled" -> {
                    view.bookAgain.visibility = View.VISIBLE
                    view.name.alpha = 0.5F
                    view.duration.alpha = 0.5F
                    view.time.alpha = 0.5F
                    view.chipGroup.alpha = 0.5F
                    view.profilePicture.alpha = 0.5F
                }
                "paid" -> {
                    if(appointment.total_payments < appointment.total_price) {
                        view.pay?.visibility = View.VISIBLE
                    }
                    if (appointment.isFuture()) {
                        view.reschedule?.visibility = View.VISIBLE
                    } else {
                        view.bookAgain?.visibility = View.VISIBLE
                    }
                }
                "no_show" -> {
                    view.bookAgain.visibility = View.VISIBLE
                    view.name.alpha = 0.5F
                    view.duration.alpha = 0.5F
                    view.time.alpha = 0.5F
                    view.chipGroup.alpha = 0.5F
                    view.profilePicture.alpha = 0.5F
                }
            }
            // This runs after the when and overrides any pay visibility set there, so pay depends
            // only on the amounts. Example: price 50 and payments 20 show pay for any status.
            if(appointment.total_price > appointment.total_payments) {
                view.pay.visibility = View.VISIBLE
            } else {
                view.pay.visibility = View.GONE
            }
            // Only the exact value 1 shows the reminder icon.
            if(appointment.notification_button == 1) {
                view.sendNotify.visibility = View.VISIBLE
            } else {
                view.sendNotify.visibility = View.GONE
            }

            // Listeners are attached even to hidden buttons; visibility alone decides whether they
            // can be tapped.
            view.cancel?.setOnClickListener {
                appointmentsListener?.onCancelAppointmentClicked(appointment)
            }

            view.confirm?.setOnClickListener {
                appointmentsListener?.onConfirmAppointmentClicked(appointment)
            }

            view.reschedule?.setOnClickListener {
                appointmentsListener?.onRescheduleAppointmentClicked(appointment)
            }

            view.bookAgain?.setOnClickListener {
                appointmentsListener?.onBookAgainAppointmentClicked(appointment)
            }

            view.parentLinearLayout?.setOnClickListener {
                appointmentsListener?.onAppointmentClicked(appointment)
            }

            view.pay?.setOnClickListener {
                appointmentsListener?.onPayButtonClicked(appointment)
            }

            view.sendNotify?.setOnClickListener {
                appointmentsListener?.onReminderIconPressed(appointment)
            }

        }

    }

    /**
     * Matches by id. singleOrNull returns null for zero matches and also for two or more, so
     * duplicate ids leave the list and the view untouched.
     */
    fun updateAppointment(appointment: Appointment) {
        appointments.singleOrNull { it is Appointment && it.id == appointment.id }?.let {
            // indexOf locates the matched element by equals, which gives its own position when no
            // earlier element equals it.
            val index = appointments.indexOf(it)
            appointments[index] = appointment
            notifyItemChanged(index)
        }
    }

    /**
     * Removes the appointment and also removes its date header when nothing else would be left
     * under it. Example: for ["Mon", A, "Tue", B], removing A at 1 finds "Mon" before it and "Tue"
     * after it, so both go and ["Tue", B] remains. Removing B at 3, the last index, likewise
     * removes "Tue".
     */
    fun removeAppointment(appointment: Appointment) {
        appointments.singleOrNull { it is Appointment && it.id == appointment.id }
            ?.let {
                Log.i("BrateNexLogs", "Appointment found")
                val index = appointments.indexOf(it)
                val intervalText =
                    if (appointments.size > 1 && index > 0) {
                        (if (appointments[index-1] !is Appointment) {
                            appointments[index-1]
                        } else null).takeIf {
                            (appointments.size-1 <= index || appointments[index+1] !is Appointment)
                        }
                    } else null
                // The appointment is removed before its header. The header sits at index-1, which
                // is still correct after this removal; removing the header first would shift the
                // appointment's index.
                appointments.removeAt(index)
                notifyItemRemoved(index)
                intervalText?.let {
                    appointments.removeAt(index-1)
                    notifyItemRemoved(index-1)
                }
            } ?: Log.i("BrateNexLogs", "Appointment not found")
    }

    /**
     * Empties the current list in place, so a list handed in through the setter is emptied as
     * well.
     */
    fun clear() {
        appointments.clear()
        notifyDataSetChanged()
    }

}
