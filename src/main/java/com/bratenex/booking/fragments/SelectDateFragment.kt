/*
 * Shows a month calendar for picking a booking date, sharing state with the activity-scoped
 * booking view model. setupUI sets the minimum date to TODAY and adds a decorator for today's
 * cell. setupObserver starts loading unavailable days, re-applies the decorator the view model
 * publishes, and mirrors the selected date into the subtitle, the calendar and the next button.
 * setupEvent sends taps to the view model and reloads unavailable days when paging leaves the
 * loaded range.
 */
package com.bratenex.booking.fragments

import android.text.style.ForegroundColorSpan
import androidx.fragment.app.activityViewModels
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.bratenex.booking.R
import com.bratenex.booking.viewmodel.BookAStylistViewModel
import com.bratenex.core.formatToString
import com.bratenex.core.toColor
import com.bratenex.core.viewBinding
import khronos.months
import khronos.plus
import java.util.Date

class SelectDateFragment : StepFragment<BookAStylistViewModel>(R.layout.select_date_fragment) {
    override val viewModel: BookAStylistViewModel by activityViewModels()
    private val binding: com.bratenex.booking.databinding.SelectDateFragmentBinding by viewBinding {
        com.bratenex.booking.databinding.SelectDateFragmentBinding.bind(
            it
        )
    }
    private val currentDayViewDecorator: DayViewDecorator by lazy {
        object : DayViewDecorator {
            /**
             * Compares the formatToString output of both dates, not the Date objects themselves.
             */
            override fun shouldDecorate(day: CalendarDay) = day.date.formatToString() == TODAY.formatToString()

            override fun decorate(view: DayViewFacade) {
                view.apply {
                    // Today's cell is disabled whenever the view model says so, and its text is
                    // always tinted with the accent color.
                    setDaysDisabled(viewModel.isTodayDisabled())
                    addSpan(ForegroundColorSpan(R.color.colorAccent.toColor))
                }
            }
        }
    }

    override fun setupObserver() {
        viewModel.fetchUnavailableDays()
        viewModel.apply {
            dayViewDecorator.observe(viewLifecycleOwner) {
                if (it != null) {
                    // Removing before adding keeps a re-emitted decorator instance from being
                    // registered twice on the calendar.
                    binding.calendarView.removeDecorator(it)
                    binding.calendarView.addDecorator(it)
                    binding.calendarView.invalidate()
                }
            }
            selectedDate.observe(viewLifecycleOwner) {
                it?.let { date ->
                    binding.subtitle.text = date.formatToString("dd MMMM yyyy")
                    // Drops the today decorator once today itself is the selection.
                    checkDecorator(date, binding.calendarView)
                    enableNextButton(true)

                    // Pages to the date's month as well as marking it, so a selection kept in the
                    // view model is visible when the view is rebuilt.
                    binding.calendarView.setCurrentDate(date)
                    binding.calendarView.selectedDate = CalendarDay.from(date)
                }
            }
        }
    }

    override fun setupUI() {
        binding.calendarView.apply {
            state()?.edit()
                ?.setMinimumDate(TODAY)
                ?.isCacheCalendarPositionEnabled(false)
                ?.commit()

            addDecorator(currentDayViewDecorator)
        }
    }


    override fun setupEvent() {
        binding.calendarView.apply {
            setOnDateChangedListener { _, date, _ ->
                viewModel.setDate(date.date)
            }

            // Refetch unavailable days once the shown month leaves the loaded range
            var startDate = TODAY
            // startDate lives in this closure across month changes. For example, with startDate 10
            // Jan, a reported 1 Mar is past 10 Feb and triggers a load from 1 Mar. After that, 1
            // Feb is before startDate and triggers another load.
            setOnMonthChangedListener { _, date ->
                if (date.date > startDate + 1.months || date.date < startDate) {
                    startDate = date.date
                    viewModel.fetchUnavailableDays(startDate.formatToString("yyyy-MM-dd"), false)
                }
            }
        }
    }

    private fun checkDecorator(date: Date, view: MaterialCalendarView) {
        if (date.formatToString() == TODAY.formatToString()) {
            view.removeDecorator(currentDayViewDecorator)
        }
    }


    override fun onDestroy() {
        // The view model outlives this fragment, so the selection is cleared here to keep it from
        // carrying into the next visit.
        viewModel.selectedDate.value = null
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun newInstance(): SelectDateFragment {
            return SelectDateFragment()
        }
    }
}
