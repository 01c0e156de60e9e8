/*
 * Collects custom recurrence settings for an appointment in a non-cancelable dialog and reports
 * them to a listener as a string map. onCreateDialog inflates the binding, fills the form with
 * defaults through setupView and wires Done and Cancel. Done hides the keyboard, runs
 * validateData, and only when that passes sends createDataSend's map to onSave and closes. The two
 * end modes, after a number of occurrences or on a date, are kept exclusive by the radio clicks,
 * and enableDisable enables and dims the matching fields. Every helper reads binding, so
 * onCreateDialog must run before any of them.
 */
package com.bratenex.core.common.dialogs

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.bratenex.core.R
import com.bratenex.core.databinding.RecurringAppointmentsSettingsDialogBinding
import com.bratenex.core.formatToDate
import com.bratenex.core.formatToString
import com.bratenex.core.getString as getAppString
import com.bratenex.core.showToast
import java.util.Calendar

class RecurringAppointmentSettingsDialog : DialogFragment() {
    companion object {
        const val TAG = "RecurringAppointmentSettingsDialog"

        fun newInstance(recurringAppointmentSettingsListener: RecurringAppointmentSettingsListener): RecurringAppointmentSettingsDialog {
            val dialog = RecurringAppointmentSettingsDialog()
            // The listener is held only on this instance, so a dialog the system recreates has
            // none and closes itself in onCreate; the host's checked box opens a fresh one.
            dialog.recurringAppointmentSettingsListener = recurringAppointmentSettingsListener
            return dialog
        }
    }

    /**
     * Set only through newInstance; null after the system recreates the fragment, in which case
     * both callbacks are skipped.
     */
    private var recurringAppointmentSettingsListener: RecurringAppointmentSettingsListener? = null
    /**
     * Assigned in onCreateDialog before setupView runs; any earlier access throws.
     */
    private lateinit var binding: RecurringAppointmentsSettingsDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog)
        // Without a listener, Done and Cancel would report nothing.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and outside taps do not close the dialog, so it closes only through Done,
        // Cancel or the dismiss in onCreate.
        isCancelable = false
        binding = RecurringAppointmentsSettingsDialogBinding.inflate(layoutInflater)
        setupView()
        val builder = AlertDialog.Builder(requireContext())
                .setTitle(getAppString(R.string.custom_recurrence))
                .setPositiveButton(getAppString(R.string.done_text), null)
                .setNegativeButton(getAppString(R.string.cancel_text)) { dialog, which ->
                    recurringAppointmentSettingsListener?.onCancel()
                    dialog.dismiss()
                }
                .setView(binding.root)
        // The buttons exist only once the dialog is shown, so the Done handler is attached in the
        // show listener instead of the builder.
        val dialog = builder.create()
        dialog.setOnShowListener {
            // Replacing the button's own click handler keeps the dialog from closing on its own,
            // so it stays open when validation fails.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                hideKeyboardFrom()
                if (this.validateData()) {
                    // Invalid input shows a toast from validateData, and the dialog stays open.
                    recurringAppointmentSettingsListener?.onSave(createDataSend())
                    dialog.dismiss()
                }
            }
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart, after the window exists, to stretch the dialog to full width.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    private fun setupView() {
        // Resets the form to the occurrences mode: occurrence field enabled and opaque, date field
        // disabled and dimmed.
        enableDisable(1.0f, true)

        // Read once here, so the date picker always opens at the day setupView ran, not at the
        // last picked date.
        val calendar = Calendar.getInstance()

        binding.rbAfter.isChecked = true
        binding.ietRepeatInterval.setText("1")

        val adapter: ArrayAdapter<CharSequence>? = context?.let {
            ArrayAdapter.createFromResource(
                    it,
                    R.array.recurring_types, android.R.layout.simple_spinner_item
            )
        }

        adapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)


        binding.recurringSpinner.adapter = adapter
        binding.recurringSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Default occurrence count for the first two recurrence types
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Positions past 1 leave the occurrence count as it is.
                when (position) {
                    0 -> {
                        binding.etOccurrences.setText("12")
                    }
                    1 -> {
                        binding.etOccurrences.setText("1")
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }

        // Each option unchecks the other, so at most one end mode is checked at a time.
        binding.rbOn.setOnClickListener {
            binding.rbAfter.isChecked = false
            enableDisable(0.4f, false)
        }

        binding.rbAfter.setOnClickListener {
            binding.rbOn.isChecked = false
            enableDisable(1.0f, true)
        }

        binding.tvDate.setOnClickListener {
            context?.let { cntxt ->
                DatePickerDialog(cntxt, DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                    val selectedDate = Calendar.getInstance()
                    // The picker's month is zero-based like Calendar's, so it is passed through
                    // unchanged.
                    selectedDate.set(year, month, dayOfMonth)

                    binding.tvDate?.let {
                        it.text = formatToString(selectedDate.time, "MMM d, yyyy")
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
            }
        }
    }

    private fun validateData(): Boolean {
        // Only emptiness is checked, so a value such as "0" passes; the checks stop at the first
        // failure, so one click shows at most one toast.
        if (binding.ietRepeatInterval.text.isNullOrEmpty()) {
            showToast(getAppString(R.string.recurrence_recurrence_number_error))
            return false
        }

        if (binding.rbOn.isChecked) {
            // The date field still shows its placeholder text when no date was picked
            if (binding.tvDate.text.toString().contains("Select date")) {
                showToast(getAppString(R.string.recurrence_select_date_error))
                return false
            }
        }

        if (binding.rbAfter.isChecked) {
            if (binding.etOccurrences.text?.isEmpty() == true) {
                showToast(getAppString(R.string.recurrence_select_occurrences))
                return false
            }
        }

        return true
    }

    private fun createDataSend(): HashMap<String, String> {
        val hashMap = hashMapOf<String, String>()

        hashMap["recurring"] = "1"
        hashMap["repeat_every"] = binding.ietRepeatInterval.text.toString()
        // Sends the label text of the chosen entry from recurring_types, not its position.
        hashMap["repeat_period"] = binding.recurringSpinner.selectedItem.toString()

        if (binding.rbOn != null && binding.rbOn.isChecked) {
            // Parses the shown "MMM d, yyyy" label and rewrites it as "yyyy-MM-dd"; if parsing
            // yields null, end_date is left out of the map.
            val dateString = formatToDate(binding.tvDate?.text.toString(), "MMM d, yyyy")?.let {
                formatToString(it, "yyyy-MM-dd")
            }

            dateString?.let {
                hashMap["end_date"] = it
            }
        } else {
            // In the occurrences mode the map carries repeat_times instead of end_date.
            hashMap["repeat_times"] = "${binding.etOccurrences?.text}"
        }

        return hashMap
    }

    private fun hideKeyboardFrom() {
        // Uses the root view's window token, so it runs on every Done click, whether or not the
        // input then passes.
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (imm != null)
            imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    /**
     * value is the alpha of the occurrence row; date true enables occurrences and dims the date to
     * 0.4, while (0.4f, false) dims occurrences and enables the date at full opacity.
     */
    private fun enableDisable(value: Float, date: Boolean) {
        binding.etOccurrences?.alpha = value
        binding.tvOccurrences?.alpha = value

        binding.tvDate?.alpha = if (date) 0.4f else 1.0f
        binding.etOccurrences?.isEnabled = date
        binding.tvDate?.isEnabled = !date
    }

    /**
     * onSave receives the map from createDataSend; onCancel fires only from the Cancel button.
     */
    interface RecurringAppointmentSettingsListener {
        fun onSave(recurringData: HashMap<String, String>)
        fun onCancel()
    }
}
