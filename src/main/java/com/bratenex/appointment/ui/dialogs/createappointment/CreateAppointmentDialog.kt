/*
 * Collects an appointment's date, time, client, services, note, duration, recurrence and reminders
 * in a dialog, then asks the view model to create it. `newInstance` stores the start date,
 * listener and optional details in plain fields. `onViewCreated` wires the click handlers,
 * subscribes the observers, and only then pushes those stored values into the view model, so the
 * first emissions are rendered. Child dialogs report back through the listener interfaces this
 * class implements, and each callback forwards to the view model, whose observers redraw the form.
 * A save first passes a calendar-permission check, then gathers the checked reminders; when
 * `appointmentSaved` emits true, the listener is told and the dialog closes.
 */
package com.bratenex.appointment.ui.dialogs.createappointment

import android.Manifest
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.tabs.TabLayout
import com.bratenex.appointment.R
import com.bratenex.appointment.databinding.CreateAppointmentDialogFragmentBinding
import com.bratenex.appointment.getFormattedDate
import com.bratenex.appointment.getFormattedTime
import com.bratenex.appointment.ui.dialogs.selectclient.SelectClientDialog
import com.bratenex.appointment.ui.dialogs.selectclient.SelectClientDialogListener
import com.bratenex.appointment.ui.dialogs.selectservice.SelectServiceDialog
import com.bratenex.appointment.ui.dialogs.selectservice.SelectServiceDialogListener
import com.bratenex.core.common.dialogs.RecurringAppointmentSettingsDialog
import com.bratenex.core.common.dialogs.RecurringAppointmentSettingsDialog.RecurringAppointmentSettingsListener
import com.bratenex.core.getDp
import com.bratenex.core.models.AppointmentDetailsModel
import com.bratenex.core.room.models.Client
import com.bratenex.core.room.models.Service
import com.bratenex.core.showToast
import com.bratenex.core.ui.AddNoteDialog
import com.bratenex.core.ui.AddNoteDialogListener
import com.bratenex.core.utils.Constants
import com.bratenex.core.viewBinding
import java.util.Calendar
import java.util.Date

/**
 * Acts as the callback target for the client, service, note and recurrence dialogs it opens,
 * passing itself to each child's `newInstance`.
 */
class CreateAppointmentDialog : DialogFragment(R.layout.create_appointment_dialog_fragment), LifecycleOwner,
    SelectClientDialogListener, SelectServiceDialogListener, AddNoteDialogListener,
    RecurringAppointmentSettingsListener {

    private val viewModel: CreateAppointmentDialogViewModel by viewModels()
    private val binding: CreateAppointmentDialogFragmentBinding by viewBinding(CreateAppointmentDialogFragmentBinding::bind)

    private var createAppointmentListener: CreateAppointmentListener? = null
    /**
     * Kept equal to the view model's date by the date observer, and edited in place by the
     * pickers. Picking a day keeps the stored time: with 14:30 stored, choosing the 5th sets only
     * year, month and day, and the new `Date` still reads 14:30.
     */
    private val calendar = Calendar.getInstance()
    /**
     * Set only through `newInstance`, not through fragment arguments, so it holds only for the
     * instance that method built.
     */
    private var date: Date? = null
    private var appointmentDetailsModel: AppointmentDetailsModel? = null
    /**
     * True from a recreated view until the first `appointmentType` emission, which reads it and
     * clears it.
     */
    private var restoringViewState = false


    /**
     * Adds and commits the dialog by hand. An `IllegalStateException` from `commit`, such as one
     * thrown after the host state is saved, is logged and the dialog is simply not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val fragmentTransaction = manager.beginTransaction()
            fragmentTransaction.add(this, tag)
            fragmentTransaction.commit()

        } catch (ex: IllegalStateException) {
            Log.d(TAG, "Exception", ex)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before `setupObservers`, because the first `appointmentType` emission reads
        // it.
        restoringViewState = savedInstanceState != null

        setupClientEvents()
        setupObservers()
        // Runs after the observers are registered, so the incoming date reaches `calendar` and the
        // date and time labels. The pickers pass true as the second argument instead.
        date?.let {
            viewModel.setDate(it, false)
        }

        appointmentDetailsModel?.let {
            viewModel.setAppointmentDetails(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog)
    }

    override fun onStart() {
        super.onStart()
        // Sizes the dialog window to the full screen width and to its content's height.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun setupClientEvents() {

        binding.cancel.setOnClickListener {
            dialog?.dismiss()
        }

        binding.dateTextView?.setOnClickListener {

            context?.let {
                // `monthOfYear` is zero-based just like `Calendar.MONTH`, so it is copied
                // unchanged: picking March gives 2. The picker opens on the date held in
                // `calendar`.
                val datePicker = DatePickerDialog(
                    it,
                    { _, year, monthOfYear, dayOfMonth ->

                        calendar.set(Calendar.YEAR, year)
                        calendar.set(Calendar.MONTH, monthOfYear)
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

                        // The view model's date observer then writes this value back into
                        // `calendar` and refreshes both labels.
                        viewModel.setDate(calendar.time, true)
                    },
                    calendar[Calendar.YEAR],
                    calendar[Calendar.MONTH],
                    calendar[Calendar.DAY_OF_MONTH]
                )

                datePicker.show()
            }
        }

        binding.timeTextView?.setOnClickListener {
            context?.let {
                // The final `false` makes the picker use a 12-hour clock. The picker opens on the
                // hour and minute held in `calendar`.
                val timePicker = TimePickerDialog(
                    it,
                    { _, hour, minute ->
                        calendar.set(Calendar.HOUR_OF_DAY, hour)
                        calendar.set(Calendar.MINUTE, minute)

                        viewModel.setDate(calendar.time, true)
                    },
                    calendar[Calendar.HOUR_OF_DAY],
                    calendar[Calendar.MINUTE],
                    false
                )

                timePicker.show()
            }
        }

        binding.clientContainer?.setOnClickListener {
            // Any earlier dialog with the same tag is removed first, and the transaction is put on
            // the back stack. `show(ft, tag)` adds the dialog and commits the transaction. If
            // `fragmentManager` is null, nothing opens.
            val dialog = SelectClientDialog.newInstance(this)
            val ft: FragmentTransaction? = fragmentManager?.beginTransaction()
            val prev = fragmentManager?.findFragmentByTag("SelectClientDialog")
            if (prev != null && ft != null) {
                ft.remove(prev)
            }
            if (ft != null) {
                ft.addToBackStack(null)
            }
            if (ft != null) {
                dialog.show(ft, "SelectClientDialog")
            }
        }

        binding.serviceContainer?.setOnClickListener {
            // Passes a mutable copy of the services already chosen, so the picker starts from the
            // current selection.
            val dialog = SelectServiceDialog.newInstance(this, viewModel.getSelectedServices().toMutableList())
            val ft: FragmentTransaction? = fragmentManager?.beginTransaction()
            val prev = fragmentManager?.findFragmentByTag("SelectServiceDialog")
            if (prev != null && ft != null) {
                ft.remove(prev)
            }
            if (ft != null) {
                ft.addToBackStack(null)
            }
            if (ft != null) {
                dialog.show(ft, "SelectServiceDialog")
            }
        }

        binding.noteContainer?.setOnClickListener {
            // Hands the current note text to the note dialog as its starting value.
            val dialog = AddNoteDialog.newInstance(this, viewModel.notes.value)
            val ft: FragmentTransaction? = fragmentManager?.beginTransaction()
            val prev = fragmentManager?.findFragmentByTag("AddNoteDialog")
            if (prev != null && ft != null) {
                ft.remove(prev)
            }
            if (ft != null) {
                ft.addToBackStack(null)
            }
            if (ft != null) {
                dialog.show(ft, "AddNoteDialog")
            }
        }

        // This also fires when the box is changed from code. When `onCancel` unchecks the box, the
        // else branch clears the recurring data. Checking the box opens the settings dialog, whose
        // `onSave` or `onCancel` answers back.
        binding.checkBoxRecurringEvent.setOnCheckedChangeListener { _, isChecked ->
            val dialog = RecurringAppointmentSettingsDialog.newInstance(this)
            if (isChecked) {
                val ft: FragmentTransaction? = fragmentManager?.beginTransaction()
                val prev = fragmentManager?.findFragmentByTag("RecurringAppointmentSettingsDialog")
                if (prev != null && ft != null) {
                    ft.remove(prev)
                }
                if (ft != null) {
                    ft.addToBackStack(null)
                }
                if (ft != null) {
                    dialog.show(ft, "RecurringAppointmentSettingsDialog")
                }
            } else {
                viewModel.setRecurringData(null)
            }
        }

        binding.addDuration?.setOnClickListener {
            viewModel.addDuration()
        }

        binding.removeDuration?.setOnClickListener {
            viewModel.removeDuration()
        }

        binding.save?.setOnClickListener {
            // If calendar sync is on but permission is missing, the user gets either an
            // explanation with a Grant or Skip choice, or a direct permission request. Every path
            // except the explanation dialog's Grant ends in `saveAppointment`, either here or in
            // `onRequestPermissionsResult`. Grant also ends there, through the permission request.
            if (viewModel.isSyncCalendarEnabled() && !viewModel.isCalendarPermissionEnabled()) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CALENDAR) || shouldShowRequestPermissionRationale(
                        Manifest.permission.WRITE_CALENDAR
                    )
                ) {
                    MaterialDialog(requireContext())
                        .title(R.string.please_grant_calendar_permissions)
                        .message(R.string.please_grant_calendar_permission_or_skip)
                        .positiveButton(R.string.grant_permission) {
                            it.dismiss()

                            requestPermissions(
                                arrayOf(
                                    Manifest.permission.WRITE_CALENDAR,
                                    Manifest.permission.READ_CALENDAR
                                ),
                                REQUEST_CODE_GRANT_CALENDAR_PERMISSION
                            )
                        }
                        .negativeButton(R.string.wizard_skip_button) {
                            it.dismiss()
                            saveAppointment()
                        }
                        .show()
                } else {
                    requestPermissions(
                        arrayOf(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR),
                        REQUEST_CODE_GRANT_CALENDAR_PERMISSION
                    )
                }
            } else {
                saveAppointment()
            }
        }

        // Runs the same flow as `save`. Both bindings are nullable, and whichever button is
        // present and clicked starts the save.
        binding.saveButton?.setOnClickListener {
            if (viewModel.isSyncCalendarEnabled() && !viewModel.isCalendarPermissionEnabled()) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CALENDAR) || shouldShowRequestPermissionRationale(
                        Manifest.permission.WRITE_CALENDAR
                    )
                ) {
                    MaterialDialog(requireContext())
                        .title(R.string.please_grant_calendar_permissions)
                        .message(R.string.please_grant_calendar_permission_or_skip)
                        .positiveButton(R.string.grant_permission) {
                            it.dismiss()

                            requestPermissions(
                                arrayOf(
                                    Manifest.permission.WRITE_CALENDAR,
                                    Manifest.permission.READ_CALENDAR
                                ),
                                REQUEST_CODE_GRANT_CALENDAR_PERMISSION
                            )
                        }
                        .negativeButton(R.string.wizard_skip_button) {
                            it.dismiss()
                            saveAppointment()
                        }
                        .show()
                } else {
                    requestPermissions(
                        arrayOf(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR),
                        REQUEST_CODE_GRANT_CALENDAR_PERMISSION
                    )
                }
            } else {
                saveAppointment()
            }
        }

        binding.tabLayout?.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tab position 0 means a client appointment. Any other position, or a null tab,
                // means a personal one.
                viewModel.setAppointmentType(if (tab?.position == 0) Constants.AppointmentType.CLIENT else Constants.AppointmentType.PERSONAL)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    private fun saveAppointment() {
        // Reminder values are added in the fixed order 1, 3, 5, 10. With reminder1 and reminder10
        // checked the list is ["1", "10"]; with none checked, it is empty.
        val reminderSettings = mutableListOf<String>()

        if (binding.reminder1.isChecked) {
            reminderSettings.add("1")
        }

        if (binding.reminder3.isChecked) {
            reminderSettings.add("3")
        }

        if (binding.reminder5.isChecked) {
            reminderSettings.add("5")
        }

        if (binding.reminder10.isChecked) {
            reminderSettings.add("10")
        }

        viewModel.attemptToCreateAppointment(reminderSettings)
    }

    /**
     * Any result for `REQUEST_CODE_GRANT_CALENDAR_PERMISSION` leads to a save. `grantResults` is
     * not read.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Saves whether the permission was granted or denied, with the checked reminders.
        if (requestCode == REQUEST_CODE_GRANT_CALENDAR_PERMISSION) {
            saveAppointment()
        }
    }

    private fun setupObservers() {

        viewModel.date.observe(this) {
            // Keeps the pickers opening on the view model's current date and time.
            calendar.time = it

            binding.dateTextView?.text = it.getFormattedDate()
            binding.timeTextView?.text = it.getFormattedTime()
        }

        viewModel.client.observe(this) {
            // The edit icon is drawn as a 16 dp square, tinted black, and set whether or not a
            // client is present. Only the label changes: "first last" for a client, or the
            // add-client prompt when null.
            val photo =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_edit)?.toBitmap()
            val drawable = photo?.let {
                BitmapDrawable(
                    resources,
                    Bitmap.createScaledBitmap(it, 16.getDp(), 16.getDp(), true)
                )
            }

            drawable?.setTint(Color.BLACK)

            binding.addClient?.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            binding.addClient?.text =
                if (it != null) String.format("%s %s", it.first_name, it.last_name) else com.bratenex.core.getString(R.string.add_client)
        }

        viewModel.totalCost.observe(this) {
            binding.serviceCost?.text = it
        }

        viewModel.services.observe(this) {
            // An empty list shows the add icon and the add-service prompt. Otherwise the edit icon
            // is shown, and the services are joined: quantities 2 and 1 for Cut and Wash give "2x
            // Cut; 1x Wash".
            if (it.isEmpty()) {
                context?.let { context ->
                    binding.addService?.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, R.drawable.ic_add_black_16dp),
                        null,
                        null,
                        null
                    )
                }

                binding.addService?.text = resources.getString(R.string.add_service)
            } else {
                val photo =
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_edit)?.toBitmap()
                val drawable = photo?.let {
                    BitmapDrawable(
                        resources,
                        Bitmap.createScaledBitmap(it, 16.getDp(), 16.getDp(), true)
                    )
                }

                drawable?.setTint(Color.BLACK)

                binding.addService?.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)

                binding.addService?.text = it.joinToString("; ") { service -> "${service.qty}x ${service.name}" }
            }
        }

        viewModel.duration.observe(this) {
            // A duration of 45 shows as "45 min".
            binding.duration.text = String.format("%d min", it)
        }

        viewModel.notes.observe(this) {
            // Both null and empty notes show the placeholder prompt.
            if (it.isNullOrEmpty()) {
                binding.note.text = resources.getString(R.string.enter_notes)
            } else {
                binding.note.text = it
            }
        }

        viewModel.errorMessage.observe(this) {
            showToast(it)
        }

        viewModel.appointmentSaved.observe(this) {
            // False emissions are ignored. On true, the listener gets the current date value,
            // which may be null, and then the dialog closes.
            if (it) {
                createAppointmentListener?.onAppointmentSaved(viewModel.date.value)
                dialog?.dismiss()
            }
        }

        viewModel.loading.observe(this) {
            // While loading, the form is hidden and the loading view is shown; afterwards they
            // swap back.
            if (it) {
                binding.parentLayout?.visibility = View.GONE
                binding.loadingContainer?.visibility = View.VISIBLE
            } else {
                binding.loadingContainer?.visibility = View.GONE
                binding.parentLayout?.visibility = View.VISIBLE
            }
        }

        viewModel.appointmentType.observe(this) { type->
            // After recreation the restored reminder checkboxes are kept.
            val reminders = listOf(binding.reminder1, binding.reminder3, binding.reminder5, binding.reminder10)
            // `enable` resets every reminder, so the states restored after recreation are read
            // first and put back afterwards. Clearing the flag lets later tab switches reset the
            // reminders as normal.
            val restored = if (restoringViewState) reminders.map { it.isChecked } else null
            restoringViewState = false
            if (type == Constants.AppointmentType.PERSONAL) {
                enable(true)
            } else {
                enable(false)
            }
            restored?.forEachIndexed { index, checked -> reminders[index].isChecked = checked }
        }
    }

    /**
     * `true` sets up a personal appointment: it shows the description, hides cost, service and
     * client, and empties the client and services. `false` shows those sections and clears the
     * notes. Reminders then reset, so only reminder1 is checked for a client appointment and none
     * for a personal one.
     */
    private fun enable(value: Boolean) {
        binding.personalDescriptionContainer?.visibility = if (value) View.VISIBLE else View.GONE

        binding.serviceCostContainer?.visibility = if (value) View.GONE else View.VISIBLE
        binding.serviceContainer?.visibility = if (value) View.GONE else View.VISIBLE
        binding.clientContainer?.visibility = if (value) View.GONE else View.VISIBLE

        if (value) {
            viewModel.setClient(null)
            viewModel.setServices(ArrayList())
        } else {
            viewModel.setNotes(null)
        }

        binding.reminder1.isChecked = !value
        binding.reminder3.isChecked = false
        binding.reminder5.isChecked = false
        binding.reminder10.isChecked = false
    }

    /**
     * The callbacks from the child dialogs pass their results straight to the view model, and the
     * observers above then update the view.
     */
    override fun onClientSelected(client: Client) {
        viewModel.setClient(client)
    }

    override fun setServices(selectedServices: List<Service>) {
        viewModel.setServices(selectedServices)
    }

    override fun onSaveNote(notes: String?) {
        viewModel.setNotes(notes)
    }

    override fun onSave(recurringData: HashMap<String, String>) {
        viewModel.setRecurringData(recurringData)
    }

    /**
     * Called when the recurrence settings dialog is cancelled. Unchecking the box fires its change
     * listener, which sets the recurring data to null.
     */
    override fun onCancel() {
        binding.checkBoxRecurringEvent?.isChecked = false
    }

    companion object {
        const val TAG = "CreateAppointmentDialog"
        /**
         * Matched in `onRequestPermissionsResult` to tell this fragment's calendar permission
         * request apart from others.
         */
        private const val REQUEST_CODE_GRANT_CALENDAR_PERMISSION = 298

        /**
         * The listener, date and details are assigned directly to the new instance. The date and
         * details reach the view model only when `onViewCreated` runs.
         */
        fun newInstance(date: Date, createAppointmentListener: CreateAppointmentListener, appointmentDetailsModel: AppointmentDetailsModel?): CreateAppointmentDialog {
            val dialog = CreateAppointmentDialog()

            dialog.createAppointmentListener = createAppointmentListener
            dialog.date = date
            dialog.appointmentDetailsModel = appointmentDetailsModel
            return dialog
        }
    }
}
