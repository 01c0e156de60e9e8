/*
 * Shows a client's appointments and payments in one RecyclerView list, choosing the row kind by
 * each item's runtime type. Appointment objects bind through AppointmentsViewHolder; every other
 * item is cast to Orders and bound through PaymentsViewHolder. Both row kinds inflate the same
 * layout and hide or show its views per row. Items only accumulate through setList until clear
 * empties them, and each change is announced as a range insert or removal so only affected rows
 * update.
 */
package com.bratenex.myclients.adapters

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratenex.core.net.models.Appointment
import com.bratenex.core.net.models.Orders
import com.bratenex.core.net.models.ServiceColored
import com.bratenex.myclients.databinding.ViewHolderAppointmentsBinding
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * mListener is the host's receiver for appointment button presses.
 */
class ClientProfileAppointmentsAdapter(val mListener: ClientsAppointmentsListener):
    RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    /**
     * View type codes returned by getItemViewType and read back in onCreateViewHolder.
     */
    companion object {
        const val APPOINTMENTS = 0
        const val PAYMENTS = 1
    }

    /**
     * Holds Appointment and Orders objects together, hence the Any element type.
     */
    private var items: MutableList<Any> = ArrayList()

    /**
     * Appends rather than replaces: with 3 items and a 2-item list, positions 3 and 4 are
     * announced as inserted.
     */
    fun setList(list: List<Any>) {
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    /**
     * Size is taken before clearing, since afterwards it would be zero and no removal would be
     * announced.
     */
    fun clear() {
        val size = items.size
        items.clear()
        notifyItemRangeRemoved(0, size)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == APPOINTMENTS)
            (holder as AppointmentsViewHolder).bind(items[position] as Appointment)
        else
            (holder as PaymentsViewHolder).bind(items[position] as Orders)
    }

    /**
     * Every item that is not an Appointment is treated as a payment and cast to Orders when bound.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position] is Appointment) APPOINTMENTS
        else PAYMENTS
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == APPOINTMENTS) {
            val binding = ViewHolderAppointmentsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            AppointmentsViewHolder(binding)
        } else {
            val binding = ViewHolderAppointmentsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            PaymentsViewHolder(binding)
        }
    }

    inner class AppointmentsViewHolder(private val view: ViewHolderAppointmentsBinding) : RecyclerView.ViewHolder(view.root) {
        fun bind(appointment: Appointment) {
            view.vhTxtService?.let {
                it.text = createServicesColored(appointment.services_colored)
            }

            view.vhTxtDate?.let {
                it.text = convertDate(appointment.date)
            }

            view.vhTxtHour?.let {
                it.text = appointment.hour ?: ""
            }

            // A null status hides vhTxtStatus. Only "canceled" is displayed.
            view.vhTxtStatus?.visibility = View.GONE
            // The status was already hidden above, so a recycled row that once showed a canceled
            // status does not keep it.
            appointment.status?.let {
                if (it == "canceled") {
                    view.vhTxtStatus?.let { status ->
                        status.text = it.capitalize()
                        status.visibility = View.VISIBLE
                    }
                } else {
                    view.vhTxtStatus?.visibility = View.GONE
                }
            }
        }

        /**
         * Joins the names with ", " and colours each by its hex code; start advances by name
         * length plus 2 for the separator, so "Cut" and "Dye" get spans 0..3 and 5..8.
         * Color.parseColor throws if a code is not a valid colour.
         */
        private fun createServicesColored(serviceColored: ArrayList<ServiceColored>): SpannableStringBuilder {
            val spannable =
                SpannableStringBuilder(TextUtils.join(", ", serviceColored.map { it.service_name }))

            var start = 0
            serviceColored.forEach {
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor("#${it.color_code}")),
                    start,
                    start + it.service_name.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                start += it.service_name.length + 2
            }
            return spannable
        }

        /**
         * Converts a yyyy-MM-dd string to abbreviated month, day and year; null or unparseable
         * input throws ParseException, which is caught, leaving the result empty.
         */
        private fun convertDate(rawDate: String?): String {
            // Locale.ENGLISH keeps month names the same whatever the device language.
            val inputDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            val outputDateFormat = SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH)
            var date = ""
            try {
                date = outputDateFormat.format(
                    inputDateFormat.parse(rawDate ?: "") ?: "")
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            return date
        }
    }

    /**
     * Reuses the appointment layout by hiding service and hour, then showing payment type and
     * amount in the type and status views.
     */
    inner class PaymentsViewHolder(private val view: ViewHolderAppointmentsBinding) : RecyclerView.ViewHolder(view.root) {
        fun bind(orders: Orders) {
            view.vhTxtService?.visibility = View.GONE
            view.vhTxtHour?.visibility = View.GONE
            view.vhTxtDate?.text = orders.date
            view.vhTxtType?.let {
                it.visibility = View.VISIBLE
                it.text = orders.payment_type
            }
            // For payments the status view carries the amount.
            view.vhTxtStatus?.let {
                it.visibility = View.VISIBLE
                it.text = orders.amount
            }
        }
    }

    /**
     * Hosts implement this to receive appointment button presses.
     */
    interface ClientsAppointmentsListener {
        fun onAppointmentButtonPressed()
    }
}
