/*
 * Opens a system time picker preset to the hour and minute of a given Date. When the user
 * confirms, it passes the chosen time, the picker kind and selectedItem to a listener.
 * onCreateDialog derives the start time and picks 12- or 24-hour display from the device setting,
 * and onTimeSet forwards the result.
 */
package com.bratenex.worksettings.ui

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import com.bratenex.core.formatToString
import java.util.Date

// The defaults are for the system's recreation only; such a picker closes itself in onCreate.
class TimePickerFragment(
    private val timePickerEnum: TimePickerEnum = TimePickerEnum.START,
    private val selectedItem: Int = 0,
    private val data: Date = Date(),
    private val listener: TimePickerListener? = null,
) : DialogFragment(), TimePickerDialog.OnTimeSetListener {

    /**
     * Each picker kind carries its own tag string, so four kinds map to four distinct tags.
     */
    enum class TimePickerEnum(val tag: String) {
        START("startTimePicker"),
        END("endTimePicker"),
        START_BLOCK("startBlockTimePicker"),
        END_BLOCK("endBlockTimePicker")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The hour is read with pattern H (0–23) and minutes with mm, so 09:05 yields "9" and
        // "05", which toInt turns into 9 and 5.
        val hour = formatToString(data, "H").toInt()
        val minute = formatToString(data, "mm").toInt()
        return TimePickerDialog(activity, this, hour, minute, DateFormat.is24HourFormat(activity))
    }

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        // A listener left at its null default drops the chosen time silently.
        this.listener?.updateTime(hourOfDay, minute, this.timePickerEnum, selectedItem)
    }

    interface TimePickerListener {
        fun updateTime(hourOfDay: Int, minute: Int, pickerId: TimePickerEnum, selectedItem: Int)
    }
}
