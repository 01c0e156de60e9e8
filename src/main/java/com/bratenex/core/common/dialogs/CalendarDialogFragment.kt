/*
 * Shows a month calendar in an AlertDialog where the user marks and unmarks days, starting from
 * the string dates given to newInstance. Each tap in onDateSelected moves the day between mDates
 * (opening days still kept), mCurrentSavedDates (days added) and mCurrentDeletedDates (opening
 * days removed). It then rebuilds mDatesToDecorate, so selectedDecorator marks exactly the kept
 * and added days. The positive button hands the added and removed lists to the listener, and the
 * negative button only closes. The fragment must be built through newInstance, since only that
 * sets the dates and the listener.
 */
package com.bratenex.core.common.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener
import com.bratenex.core.R
import com.bratenex.core.databinding.CalendarDialogBinding
import com.bratenex.core.formatToDate
import com.bratenex.core.formatToString
import com.bratenex.core.getString
import com.bratenex.core.net.models.day.BaseDay
import java.util.Calendar

class CalendarDialogFragment : DialogFragment(), OnDateSelectedListener {

    private var _binding: CalendarDialogBinding? = null
    /**
     * Throws until onCreateDialog has inflated the layout.
     */
    private val binding get() = _binding!!

    private var title: String? = null
    private lateinit var mDates: MutableList<String>
    private var mListener: CalendarDialogFragmentListener? = null
    private lateinit var calendarView: MaterialCalendarView
    /**
     * A copy of the opening dates that is never edited, unlike mDates, which loses each opening
     * day the user unmarks.
     */
    private val mDatesFix: MutableList<String> = mutableListOf()
    internal var disableDayColumn: List<Int> = listOf()
    internal lateinit var mDatesToDecorate: HashSet<CalendarDay>
    private val mCurrentSavedDates: MutableList<String> = mutableListOf()
    private val mCurrentDeletedDates: MutableList<String> = mutableListOf()

    companion object {
        const val TAG = "CalendarDialogFragment"
        private const val TITLE = "DIALOG_TITLE"

        fun newInstance(
            title: String?,
            dates: List<BaseDay>,
            disableDays: List<Int> = listOf(),
            listener: CalendarDialogFragmentListener,
        ): CalendarDialogFragment {
            val fragment = CalendarDialogFragment()

            fragment.mListener = listener
            // Only the title goes into the arguments Bundle. The dates and the listener live in
            // fields and are lost if the system recreates the fragment.
            fragment.mDates = with(BaseDay) { dates.toListOfString().toMutableList() }
            fragment.mDatesFix.addAll(fragment.mDates)
            fragment.disableDayColumn = disableDays
            fragment.arguments = Bundle().apply {
                putString(TITLE, title)
            }

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = arguments?.getString(TITLE) ?: ""
        // A dialog the system recreates has lost the dates and the listener that newInstance set.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        _binding = CalendarDialogBinding.inflate(requireActivity().layoutInflater)
        initCalendar()

        // The positive button passes the live added and removed lists. If no listener is set, the
        // dialog just closes.
        return AlertDialog.Builder(requireActivity())
            .setTitle(title)
            .setPositiveButton(R.string.block_dialog_fragment_positive_button.getString()) { di, _ ->
                mListener?.onCalendarDialogOkButtonClicked(mCurrentSavedDates, mCurrentDeletedDates)
                di.dismiss()
            }
            .setNegativeButton(R.string.block_dialog_fragment_negative_button.getString()) { di, _ -> di?.dismiss() }
            .setView(binding.root)
            .create()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCalendar()
    }

    // Disables the days whose day of week is listed in disableDayColumn
    private val disableDecorator: DayViewDecorator by lazy {
        object : DayViewDecorator {
            override fun decorate(view: DayViewFacade) {
                view.setDaysDisabled(true)
            }

            /**
             * Compares against Calendar.DAY_OF_WEEK, so the list holds Calendar constants from
             * Calendar.SUNDAY (1) to Calendar.SATURDAY (7).
             */
            override fun shouldDecorate(day: CalendarDay) = disableDayColumn.contains(day.calendar.get(Calendar.DAY_OF_WEEK))
        }
    }

    private val selectedDecorator: DayViewDecorator by lazy {
        object : DayViewDecorator {
            override fun decorate(view: DayViewFacade) {
                // Days in mDatesToDecorate get the red circle as their selection drawable.
                view.setSelectionDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.round_red_calendar_circle)!!)
            }

            override fun shouldDecorate(day: CalendarDay): Boolean {
                return mDatesToDecorate.contains(day)
            }
        }
    }

    private fun initCalendar() {
        val minDate = Calendar.getInstance()
        calendarView = binding.calendarView
        // Days before the current moment cannot be picked.
        calendarView.state().edit().setMinimumDate(minDate).commit()
        calendarView.setOnDateChangedListener(this)

        if (disableDayColumn.isNotEmpty())
            calendarView.addDecorator(disableDecorator)

        // Built from mDates before the decorator is added, because shouldDecorate reads this set.
        mDatesToDecorate = convertToCalendarDay(mDates)
        calendarView.addDecorator(selectedDecorator)
    }

    private fun convertToCalendarDay(dates: List<String>): HashSet<CalendarDay> {
        val calendarDays = HashSet<CalendarDay>()
        dates.forEach {
            // Each string must follow the pattern yyyy-MM-dd, and equal days collapse into one
            // entry of the HashSet.
            calendarDays.add(CalendarDay.from(it.formatToDate("yyyy-MM-dd")))
        }
        return calendarDays
    }

    override fun onDateSelected(widget: MaterialCalendarView, date: CalendarDay, selected: Boolean) {
        val dateString = date.date.formatToString("yyyy-MM-dd")

        when {
            // The tapped day is not marked yet, so it becomes an added day, which also undoes any
            // earlier removal of it.
            !mDatesToDecorate.contains(date) -> {
                mCurrentSavedDates.add(dateString)
                if (mCurrentDeletedDates.contains(dateString))
                    mCurrentDeletedDates.remove(dateString)
            }
            // A day added during this session is simply unmarked. It counts as deleted only if
            // mDatesFix, the days the dialog opened with, lists it.
            mCurrentSavedDates.contains(dateString) -> {
                mCurrentSavedDates.remove(dateString)
                if (!mCurrentDeletedDates.contains(dateString) && mDatesFix.contains(dateString))
                    mCurrentDeletedDates.add(dateString)
            }
            else -> {
                // A marked day that was not added in this session is an opening day, so it leaves
                // mDates and is recorded as removed. For an opening day D tapped three times:
                // deleted becomes [D], then saved [D] and deleted [], then saved [] and deleted
                // [D].
                if (mDates.contains(dateString)) {
                    mDates.remove(dateString)
                    mCurrentDeletedDates.add(dateString)
                }
            }
        }

        // The selected flag is not used. Marking is rebuilt from mDates plus the added days and
        // then redrawn, so the tapped day shows the state the lists now give it.
        mDatesToDecorate.clear()
        mDatesToDecorate.addAll(convertToCalendarDay(mDates))
        mDatesToDecorate.addAll(convertToCalendarDay(mCurrentSavedDates))
        calendarView.invalidateDecorators()
    }

    override fun onStart() {
        super.onStart()
        val d: Dialog? = dialog
        if (d != null) {
            // Stretches the dialog to the full screen width, while its height follows the content.
            d.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
        }
    }

    interface CalendarDialogFragmentListener {
        fun onCalendarDialogOkButtonClicked(savedDates: List<String>, deletedDays: List<String>)
    }
}
