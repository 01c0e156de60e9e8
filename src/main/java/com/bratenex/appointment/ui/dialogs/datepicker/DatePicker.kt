/*
 * Dialog showing a horizontal row of quick-jump entries above a date picker. The entries are today
 * and one to eight weeks after the given date. Picking an entry reaches onDateSelected through the
 * adapter, and picking a day in the picker reaches the date-change callback. Both paths pass a
 * Calendar to the listener and dismiss the dialog. Only newInstance sets the date and the
 * listener, as plain fields.
 */
package com.bratenex.appointment.ui.dialogs.datepicker

import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratenex.appointment.R
import com.bratenex.appointment.adapters.CalendarJump
import com.bratenex.appointment.adapters.CalendarJumpAdapter
import com.bratenex.appointment.databinding.DatePickerDialogBinding
import com.bratenex.core.viewBinding
import java.util.Calendar
import java.util.Date

class DatePicker : DialogFragment(R.layout.date_picker_dialog), CalendarJumpAdapter.CalendarJumpAdapterListener {

  interface DatePickerDialogListener{
      fun onDateSelected(calendar: Calendar)
  }

    private var datePickerDialogListener: DatePickerDialogListener? = null
    /**
     * The adapter gets this dialog as its listener, so a tapped entry lands in onDateSelected
     * below.
     */
    private val calendarJumpAdapter = CalendarJumpAdapter(this)
    private var date : Date? = null
    private val binding by viewBinding(DatePickerDialogBinding::bind)


    companion object {
        const val TAG = "DatePickerTAG"

        fun newInstance(date: Date, datePickerDialogListener: DatePickerDialogListener ): DatePicker {
            val dialog = DatePicker()
            dialog.date = date
            dialog.datePickerDialogListener = datePickerDialogListener
            return dialog
        }
    }


    /**
     * The window is sized here because the dialog exists by onStart, so the dialog wraps its
     * content.
     */
    override fun onStart() {
        super.onStart()
        dialog?.setCancelable(true)
        dialog?.window?.setLayout(WRAP_CONTENT, WRAP_CONTENT)

    }




    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false)
        binding.recyclerView.adapter= this.calendarJumpAdapter
        val  calendarJumpList = ArrayList<CalendarJump>()
        val title = resources.getString(R.string.today)
        // Uses the current moment, not the given date.
        calendarJumpList.add(CalendarJump(title, Calendar.getInstance()))
        // Quick jumps of one to eight weeks ahead of the shown date
        for (i in 1 until 9) {
            val calendar = Calendar.getInstance()
            val d = date
            // Falls back to now when no date was given. For example, a date of 3 March with i = 2
            // gives 17 March.
            calendar.time = d ?: Date()
            calendar.add(Calendar.WEEK_OF_MONTH, i)
            // Gives labels such as "+3 w".
            val weekTitle = "+$i w"
            calendarJumpList.add(CalendarJump(weekTitle, calendar))

        }
        calendarJumpAdapter.items = calendarJumpList
        // With a null date, the picker stays on its default day with no change callback, so only
        // the jump entries can report a choice.
        date?.let {
            val calendar = Calendar.getInstance()
            calendar.time = it
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            // Months are zero-based here. The callback fires on every day change, so a single tap
            // selects and closes. The reused calendar keeps the time of day of the original date.
            binding.datePicker.init(year, month, day) { _, year, monthOfYear, dayOfMonth ->
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, monthOfYear)
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                datePickerDialogListener?.onDateSelected(calendar)
                dialog?.dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so the title bar is dropped.
        setStyle(STYLE_NO_TITLE, R.style.Dialog)
    }

    /**
     * Forwards the tapped entry's calendar unchanged, then closes the dialog.
     */
    override fun onDateSelected(calendar: Calendar) {
        datePickerDialogListener?.onDateSelected(calendar)
        dialog?.dismiss()
    }
}
