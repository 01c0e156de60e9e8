/*
 * Shows appointments in a scrollable WeekView calendar and lets the user open an appointment,
 * create one on a free slot, or jump to a picked date. Event data lives in
 * CalendarAppointmentsViewModel. WeekView pulls each month's events through onMonthChange, and
 * LiveData observers for loading, refresh, working days and exception days push changes back into
 * the view. The first visible date is saved in the view model on every scroll and date pick, so a
 * recreated view reopens on it. Both host callbacks come from newInstance, and each call to them
 * is skipped while they are null.
 */
package com.bratenex.appointment.ui.fragments.calendarappointments

import android.graphics.RectF
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.alamkanak.weekview.DateTimeInterpreter
import com.alamkanak.weekview.MonthLoader
import com.alamkanak.weekview.WeekView
import com.alamkanak.weekview.WeekViewDisplayable
import com.alamkanak.weekview.WeekViewEvent
import com.bratenex.appointment.R
import com.bratenex.appointment.databinding.FragmentCalendarViewBinding
import com.bratenex.appointment.ui.dialogs.createappointment.CreateAppointmentDialog
import com.bratenex.appointment.ui.dialogs.createappointment.CreateAppointmentListener
import com.bratenex.appointment.ui.dialogs.datepicker.DatePicker
import com.bratenex.appointment.ui.fragments.OnCalendarInteractionListener
import com.bratenex.core.formatToDate
import com.bratenex.core.formatToString
import com.bratenex.core.interfaces.StylistMainInterface
import com.bratenex.core.net.models.Appointment
import com.bratenex.core.viewBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CalendarAppointmentsFragment :
    Fragment(R.layout.fragment_calendar_view),
    WeekView.EventClickListener,
    MonthLoader.MonthChangeListener,
    WeekView.EmptyViewClickListener,
    CreateAppointmentListener,
    DatePicker.DatePickerDialogListener {
    private val viewModel: CalendarAppointmentsViewModel by viewModels()
    private var onCalendarInteractionListener: OnCalendarInteractionListener? = null
    private var stylistMainInterface: StylistMainInterface? = null

    /**
     * Built on first use and not cancellable by back press or outside touch, so it stays up until
     * the loading state turns false.
     */
    private val loadingDialog by lazy {
        MaterialDialog(requireContext())
            .title(com.bratenex.appointment.R.string.loading)
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .message(com.bratenex.appointment.R.string.please_wait)
            .customView(com.bratenex.appointment.R.layout.progress_dialog)
    }
    private val today: Calendar = Calendar.getInstance()
    private val binding by viewBinding(FragmentCalendarViewBinding::bind)
    /**
     * Scrolls to one hour before the current one so the current hour is not pinned to the top
     * edge. At 14:20 this gives 13.0, and just after midnight it gives -1.0.
     */
    private val currentHour: Double
        get() = (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) - 1).toDouble()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Observers run first, so the calendar is placed on the saved date or today before setupUI
        // sets listeners and scrolls to the hour.
        setupObservable()
        setupUI()
    }

    private fun setupUI() {
        binding.weekView?.setOnEventClickListener(this)
        binding.weekView?.setMonthChangeListener(this)
        setupDateTimeInterpreter(false)
        binding.weekView?.goToHour(currentHour)
        binding.weekView?.numberOfVisibleDays = 5
        // The popup switches between 1, 3 and 5 visible days. Any item other than day1 and day3
        // falls back to 5.
        binding.weekView.setOnToggleViewClickListener {
            PopupMenu(context, binding.weekView, Gravity.FILL_HORIZONTAL).apply {
                menuInflater.inflate(R.menu.calendar_view_type_menu, menu)
                setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        R.id.day1 -> {
                            binding.weekView.numberOfVisibleDays = 1
                        }

                        R.id.day3 -> {
                            binding.weekView.numberOfVisibleDays = 3
                        }

                        else -> {
                            binding.weekView.numberOfVisibleDays = 5
                        }
                    }
                    true
                }
                show()
            }
        }

        // The calendar passed here is the first visible day. Saving it lets a recreated view and
        // the date picker start from the current position.
        binding.weekView.setScrollListener { calendar, _ ->
            val today = Calendar.getInstance()
            viewModel.saveCurrentDate(calendar)
            if (binding.weekView.numberOfVisibleDays == 5 || binding.weekView.numberOfVisibleDays == 3) {
                // Multi-day views show the month of the middle of the visible range
                today.time = calendar.time
                // The first visible date is shifted three days (one in the three-day view) before
                // its month is read, so the month of a visible day is reported.
                today.add(Calendar.DATE, if (binding.weekView.numberOfVisibleDays == 3) 1 else 3)
                // For example, a five-day view starting Jan 30 is shifted to Feb 2, so the header
                // reads "Feb, yyyy".
                onCalendarInteractionListener?.setMonth(today.time.formatToString("MMM, yyyy"))
            } else {
                // The one-day view reports the month of its single visible day unchanged.
                onCalendarInteractionListener?.setMonth(calendar.time.formatToString("MMM, yyyy"))
            }
        }

        binding.weekView.setEmptyViewClickListener(this)
    }

    private fun setupObservable() {
        // Events are cleared every time the view is created, before WeekView asks for any month.
        viewModel.clearEvents()
        viewModel.getCurrentDate()?.let { currentDate ->
            binding.weekView.goToDate(currentDate)
        } ?: run {
            binding.weekView.goToToday()
        }
        // One shared dialog is shown and dismissed as the loading flag flips.
        viewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                loadingDialog?.show()
            } else {
                loadingDialog?.dismiss()
            }
        }
        // Only a true value triggers a redraw, which makes WeekView request its months again
        // through onMonthChange.
        viewModel.refreshCalendar.observe(viewLifecycleOwner) { shouldRefresh ->
            if (shouldRefresh) binding.weekView?.notifyDatasetChanged()
        }

        // A null list is skipped and leaves the previously set days in place.
        viewModel.workingDays.observe(viewLifecycleOwner) { days ->
            days?.let { binding.weekView?.setDisableDays(it) }
        }
        viewModel.exceptionDays.observe(viewLifecycleOwner) { exceptionDays ->
            exceptionDays?.let {
                // Only the date of each exception entry reaches the view.
                val list = it.map { ex -> ex.date }
                binding.weekView?.setExceptionDays(list)
            }
        }
    }

    override fun onEventClick(
        event: WeekViewEvent?,
        eventRect: RectF?,
        selectedTime: Calendar?,
    ) {
        // An event named "Free day", even with spaces around it, opens the create dialog at the
        // tapped time. Every other event opens its details by id, truncated to Int. A null event
        // does nothing.
        if (event?.name?.trim() == "Free day") {
            selectedTime?.let { calendar ->
                val newAppointmentDialog =
                    CreateAppointmentDialog.newInstance(
                        calendar.time,
                        this,
                        null,
                    )
                // Any dialog already under this tag is removed in the same transaction, so at most
                // one is shown, and the transaction goes on the back stack.
                var ft: FragmentTransaction? = fragmentManager?.beginTransaction()
                val prev = fragmentManager?.findFragmentByTag("CreateAppointmentDialog")
                if (prev != null) {
                    ft?.remove(prev)
                }
                ft?.addToBackStack(null)
                ft?.let { newAppointmentDialog.show(it, "CreateAppointmentDialog") }
            }
        } else {
            event?.run {
                stylistMainInterface?.openAppointmentsDetails(id.toInt())
            }
        }
    }

    override fun onMonthChange(
        newYear: Int,
        newMonth: Int,
    ): List<WeekViewDisplayable> {
        // WeekView calls this once per month it needs. The returned list is whatever the view
        // model has matched for that year and month.
        return viewModel.getMatchedEvents(newYear, newMonth)
    }

    override fun onEmptyViewClicked(time: Calendar?) {
        time?.run {
            val createAppointmentDialog =
                CreateAppointmentDialog.newInstance(
                    this.time,
                    this@CalendarAppointmentsFragment,
                    null,
                )
            // Unlike onEventClick, this uses parentFragmentManager, adds no back stack entry, and
            // commits with state loss allowed so a tap after state saving does not throw.
            val ft = this@CalendarAppointmentsFragment.parentFragmentManager.beginTransaction()
            val prev =
                this@CalendarAppointmentsFragment.parentFragmentManager.findFragmentByTag(
                    "CreateAppointmentDialog",
                )
            if (prev != null) {
                ft.remove(prev)
            }
            ft.add(createAppointmentDialog, "CreateAppointmentDialog")
                .commitAllowingStateLoss()
        }
    }

    override fun onAppointmentSaved(date: Date?) {
        // The host is always told to refresh. Appointments are reloaded around the saved date only
        // when one is given.
        onCalendarInteractionListener?.refreshAppointments()
        date?.let { viewModel.getAppointments(it) }
    }

    fun removeAppointment(appointment: Appointment) {
        // Calls made while the fragment is not added are dropped.
        if (isAdded) {
            viewModel.removeAppointment(appointment)
        }
    }

    private fun setupDateTimeInterpreter(shortDate: Boolean) {
        // Only false is passed in this class, so headers use the full weekday, e.g. "MON\nJan/6"
        // in an English locale. True would keep its first letter only.
        binding.weekView.setDateTimeInterpreter(object : DateTimeInterpreter {
            override fun interpretDate(date: Calendar?): String {
                val weekdayNameFormat = SimpleDateFormat("EEE", Locale.getDefault())
                var weekday = weekdayNameFormat.format(date?.time)
                val format = SimpleDateFormat("MMM/d", Locale.getDefault())
                if (shortDate) {
                    weekday = weekday[0].toString()
                }
                return weekday.uppercase(Locale.getDefault()) + "\n" + format.format(date?.time)
            }

            override fun interpretTime(hour: Int): String {
                // The hour is parsed with pattern "H" and reformatted, so 13 becomes "1:00 PM".
                // The !! makes a failed parse throw.
                val time = hour.toString().formatToDate("H")
                return time!!.formatToString("h:mm a")
            }
        })
    }

    fun openDatePickerDialog() {
        // Nothing opens unless the fragment is attached and a date has already been saved.
        if (isAdded && !isDetached) {
            viewModel.getCurrentDate()?.let { currentDate ->
                val newDatePickerDialog =
                    DatePicker.newInstance(
                        date = currentDate.time,
                        datePickerDialogListener = this,
                    )
                // The previous picker with the same tag is replaced, and the transaction is added
                // to the back stack.
                var ft: FragmentTransaction? = fragmentManager?.beginTransaction()
                val prev = fragmentManager?.findFragmentByTag("DatePickerTAG")
                if (prev != null) {
                    ft?.remove(prev)
                }
                ft?.addToBackStack(null)
                ft?.let { newDatePickerDialog.show(it, "DatePickerTAG") }
            }
        }
    }

    override fun onDateSelected(calendar: Calendar) {
        // The date is saved before moving the view, so the stored date matches the one picked even
        // before a scroll event fires.
        viewModel.saveCurrentDate(calendar)
        binding.weekView?.goToDate(calendar)
    }

    companion object {
        fun newInstance(
            stylistMainInterface: StylistMainInterface?,
            onCalendarInteractionListener: OnCalendarInteractionListener?,
        ): CalendarAppointmentsFragment {
            // Both listeners are set directly on the new instance rather than passed through
            // arguments.
            return CalendarAppointmentsFragment().apply {
                this.stylistMainInterface = stylistMainInterface
                this.onCalendarInteractionListener = onCalendarInteractionListener
            }
        }
    }
}
