/*
 * Runs a four-step booking wizard for one client: pick services, pick a date, pick a time slot,
 * then review and save. The activity inflates one binding per step and hands each to a vertical
 * stepper. It forwards user input to BookAClientViewModel and redraws the screen from the view
 * model's LiveData. The stepper moves forward only when goToStep emits, not when a button is
 * pressed. Saving may first ask for calendar permissions and may show an in-app review prompt, and
 * it ends by returning RESULT_OK.
 */
package com.bratenex.booking.activity

import android.Manifest
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.bratenex.booking.R
import com.bratenex.booking.adapter.CategoryServicesAdapter
import com.bratenex.booking.adapter.HourAdapter
import com.bratenex.booking.databinding.BookAClientActivityBinding
import com.bratenex.booking.databinding.ReviewBookStepLayoutBinding
import com.bratenex.booking.databinding.SelectDateStepLayoutBinding
import com.bratenex.booking.databinding.SelectServicesStepLayoutBinding
import com.bratenex.booking.databinding.SelectTimeStepLayoutBinding
import com.bratenex.booking.viewmodel.BookAClientViewModel
import com.bratenex.core.formatToString
import com.bratenex.core.getCurrencyFormat
import com.bratenex.core.getInitials
import com.bratenex.core.getString
import com.bratenex.core.loadPicasso
import com.bratenex.core.showLongToast
import com.bratenex.core.viewBinding
import com.bratenex.core.common.dialogs.RecurringAppointmentSettingsDialog
import com.bratenex.core.customviews.verticalstepperform.VerticalStepperForm
import com.bratenex.core.customviews.verticalstepperform.VerticalStepperFormLayout
import com.bratenex.core.managers.InAppReviewManager
import com.bratenex.core.models.Hour
import com.bratenex.core.room.models.Service
import com.bratenex.core.utils.Constants.RequestCodes
import com.bratenex.core.utils.TextDrawableGenerator
import java.util.Calendar
import java.util.Date

/**
 * Acts as the stepper's content provider and as the listener for service toggles, hour picks and
 * the recurring-settings dialog, so every interaction reaches the view model through this class.
 */
class BookAClientActivity : AppCompatActivity(R.layout.book_a_client_activity),
    VerticalStepperForm, CategoryServicesAdapter.CategoryServiceAdapterListener, HourAdapter.OnHourSelectedListener,
    RecurringAppointmentSettingsDialog.RecurringAppointmentSettingsListener {

    internal val viewModel: BookAClientViewModel by viewModels()
    /**
     * Built only on first use; it cannot be dismissed by the user, so it closes only when
     * loadingState turns false.
     */
    private val loading by lazy {
        MaterialDialog(this)
            .title(R.string.loading)
            .message(R.string.please_wait)
            .cancelOnTouchOutside(false)
            .cancelable(false)
            .customView(R.layout.progress_dialog)
    }

    /**
     * These step bindings are assigned in setupLayouts; createStepContentView and the observers
     * read them, so setupLayouts must run before createStepper and setupObservers.
     */
    private lateinit var selectServiceView: SelectServicesStepLayoutBinding
    private lateinit var selectDateView: SelectDateStepLayoutBinding
    private lateinit var selectTimeSlotView: SelectTimeStepLayoutBinding
    private lateinit var reviewBookView: ReviewBookStepLayoutBinding
    private lateinit var categoryServicesAdapter: CategoryServicesAdapter
    private lateinit var hourAdapter: HourAdapter

    private val binding by viewBinding(BookAClientActivityBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        // Order matters, because the stepper and the observers read the step views created here.
        setupLayouts()
        createStepper()
        setupObservers()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Up navigation closes the screen without a result, and the item still goes on to the
        // superclass.
        if (id == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The appointment is saved whatever the user answered; the grant results are not checked.
        if (requestCode == RequestCodes.WRITE_AND_READ_CALENDAR) {
            saveAppointment()
        }
    }

    /**
     * Maps stepper indices to the step views; any index above 2 falls through to the review view.
     */
    override fun createStepContentView(stepNumber: Int): View {

        return when (stepNumber) {
            0 -> selectServiceView.root
            1 -> selectDateView.root
            2 -> selectTimeSlotView.root
            else -> reviewBookView.root
        }
    }

    override fun onStepOpening(stepNumber: Int) {

    }

    override fun sendData() {
    }

    private fun setupLayouts() {
        setupSelectServiceView()
        setupSelectDateView()
        setupSelectTimeView()
        setupReviewBookView()
    }

    private fun setupSelectServiceView() {
        // Inflating against the stepper container without attaching gives the root layout params
        // that match that parent.
        selectServiceView = SelectServicesStepLayoutBinding.inflate(
            LayoutInflater.from(this),
            binding.verticalStepperForm, false
        )

        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)


        categoryServicesAdapter = CategoryServicesAdapter(this)
        selectServiceView.categoryServicesRecyclerView.layoutManager = LinearLayoutManager(this)
        selectServiceView.categoryServicesRecyclerView.adapter = categoryServicesAdapter

        // Only starts loading unavailable days; the stepper advances later, when the view model
        // emits goToStep.
        selectServiceView.selectServiceContinueButton.setOnClickListener {
            viewModel.fetchUnavailableDays()
        }
    }

    override fun onServiceToggled(service: Service, selected: Boolean) {
        viewModel.toggleSelectedService(service, selected)
    }

    private fun setupSelectDateView() {
        val now = Date()
        // Days are compared as strings in formatToString's default format, not with Date equality.
        val today = now.formatToString()

        val currentDayViewDecorator = object : DayViewDecorator {
            override fun shouldDecorate(day: CalendarDay?): Boolean {
                day?.date?.let {
                    return it.formatToString() == today
                }
                return false
            }

            override fun decorate(view: DayViewFacade?) {
                view?.addSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.blueColor
                        )
                    )
                )
            }
        }

        selectDateView = SelectDateStepLayoutBinding.inflate(LayoutInflater.from(this))
        // Set minimum date
        val oneMonthFromNowCalendar = Calendar.getInstance()
        // The minimum date becomes the first day of the current month; for example, on the 20th,
        // every day from the 1st of the same month can be picked.
        oneMonthFromNowCalendar.set(Calendar.DAY_OF_MONTH, 1)
        selectDateView
            .calendarView
            .state()
            ?.edit()
            ?.setMinimumDate(oneMonthFromNowCalendar)
            ?.commit()

        // Stores the picked date and shows it as the step 1 subtitle, for example "05 March 2024".
        selectDateView.calendarView.setOnDateChangedListener { widget, date, selected ->
            binding.verticalStepperForm.setStepSubtitle(1, date.date.formatToString("dd MMMM yyyy"))
            viewModel.setDate(date.date)
            selectDateView.calendarView?.let {
                // When today itself is selected, its highlight is removed so the selection styling
                // shows. Otherwise it is removed and added again so it is never attached twice.
                if (date.date.formatToString() == today) {
                    // Remove the CurrentDayDecorator
                    it.removeDecorator(currentDayViewDecorator)
                } else {
                    // Remove the CurrentDayDecorator
                    it.removeDecorator(currentDayViewDecorator)
                    it.addDecorator(currentDayViewDecorator)
                }
            }
        }

        // Today is highlighted before any date is chosen.
        selectDateView.calendarView.addDecorator(currentDayViewDecorator)
    }

    private fun setupSelectTimeView() {
        selectTimeSlotView = SelectTimeStepLayoutBinding.inflate(LayoutInflater.from(this))

        hourAdapter = HourAdapter(this, true)
        // Time slots are laid out three per row.
        selectTimeSlotView.hoursRecyclerView.layoutManager = GridLayoutManager(this, 3)
        selectTimeSlotView.hoursRecyclerView.adapter = hourAdapter
    }

    private fun setupReviewBookView() {
        reviewBookView = ReviewBookStepLayoutBinding.inflate(LayoutInflater.from(this))

        // if modifying an appointment, change the button to save
        if (intent.extras != null && intent.extras!!.containsKey("idAppointment")) {
            reviewBookView.bookNow.text = R.string.save.getString()
        }

        reviewBookView.bookNow.setOnClickListener {
            // Permissions are needed only when calendar sync is on and not yet granted. If no
            // rationale is due, the request goes out at once; otherwise a dialog lets the user
            // grant or skip. Both the grant path and the skip path end in saveAppointment.
            if (viewModel.isSyncCalendarEnabled() && !viewModel.isCalendarPermissionEnabled()) {
                if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_CALENDAR) &&
                    !shouldShowRequestPermissionRationale(Manifest.permission.WRITE_CALENDAR)
                ) {
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.WRITE_CALENDAR,
                            Manifest.permission.READ_CALENDAR
                        ), RequestCodes.WRITE_AND_READ_CALENDAR
                    )
                } else {
                    MaterialDialog(this).show {
                        title(R.string.please_grant_calendar_permissions)
                        message(R.string.please_grant_calendar_permission_or_skip)
                        positiveButton(R.string.grant_permission) {
                            dismiss()
                            requestPermissions(
                                arrayOf(
                                    Manifest.permission.WRITE_CALENDAR,
                                    Manifest.permission.READ_CALENDAR
                                ), RequestCodes.WRITE_AND_READ_CALENDAR
                            )
                        }
                        negativeButton(R.string.wizard_skip_button) {
                            dismiss()
                            saveAppointment()
                        }
                    }
                }
            } else {
                saveAppointment()
            }
        }

        // Unchecking clears any stored recurrence. onCancel unchecks the box, which runs this
        // listener again with false.
        reviewBookView.checkBoxRecurringEvent.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                RecurringAppointmentSettingsDialog.newInstance(this@BookAClientActivity)
                    .show(supportFragmentManager, "RecurringAppointmentSettingsDialog")
            } else {
                viewModel.recurringData = null
            }
        }
    }

    internal fun saveAppointment() {
        // Each checked reminder adds its code in a fixed order; with reminder1 and reminder5
        // checked, the list is ["1", "5"].
        val selectedPushReminders = mutableListOf<String>()
        if (reviewBookView.reminder1.isChecked) {
            selectedPushReminders += "1"
        }
        if (reviewBookView.reminder3.isChecked) {
            selectedPushReminders += "3"
        }
        if (reviewBookView.reminder5.isChecked) {
            selectedPushReminders += "5"
        }
        if (reviewBookView.reminder10.isChecked) {
            selectedPushReminders += "10"
        }
        val isSpecialEvent = reviewBookView.checkBoxSpecialEvent.isChecked
        // The callback runs only after a successful save; its flag is the server's requestReview,
        // so both paths end in appointmentSaved.
        viewModel.saveAppointment(selectedPushReminders, isSpecialEvent, reviewBookView.notes.text.toString()) {requestReview ->
            if (requestReview) {
                // If the review flow reports that a request was sent, the view model records that
                // before the screen closes.
                InAppReviewManager.requestReview(this) { saveRequestSent ->
                    if (saveRequestSent) {
                        viewModel.saveRequestSent {
                            appointmentSaved()
                        }
                    } else {
                        appointmentSaved()
                    }
                }
            } else {
                appointmentSaved()
            }
        }
    }

    /**
     * Every successful save ends here: a toast, RESULT_OK for the caller, then finish.
     */
    internal fun appointmentSaved() {
        showLongToast(R.string.appointment_successfully.getString())
        setResult(RESULT_OK)
        finish()
    }

    private fun createStepper() {
        val titles = arrayOf(
            resources.getString(R.string.select_services),
            resources.getString(R.string.select_date),
            resources.getString(R.string.select_time),
            resources.getString(R.string.confirmation)
        )

        val subTitles = arrayOf(
            resources.getString(R.string.please_select_desired_services),
            resources.getString(R.string.please_select_a_date),
            resources.getString(R.string.please_select_an_hour),
            resources.getString(R.string.confirmation)
        )
        // With bottom navigation, the confirmation step and the default next button all off, the
        // goToStep observer is the only thing that moves the form forward.
        VerticalStepperFormLayout.Builder
            .newInstance(binding.verticalStepperForm, titles, this, this)
            .primaryColor(ContextCompat.getColor(this, R.color.colorPrimary))
            .primaryDarkColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
            .displayBottomNavigation(false)
            .stepsSubtitles(subTitles)
            .confirmationStepEnabled(false)
            .defaultNextButtonEnabled(false)
            .hideKeyboard(false)
            .init()
    }

    private fun setupObservers() {
        viewModel.loadingState.observe(this) {
            if (it) {
                loading.show()
            } else {
                loading.dismiss()
            }
        }

        viewModel.clientName.observe(this) {
            binding.name?.text = it
        }

        viewModel.servicesAmount.observe(this) { amount ->
            if (amount > 0) {
                // A non-zero total is shown before the label as "(formatted amount) Continue"; a
                // zero or negative total leaves just the label.
                selectServiceView.selectServiceContinueButton.text = String.format(
                    "(%s) %s",
                    amount.getCurrencyFormat(viewModel.currency),
                    R.string.continue_button.getString()
                )
            } else {
                selectServiceView.selectServiceContinueButton.text =
                    R.string.continue_button.getString()
            }
        }

        viewModel.selectedServicesLiveData.observe(this) { selectedServices ->

            selectServiceView.selectServiceContinueButton.isEnabled = selectedServices.isNotEmpty()
            if (selectedServices.isNotEmpty()) {
                // The count is the number of entries, not the sum of quantities. Price and
                // duration are weighted by quantity. For example, a service at 10 with qty 2 and
                // duration 30, plus one at 15 with qty 1 and duration 45, gives "2 selected
                // services (35) 105 minutes".
                binding.verticalStepperForm.setStepSubtitle(
                    0, "${selectedServices.size} ${
                        R.string.selected_services.getString().toLowerCase()
                    } (${
                        selectedServices.sumByDouble {
                            it.price * it.qty.toDouble()
                        }.getCurrencyFormat(viewModel.currency)
                    }) ${selectedServices.sumBy {
                        it.duration * it.qty
                    }} minutes"
                )
            } else {
                binding.verticalStepperForm.setStepSubtitle(
                    0, R.string.please_select_desired_services.getString()
                )
            }
        }

        viewModel.client.observe(this) {
            // Runs only when the client has a user. The initials drawable is used as the picture
            // when there is no avatar, and it is passed for both extra image arguments of
            // loadPicasso.
            it.user?.let { user ->
                val drawable =
                    TextDrawableGenerator.getTextDrawable(
                        this,
                        user.getInitials()
                    )
                if (!it.profile.avatar.isNullOrEmpty()) {
                    binding.profilePicture.loadPicasso(
                        it.profile.avatar,
                        drawable,
                        drawable
                    )
                } else {
                    binding.profilePicture.setImageDrawable(drawable)
                }
                // Prefix and number are joined with no separator.
                binding.phone?.text = String.format("%s%s", user.phone_prefix, user.phone)
            }
        }

        viewModel.serviceCategories.observe(this) {
            // The currency is read from the view model each time new categories arrive.
            categoryServicesAdapter.items = it
            categoryServicesAdapter.currency = viewModel.currency
        }

        // The toolbar title comes from the view model, which is given the launch extras.
        viewModel.getToolbar(intent.extras).observe(this) {
            supportActionBar?.title = it
        }

        viewModel.goToStep.observe(this) {
            // Each emission completes the active step and renames the step just finished. For
            // example, a value of 2 retitles step 1 to the selected-date text; other values skip
            // the rename, and the form still moves forward.
            binding.verticalStepperForm.setActiveStepAsCompleted()
            when (it) {
                1 -> binding.verticalStepperForm.setStepTitle(
                    0,
                    R.string.selected_services.getString()
                )
                2 -> binding.verticalStepperForm.setStepTitle(
                    1,
                    R.string.selected_date.getString()
                )
                3 -> binding.verticalStepperForm.setStepTitle(
                    2,
                    R.string.selected_time.getString()
                )
            }
            binding.verticalStepperForm.goToNextStep()
        }

        viewModel.dayViewDecorator.observe(this) {
            // Removing before adding keeps the decorator from being attached twice; invalidate
            // redraws the calendar with it.
            selectDateView.calendarView.removeDecorator(it)
            selectDateView.calendarView.addDecorator(it)
            selectDateView.calendarView.invalidate()
        }

        viewModel.hours.observe(this) { hours ->
            if (hours.all { it.taken }) {
                selectTimeSlotView.fullyBooked.visibility = View.VISIBLE
            } else {
                selectTimeSlotView.fullyBooked.visibility = View.GONE
            }
            hourAdapter.hours = hours
        }

        viewModel.errorMessage.observe(this) {
            showLongToast(it)
        }
    }

    override fun onHourSelected(hour: Hour) {
        // Choosing a slot only stores it and shows it as the step 2 subtitle; advancing waits for
        // goToStep.
        binding.verticalStepperForm.setStepSubtitle(2, hour.hour)
        viewModel.setHour(hour)
    }

    override fun onSave(recurringData: HashMap<String, String>) {
        // The dialog's settings are kept in the view model until the box is unchecked.
        viewModel.recurringData = recurringData
    }

    override fun onCancel() {
        reviewBookView.checkBoxRecurringEvent.isChecked = false
    }
}
