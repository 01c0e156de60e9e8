/*
 * Shows a dialog where the user picks a start and end time for one day, and reports the day's date
 * and both times to a listener when OK is pressed. newInstance puts the title and day into the
 * arguments and the listener into a field. onCreate reads the arguments, then onCreateDialog
 * inflates the layout, caches the views, fills them and wires the time pickers. The text of the
 * two buttons is the shared state: it seeds each picker, each picker writes back to it, and OK
 * reports it.
 */
package com.bratenex.core.common.dialogs

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.bratenex.core.formatToDate
import com.bratenex.core.formatToString
import com.bratenex.core.getString as getCoreString
import com.bratenex.core.databinding.HoursIntervalDialogBinding
import com.bratenex.core.net.models.day.BaseDay
import com.bratenex.core.net.models.day.BlockedDay
import com.bratenex.core.net.models.day.ExceptionDay
import java.util.Date

class HoursIntervalDialogFragment : DialogFragment() {

    private var _binding: HoursIntervalDialogBinding? = null
    /**
     * Throws if read before onCreateDialog sets _binding.
     */
    private val binding get() = _binding!!

    /**
     * Set only when arguments exist; without them setViews throws on first access.
     */
    private lateinit var baseDay: BaseDay

    private lateinit var tvDate: TextView
    private lateinit var fromButton: Button
    private lateinit var toButton: Button

    /**
     * One pattern both parses and writes the button text, a 12-hour time with an AM/PM marker such
     * as "02:30 PM".
     */
    private val timePattern = "hh:mm a"

    interface HoursIntervalDialogFragmentListener {
        fun onIntervalSelected(date: String, from: String, to: String)
    }

    private var mListener: HoursIntervalDialogFragmentListener? = null

    private var title: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            title = it.getString(TITLE).orEmpty()
            baseDay = it.getSerializable(BASE_DAY) as BaseDay
        }
        // A dialog the system recreates has no listener, so OK would report nothing.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = HoursIntervalDialogBinding.inflate(requireActivity().layoutInflater)

        // initView must run first, because setViews and initActionsViews use the views it caches.
        initView()
        setViews()
        initActionsViews()

        return AlertDialog.Builder(requireActivity())
            .setTitle(title)
            .setPositiveButton(getCoreString(android.R.string.ok)) { dialog, _ ->
                mListener?.onIntervalSelected(
                    baseDay.date.orEmpty(),
                    fromButton.text.toString(),
                    toButton.text.toString()
                )
                dialog.dismiss()
            }.setNegativeButton(getCoreString(android.R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }.setView(binding.root).create()
    }

    private fun initView() {
        with(binding) {
            tvDate = tvDateTitle
            fromButton = startFrom
            toButton = endTo
        }
    }

    private fun setViews() {
        // Turns a year-month-day string into month name, day and year; a null or unparsable date
        // leaves the text null.
        val date = baseDay.date?.formatToDate("yyyy-MM-dd")?.formatToString("MMMM d, yyyy")
        tvDate.text = date

        // Any other BaseDay subtype keeps the button text from the layout.
        with(baseDay) {
            if (this is BlockedDay) {
                setButtonText(free_from, free_to)
            } else if (this is ExceptionDay) {
                setButtonText(work_from, work_to)
            }
        }
    }

    private fun setButtonText(from: String?, to: String?) {
        fromButton.text = from
        toButton.text = to
    }

    private fun initActionsViews() {
        fromButton.setOnClickListener {
            // If the text does not parse with timePattern, such as empty text, the click does
            // nothing.
            fromButton.text.toString().formatToDate(timePattern)?.let { date ->
                generateTimePickerDialog(date, fromButton)
            }
        }

        toButton.setOnClickListener {
            toButton.text.toString().formatToDate(timePattern)?.let { date ->
                generateTimePickerDialog(date, toButton)
            }
        }
    }

    private fun generateTimePickerDialog(date: Date, button: Button) {
        // "H" gives the 0–23 hour, so "02:30 PM" yields initHour 14 and initMin 30.
        val initHour = date.formatToString("H").toInt()
        val initMin = date.formatToString("mm").toInt()

        TimePickerDialog(
            requireContext(),
            { _, hourOfDay, minute ->
                val mHour = "$hourOfDay:$minute"
                // The picker gives plain numbers, such as 14 and 5, which are parsed and then
                // written again in timePattern, so the button shows "02:05 PM".
                val newDate = mHour.formatToDate("H:mm")

                newDate?.let {
                    button.text = newDate.formatToString(timePattern)
                }
            }, initHour, initMin, DateFormat.is24HourFormat(requireContext())
        ).show()
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so the full-width layout can be set here after the dialog
        // is created.
        dialog?.window
            ?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {

        const val TAG = "HoursIntervalDialogFragment"
        private const val TITLE = "DIALOG_TITLE"
        private const val BASE_DAY = "DIALOG_BASE_DAY"

        fun newInstance(
            title: String,
            day: BaseDay,
            listener: HoursIntervalDialogFragmentListener
        ) =
            HoursIntervalDialogFragment().apply {
                // The listener is held only in this field, not in the arguments, so a fragment
                // recreated by the system has none and closes itself in onCreate.
                this.mListener = listener
                arguments = Bundle().apply {
                    putString(TITLE, title)
                    putSerializable(BASE_DAY, day)
                }
            }
    }
}
