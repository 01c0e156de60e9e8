/*
 * Shows a mixed list of report rows and section titles in a RecyclerView, and also supplies the
 * sticky-header callbacks. Assigning `report` refreshes the whole list. `getItemViewType` maps
 * each item's runtime class to a view-type constant. `onCreateViewHolder` builds the matching
 * holder for that constant, and `onBindViewHolder` casts the item and fills the holder's text. Any
 * item that is not one of the four report models is treated as a header and must be a String,
 * because both the header holder and `bindHeaderData` cast it that way.
 */
package com.bratenex.reports.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bratenex.core.getString
import com.bratenex.core.net.models.AppointmentsReport
import com.bratenex.core.net.models.BusiestDay
import com.bratenex.core.net.models.ClientReport
import com.bratenex.core.net.models.RequestedService
import com.bratenex.core.utils.StickyHeaderInterface
import com.bratenex.reports.R
import com.bratenex.reports.databinding.ViewHolderHeaderReportsBinding
import com.bratenex.reports.databinding.ViewHolderReportsBinding

import java.util.ArrayList
import java.util.Locale

@Suppress("DEPRECATION")
class ReportsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaderInterface {
    /**
     * The default locale is read once, when the adapter is created, and every lowercased unit word
     * uses it.
     */
    private val locale = Locale.getDefault()

    /**
     * Only assigning a new list triggers the refresh. Changing the contents of the current list in
     * place sends no notification.
     */
    var report: List<Any> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = report.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The view type is worked out again from the item itself, so each cast matches the holder
        // that `onCreateViewHolder` built for the same type.
        when (getItemViewType(position)) {
            REPORT -> (holder as ReportViewHolder).bind(report[position] as ClientReport)
            APPOINTMENT -> (holder as ReportsAdapter.AppointmentViewHolder).bind(report[position] as AppointmentsReport)
            SERVICE -> (holder as ReportsAdapter.MostRequestedViewHolder).bind(report[position] as RequestedService)
            BUSIESTDAY -> (holder as ReportsAdapter.BusiestDayViewHolder).bind(report[position] as BusiestDay)
            else -> (holder as ReportsAdapter.HeaderViewHolder).bind(report[position] as String)
        }
    }


    /**
     * All four non-header types use the same row layout, and only the look of their text differs.
     * Titles use the separate header layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            REPORT -> ReportViewHolder(
                ViewHolderReportsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            APPOINTMENT -> AppointmentViewHolder(
                ViewHolderReportsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            SERVICE -> MostRequestedViewHolder(
                ViewHolderReportsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            BUSIESTDAY -> BusiestDayViewHolder(
                ViewHolderReportsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> HeaderViewHolder(
                ViewHolderHeaderReportsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

    override fun getItemViewType(position: Int): Int {
        // Types are checked in this order, and anything that falls through, including a String
        // title, becomes HEADER.
        return when (report[position]) {
            is ClientReport -> REPORT
            is AppointmentsReport -> APPOINTMENT
            is RequestedService -> SERVICE
            is BusiestDay -> BUSIESTDAY
            else -> HEADER
        }
    }

    // Walks back from the item until a header row is found; falls back to 0.
    override fun getHeaderPositionForItem(vararg itemPosition: Int): Int {
        // The vararg array is rebound to a local name so that its first element can be counted
        // down in place.
        var itemPosition = itemPosition
        var headerPosition = 0
        // The do-while checks the starting position before stepping back. For [title, report,
        // report, title, report], position 2 checks 2, 1, 0 and returns 0, while position 4 checks
        // 4, then 3, and returns 3.
        do {
            if (this.isHeader(itemPosition[0])) {
                headerPosition = itemPosition[0]
                break
            }
            itemPosition[0] -= 1
        } while (itemPosition[0] >= 0)
        return headerPosition
    }

    override fun getHeaderLayout(headerPosition: Int): Int {
        // Every sticky header uses the same layout, whatever its position.
        return R.layout.view_holder_header_reports
    }

    /**
     * Fills the sticky header the same way `HeaderViewHolder.bind` does: title text, no divider
     * and a white background.
     */
    override fun bindHeaderData(header: View, headerPosition: Int) {
        header.findViewById<TextView>(R.id.reports_txt).text =
            report[headerPosition] as String
        header.findViewById<View>(R.id.divider).visibility = View.GONE
        // The lookup is nullable, so a header layout without `parentview` just skips the
        // background colour.
        val layout: ConstraintLayout? = header.findViewById(R.id.parentview)
        layout?.setBackgroundColor(ContextCompat.getColor(header.context, R.color.white))
    }

    override fun isHeader(itemPosition: Int): Boolean {
        // Since this goes through `getItemViewType`, any item that is not a report model counts as
        // a header.
        return this.getItemViewType(itemPosition) == HEADER
    }

    inner class ReportViewHolder(private val view: ViewHolderReportsBinding) :
        RecyclerView.ViewHolder(view.root) {
        fun bind(client: ClientReport) {
            view.reportsTxt?.apply {
                // The singular resource is used only when the count is exactly 1. For example, a
                // count of 3 gives "<clientName> 3 appointments", with the resource word
                // lowercased.
                val sub = if (client.number == 1) {
                    R.string.appointment.getString { it.lowercase(locale) }
                } else {
                    R.string.appointments.getString { it.lowercase(locale) }
                }
                text = "${client.clientName} ${client.number} $sub"
                setTextAppearance(R.style.Appointments_Price)
            }
            // The last row has no divider below it.
            view.divider?.visibility =
                if (adapterPosition == report.size - 1) View.GONE else View.VISIBLE
        }
    }

    inner class HeaderViewHolder(private val view: ViewHolderHeaderReportsBinding) :
        RecyclerView.ViewHolder(view.root) {
        /**
         * Returns the nullable result of the background call, which is null when `parentview` is
         * absent.
         */
        fun bind(title: String): Unit? {
            view.divider?.visibility = View.GONE
            view.reportsTxt?.text = title
            return view.parentview?.setBackgroundColor(
                ContextCompat.getColor(
                    view.root.context,
                    R.color.white
                )
            )
        }
    }

    inner class AppointmentViewHolder(private val view: ViewHolderReportsBinding) :
        RecyclerView.ViewHolder(view.root) {
        /**
         * Produces count, then type, then the unit word. A count of 1 gives "1 <type>
         * appointment", and any other count uses the plural resource.
         */
        fun bind(appointment: AppointmentsReport) = view.reportsTxt?.apply {
            text = when (appointment.number == 1) {
                true -> "${appointment.number} ${appointment.appointmentType} ${
                    R.string.appointment.getString {
                        it.lowercase(
                            locale
                        )
                    }
                }"

                false -> "${appointment.number} ${appointment.appointmentType} ${
                    R.string.appointments.getString {
                        it.lowercase(
                            locale
                        )
                    }
                }"
            }
            setTextAppearance(R.style.Appointments_Price)

        }

    }

    inner class MostRequestedViewHolder(private val view: ViewHolderReportsBinding) :
        RecyclerView.ViewHolder(view.root) {
        /**
         * The percent value has a percent sign appended, so 40 becomes "40% <service>".
         */
        fun bind(mostRequested: RequestedService) = view.reportsTxt?.apply {
            text =
                "${mostRequested.percent}% ${mostRequested.service}"
            setTextAppearance(R.style.Appointments_Price)
        }
    }

    inner class BusiestDayViewHolder(private val view: ViewHolderReportsBinding) :
        RecyclerView.ViewHolder(view.root) {
        /**
         * Here `number` is compared as a String with "1". The singular form comes from stripping a
         * trailing "s" from the plural resource, and `removeSuffix` leaves the word unchanged if
         * it has no such ending.
         */
        fun bind(busiestDay: BusiestDay): TextView? {
            val description = "${busiestDay.day} " + "${busiestDay.number} " +
                    R.string.appointments.getString { str ->
                        val lowered = str.lowercase(locale)
                        // Singular form for a single appointment.
                        if (busiestDay.number == "1") lowered.removeSuffix("s") else lowered
                    } + " " + getString(R.string.avg)
            // The text is built completely before the view is touched, and then set in a single
            // assignment.
            return view.reportsTxt?.apply {
                text = description
                setTextAppearance(R.style.Appointments_Price)
            }

        }
    }

    companion object {
        /**
         * Header is 0, the fallback type. Each row kind has its own value, so RecyclerView
         * recycles holders within one kind only.
         */
        const val HEADER = 0
        const val REPORT = 1
        const val APPOINTMENT = 2
        const val SERVICE = 3
        const val BUSIESTDAY = 4
    }
}
