/*
 * Drives a multi-step flow for booking, or rescheduling, an appointment with a stylist. getToolbar
 * reads the launch extras and starts loading the stylist's profile, policy, services and settings.
 * The user then picks services, a day and an hour, and reviews fees when a policy exists, before
 * saveAppointment sends the request. Selected services drive totals, policy fees and the summed
 * duration that fetchUnavailableDays and setDate send to the appointments repository. Results
 * reach the UI through LiveData fields, and pushStep and popStep track navigation in step and
 * totalSteps. stylistInformation is lateinit, so it must be loaded before any fee, date or step
 * method that reads it runs.
 */
package com.bratenex.booking.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.bratenex.booking.di.DaggerBookingComponent
import com.bratenex.core.App
import com.bratenex.core.formatToDate
import com.bratenex.core.formatToString
import com.bratenex.core.getDatesBetween
import com.bratenex.core.getString
import com.bratenex.core.datalayer.AppointmentsRepo
import com.bratenex.core.datalayer.PaymentsRepo
import com.bratenex.core.datalayer.UserRepo
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.enumeration.PaymentProcessor
import com.bratenex.core.managers.PaymentFlowManager
import com.bratenex.core.models.Hour
import com.bratenex.core.models.RescheduleSelectedServices
import com.bratenex.core.models.ServiceNew
import com.bratenex.core.net.models.GetStylistInformation
import com.bratenex.core.net.models.Policy
import com.bratenex.core.net.models.SaveAppointment
import com.bratenex.core.net.models.Stylist
import com.bratenex.core.net.models.hasPolicy
import com.bratenex.core.room.models.Service
import com.bratenex.core.utils.DateUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import java.util.Currency
import java.util.Date
import javax.inject.Inject
import khronos.Dates
import kotlinx.coroutines.async

class BookAStylistViewModel : ViewModel() {

    /**
     * Set only by fetchStylistDetails; the fee, date, save and step methods read it without
     * checking, while isTodayDisabled checks isInitialized first.
     */
    lateinit var stylistInformation: GetStylistInformation
    /**
     * Comes from the launch extras and only picks the first value of totalSteps; the fetched
     * policy later decides the real step count.
     */
    var hasPolicy = false
        private set

    val totalSteps = MutableLiveData(3)
    /**
     * Current step index, starting at 0; pushStep and popStep skip some values depending on the
     * policy, so it is not a simple counter.
     */
    private val step = MutableLiveData(0)

    private val toolbarTitle = MutableLiveData<String>()
    /**
     * Appointment being rescheduled; 0 means a new booking, and any value above 0 is sent as the
     * appointment id to the availability calls and the save request.
     */
    private var id = 0
    private var idStylist = 0
    private var name: String? = null
    /**
     * Deposit already paid on the appointment being rescheduled, subtracted from the deposit due
     * in getDepositToPay.
     */
    private var depositPaid = 0.0
    private var recurringData: HashMap<String, String>? = null
    private var extraRescheduleFee = 0.0
    private var intervalDate: String? = null
    private var fromInterval: String? = null
    private val selectedServices = mutableListOf<Service>()
    /**
     * Pairs of service id and quantity from the reschedule extras, matched against the fetched
     * services to restore the earlier selection.
     */
    private val preselectedServices = mutableListOf<Pair<Int, Int>>()
    /**
     * One request object is kept for the life of the view model, and saveAppointment overwrites
     * its fields on each call.
     */
    private val saveAppointment = SaveAppointment()
    var paymentEnabled = false

    val stylistName = MutableLiveData<String>()
    val loadingState = MutableLiveData<Boolean>()
    val policy = MutableLiveData<Policy>()
    val stylist = MutableLiveData<Stylist?>()
    val serviceCategories = MutableLiveData<List<Any>>()
    val servicesAmount = MutableLiveData<Double>()
    val selectedServicesLiveData = MutableLiveData<List<Service>>()
    private val goToStep = MutableLiveData<Int>()
    val dayViewDecorator = MutableLiveData<DayViewDecorator>()
    val hours = MutableLiveData<List<Hour>>()
    val appointmentSaved = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()
    var currency: Currency = Currency.getInstance("USD")
    var displayPrice = MutableLiveData<Boolean>()
    val cancellationFee = MutableLiveData<Double>()
    val depositFee = MutableLiveData<Double>()
    val rescheduleFeeToBePaid = MutableLiveData<Double>()
    val noShowFee = MutableLiveData<Double>()
    val rescheduleFee = MutableLiveData<Double>()
    val selectedDate = MutableLiveData<Date>()
    val selectedHour = MutableLiveData<Hour>()

    val onBookingClick = MutableLiveData<Boolean>()

    /**
     * Earliest bookable moment; it starts at the time of construction and is moved forward by
     * hours_limit hours once the stylist details arrive.
     */
    private var startingDate = Date()
    /**
     * Parsed with the pattern "hh:mm aa", so a value from busines_hour_to must use the same
     * 12-hour format.
     */
    private var endSchedule = "06:00 PM"
    var paymentProcessor: PaymentProcessor = PaymentProcessor.Stripe

    /**
     * Dates that stay selectable in the calendar even when the weekday rules would disable them.
     */
    val exceptionDays = mutableListOf<Date>()

    @Inject
    lateinit var appointmentsRepo: AppointmentsRepo

    @Inject
    lateinit var userRepo: UserRepo

    @Inject
    lateinit var paymentsRepo: PaymentsRepo

    /**
     * Injection has to finish here, because every repository call below uses the injected lateinit
     * repos.
     */
    init {
        DaggerBookingComponent
            .builder()
            .coreComponent(CoreInjectHelper.provideCoreComponent(App.instance))
            .build()
            .inject(this)
    }

    /**
     * Reads only the keys that are present, so an absent key leaves the field at its default. It
     * then posts a title that depends on whether an appointment id was given, and starts the
     * stylist fetch only when a stylist id was passed.
     */
    fun getToolbar(extras: Bundle?): LiveData<String> {
        extras?.let {
            if (it.containsKey("idAppointment")) {
                id = it.getInt("idAppointment", 0)
            }
            if (it.containsKey("name")) {
                name = it.getString("name")
            }
            if (it.containsKey("id")) {
                idStylist = it.getInt("id", 0)
            }
            if (it.containsKey("hasPolicy")) {
                hasPolicy = it.getBoolean("hasPolicy", false)
            }
            if (it.containsKey("depositFee")) {
                depositPaid = it.getDouble("depositFee", 0.0)
            }
            if (it.containsKey("rescheduleFee")) {
                extraRescheduleFee = it.getDouble("rescheduleFee", 0.0)
            }
            if (it.containsKey("intervalDate") && it.containsKey("fromInterval")) {
                intervalDate = it.getString("intervalDate")
                fromInterval = it.getString("fromInterval")
            }
            if (it.containsKey("ServicesSelectedKey")) {
                val selectedServices = it.getSerializable("ServicesSelectedKey") as RescheduleSelectedServices
                preselectedServices.addAll(selectedServices.enabledServices)
            }

            stylistName.postValue(name)
        }

        // A nonzero appointment id turns the title into the reschedule text; otherwise it is the
        // book text with the stylist name.
        if (id == 0) {
            toolbarTitle.postValue(String.format("%s with %s", getString(com.bratenex.core.R.string.book), name))
        } else {
            toolbarTitle.postValue(String.format("%s %s", getString(com.bratenex.core.R.string.reschedule), name))
        }

        totalSteps.value = if (hasPolicy) 4 else 3

        if (idStylist != 0) {
            fetchStylistDetails()
        }

        return toolbarTitle
    }

    /**
     * Services are matched by id: selecting one that is already present only updates its quantity,
     * so the list holds no duplicate ids. Totals are summed as price times quantity, for example
     * 30 × 2 + 20 × 1 = 80.
     */
    fun toggleSelectedService(service: Service, selected: Boolean) {
        val serviceIndex = selectedServices.indexOfFirst { it.id == service.id }

        if (selected) {
            if (serviceIndex >= 0) {
                selectedServices[serviceIndex].qty = service.qty
            }
            else {
                selectedServices.add(service)
            }
        } else {
            if (serviceIndex >= 0) {
                selectedServices.remove(service)
            }
        }

        servicesAmount.postValue(selectedServices.sumOf { it.price * it.qty })
        selectedServicesLiveData.postValue(selectedServices)
        calculatePolicyFees()
    }

    /**
     * Disables unbookable days in the calendar. It merges the dates the server reports as
     * unavailable with the days from today up to startingDate, then publishes a new decorator.
     * With nextStep true it also moves the flow to step 1.
     */
    fun fetchUnavailableDays(startDate: String = Dates.today.formatToString(), nextStep: Boolean = true) {
        loadingState.postValue(true)
        // The duration sent is the summed duration times quantity of the selected services, so the
        // server can tell which days have no gap long enough.
        viewModelScope.async {
            userRepo.getUser()?.run {
                appointmentsRepo.getUnavailableDates(
                    this.api_token,
                    stylistInformation.stylist.id,
                    selectedServices.sumOf { it.duration * it.qty },
                    if (this@BookAStylistViewModel.id > 0) this@BookAStylistViewModel.id else null,
                    startDate
                )?.let { dates ->
                    val unavailableDates = dates.mapNotNull { it.formatToDate("yyyy-MM-dd") }.toMutableList()
                    val from = Dates.today
                    val to = startingDate
                    // Combines the day of startingDate with the end of business hours, for example
                    // that day at 06:00 PM, so it can be compared against startingDate itself.
                    val scheduleEndDate = "${startingDate.formatToString("yyyy-MM-dd")} ${endSchedule}".formatToDate("yyyy-MM-dd hh:mm aa")
                    val pastDates = getDatesBetween(from, to).toMutableList()

                    // The first bookable day is unavailable too once its working hours end before the earliest bookable moment
                    scheduleEndDate?.let {
                        // If startingDate falls after the end of that day's business hours, for
                        // example 07:30 PM against 06:00 PM, then no slot is left on that day and
                        // it is added as unavailable.
                        if (it.before(to)) {
                            pastDates.add(to)
                        }
                    }

                    unavailableDates.addAll(pastDates)

                    changeDayViewDecorator(unavailableDates)
                }

                if (nextStep) {
                    goToStep.postValue(1)
                }
                loadingState.postValue(false)
            }
        }.start()
    }

    /**
     * Selecting the same date again does nothing; a new date clears the chosen hour before the
     * hours for that date are fetched.
     */
    fun setDate(date: Date) {
        if (date == selectedDate.value) return

        selectedDate.value = date
        selectedHour.value = null

        viewModelScope.async {
            userRepo.getUser()?.run {
                appointmentsRepo.getAvailableHours(
                    this.api_token,
                    stylistInformation.stylist.id,
                    date.formatToString(),
                    selectedServices.sumOf { it.duration * it.qty },
                    if (this@BookAStylistViewModel.id > 0) this@BookAStylistViewModel.id else null
                )?.let {
                    val listHours: ArrayList<String> = arrayListOf()
                    // Free and taken hours are merged and sorted together. Each one is then
                    // checked against the current time and startingDate, so only free hours that
                    // can still be booked are kept.
                    listHours.addAll(it.free_hours)
                    listHours.addAll(it.taken_hours)
                    val freeHours = DateUtils.sortTimeList(listHours)
                    val takenHours = it.taken_hours
                    val hours = freeHours.map { hour ->
                        val calendarHour = "${ date.formatToString()} $hour".formatToDate("yyyy-MM-dd hh:mm aa")
                        // An hour is treated as taken when the server lists it as taken or its
                        // moment is already past, or before startingDate. For example, 09:00 AM on
                        // the chosen day is dropped when startingDate is 11:00 AM that day.
                        val isUnavailable = Calendar.getInstance().time.after(calendarHour) || startingDate.after(
                            calendarHour
                        )
                        Hour(hour, false, takenHours.contains(hour).or(isUnavailable))
                    }.filter { hour ->
                        !hour.taken
                    }

                    this@BookAStylistViewModel.hours.value = hours
                }

                // Posted even when the response is null, so the flow moves to the hour step
                // whenever a user is present.
                goToStep.postValue(2)
                loadingState.postValue(false)
            }
        }.start()
    }

    /**
     * Chooses the fee review step when the stylist has a policy; otherwise it goes straight to
     * step 4.
     */
    fun setHour(hour: Hour) {
        selectedHour.value = hour
        if (stylistInformation.policy.hasPolicy()) {
            goToStep.postValue(3)
        } else {
            goToStep.postValue(4)
        }
    }

    /**
     * Fills the shared request from the current selection and sends it. The outcome is reported
     * through appointmentSaved and errorMessage, and loadingState is cleared once a response
     * arrives.
     */
    fun saveAppointment(reminders: List<String>, notes: String?) {
        loadingState.postValue(true)

        saveAppointment.personal = 0
        saveAppointment.userID = stylistInformation.stylist.id
        saveAppointment.notes = notes
        saveAppointment.total_duration = selectedServices.sumOf { it.duration * it.qty }
        saveAppointment.services = selectedServices

        val newServices = ArrayList<ServiceNew>()
        selectedServices.forEach {
            // Each entry carries line totals, for example a 45-minute service at 30 with quantity
            // 2 becomes duration 90, price 60 and quantity 2.
            newServices.add(ServiceNew(it.id, it.qty * it.duration, it.price * it.qty, it.qty))
        }

        saveAppointment.services_new = newServices
        // joinToString uses its default ", " separator, so the reminders travel as one
        // comma-separated string.
        saveAppointment.reminders = reminders.joinToString()

        saveAppointment.date = getDateAndTime()

        recurringData?.let {
            saveAppointment.recurring = "1"
            saveAppointment.recurringData = recurringData
        } ?: run {
            saveAppointment.recurring = "0"
            saveAppointment.recurringData = null
        }

        if (id > 0) {
            saveAppointment.id = id.toLong()
        }

        if (stylistInformation.policy.deposit == 1) {
            saveAppointment.depositFee = calculateDepositFee()
        }

        if (stylistInformation.policy.reschedule == 1) {
            saveAppointment.rescheduleFee = getRescheduleFeeToPay()
        }

        // Card details are attached only when something is due now and at least one processor is
        // authorized; otherwise the request goes out without a card.
        if (getDepositToPay() + getRescheduleFeeToPay() > 0 && paymentEnabled) {
            when(paymentProcessor) {
                PaymentProcessor.Stripe -> {
                    saveAppointment.card_id = PaymentFlowManager.cardId
                    saveAppointment.card_payment_processor = "stripe"
                }
                PaymentProcessor.Square -> {
                    saveAppointment.card_id = PaymentFlowManager.cardId
                    saveAppointment.card_payment_processor = "square"
                }
                PaymentProcessor.PayPal -> {
                    saveAppointment.card_id = PaymentFlowManager.cardId
                    saveAppointment.card_payment_processor = "paypal"
                }
                else -> {}
            }
        }

        // appointmentId and requestReview are ignored here; only the error flag and message are
        // used.
        createAppointment { error, message, _, _ ->
            loadingState.postValue(false)

            if (error) {
                errorMessage.postValue(message)
                appointmentSaved.postValue(false)
            } else {
                appointmentSaved.postValue(true)
            }
        }
    }

    private fun createAppointment(completion: (error: Boolean, message: String?, appointmentId: String?, requestReview: Boolean) -> Unit) {
        viewModelScope.async {
            userRepo.getUser()?.run {
                saveAppointment.clientID = this.id
                appointmentsRepo.createAppointment(saveAppointment, this.api_token)
                    ?.run {
                        // A response with error set passes only the message; a success passes the
                        // server id and review flag to the caller.
                        if (error) {
                            completion(true, message, null, false)
                        } else {
                            completion(false, message, id, requestReview)
                        }
                    }
                    ?: kotlin.run {
                        loadingState.postValue(false)
                        errorMessage.postValue(getString(com.bratenex.core.R.string.something_went_wrong_try_again))
                    }
            }
        }.start()
    }

    /**
     * Deposit still owed, rounded half-even to two places. For example, a deposit of 20.00 with
     * 5.00 already paid gives 15.00; without a deposit policy it returns 0.
     */
    fun getDepositToPay(): Double {
        var fee = 0.0

        if (stylistInformation.policy.deposit == 1) {
            fee = BigDecimal(calculateDepositFee() - depositPaid).setScale(2, RoundingMode.HALF_EVEN).toDouble()
        }

        return fee
    }

    /**
     * Returns the reschedule fee passed in the extras when the policy charges one, not a
     * percentage of the current services.
     */
    fun getRescheduleFeeToPay(): Double {
        var rescheduleFee = 0.0

        if (stylistInformation.policy.reschedule == 1) {
            rescheduleFee = BigDecimal(extraRescheduleFee).setScale(2, RoundingMode.HALF_EVEN).toDouble()
        }
        return rescheduleFee
    }

    /**
     * Posts each fee only when its policy flag is 1, so observers of a disabled fee keep their
     * last value. The percentage fees use the services total: a no-show fee of 50 on a total of 80
     * posts 40.00.
     */
    private fun calculatePolicyFees() {
        if (stylistInformation.policy.cancel == 1) {
            noShowFee.postValue(BigDecimal((stylistInformation.policy.noshow_fee.toDouble()/100) * selectedServices.sumOf { it.price * it.qty }).setScale(2, RoundingMode.HALF_EVEN).toDouble())
            cancellationFee.postValue(BigDecimal((stylistInformation.policy.cancel_fee.toDouble()/100) * selectedServices.sumOf { it.price * it.qty }).setScale(2, RoundingMode.HALF_EVEN).toDouble())
        }

        if (stylistInformation.policy.reschedule == 1) {
            rescheduleFee.postValue(BigDecimal((stylistInformation.policy.rescheduleFee.toDouble()/100) * selectedServices.sumOf { it.price * it.qty }).setScale(2, RoundingMode.HALF_EVEN).toDouble())
            rescheduleFeeToBePaid.postValue(getRescheduleFeeToPay())
        }

        if (stylistInformation.policy.deposit == 1) {
            depositFee.postValue(getDepositToPay())
        }
    }

    /**
     * A fixed deposit is deposit_fee itself, for example 10.00. Otherwise deposit_fee is a
     * percentage of the services total, for example 25 of 80 gives 20.00. Multiplying by
     * policy.deposit makes the result 0 when deposit is 0.
     */
    private fun calculateDepositFee(): Double {
        var depositFee = 0.toDouble()

        if (stylistInformation.policy.deposit_type == "fixed") {
            depositFee = BigDecimal(stylistInformation.policy.deposit_fee.toDouble()).setScale(2, RoundingMode.HALF_EVEN).toDouble() * stylistInformation.policy.deposit.toDouble()
        } else {
            depositFee = BigDecimal((stylistInformation.policy.deposit_fee.toDouble()/100) * selectedServices.sumOf { it.price * it.qty }).setScale(2, RoundingMode.HALF_EVEN).toDouble() * stylistInformation.policy.deposit.toDouble()
        }

        return depositFee
    }

    /**
     * Percentage of the services total times the reschedule flag, rounded half-even to two places.
     */
    private fun calculateRescheduleFee(): Double {
        return BigDecimal((stylistInformation.policy.rescheduleFee.toDouble()/100) * selectedServices.sumOf { it.price * it.qty }).setScale(2, RoundingMode.HALF_EVEN).toDouble() * stylistInformation.policy.reschedule.toDouble()
    }

    /**
     * Loads the stylist's profile and fills the fields that the rest of the flow reads: policy,
     * currency, exception days, the service list, the earliest bookable time, the payment
     * processor and the end of business hours.
     */
    private fun fetchStylistDetails() {
        viewModelScope.async {
            userRepo.getUser()?.run {
                loadingState.postValue(true)
                userRepo.getStylistInformation(api_token, idStylist.toLong())?.let {

                    stylist.postValue(it.stylist)
                    stylistInformation = it
                    policy.postValue(it.policy)
                    // Prices are shown only when the first settings entry has display_prices equal
                    // to 1; a missing settings entry hides them.
                    displayPrice.postValue(it.settings.firstOrNull()?.display_prices == 1)

                    totalSteps.value = if (it.policy.hasPolicy()) 4 else 3
                    it.exceptionDays.forEach { day ->
                        exceptionDays.add(day.formatToDate("yyyy-MM-dd") ?: Date())
                    }

                    it.stylist.currency?.let { currency -> this@BookAStylistViewModel.currency = Currency.getInstance(currency) }

                    val services = mutableListOf<Any>()
                    // Builds one flat list for the UI: each category that has services, followed
                    // by its services. Empty categories are left out.
                    it.categories.filter { category -> category.services.isNotEmpty() }.forEach { item ->
                        services.add(item.category)

                        if (preselectedServices.isNotEmpty()) {
                            item.services.forEach { service ->
                                val preselectedService = preselectedServices.singleOrNull{ preService -> preService.first == service.id }

                                if (preselectedService != null) {
                                    service.selected = true
                                    service.qty = preselectedService.second
                                    selectedServices.add(service)
                                }
                            }
                        }

                        services.addAll(item.services)
                    }

                    serviceCategories.postValue(services)

                    // A restored selection needs its totals, fees and calendar at once, so
                    // fetchUnavailableDays runs here and clears loadingState itself.
                    if (selectedServices.isNotEmpty()) {
                        servicesAmount.postValue(selectedServices.sumOf { service -> service.price * service.qty })
                        selectedServicesLiveData.postValue(selectedServices)
                        calculatePolicyFees()
                        fetchUnavailableDays()
                    }

                    if (it.hours_limit_active == 1) {
                        // Moves the earliest bookable moment forward by hours_limit hours, for
                        // example from 10:00 to 13:00 with a limit of 3.
                        val cal = Calendar.getInstance()
                        cal.time = startingDate
                        cal.add(Calendar.HOUR_OF_DAY, it.hours_limit)
                        startingDate = cal.time
                    }

                    paymentEnabled = it.paypal_authorized || it.square_authorized || it.stripe_authorized

                    // When several processors are authorized, the later checks win, so Square
                    // takes precedence over Stripe, and Stripe over PayPal.
                    if (it.paypal_authorized){
                        paymentProcessor = PaymentProcessor.PayPal
                    }

                    if (it.stripe_authorized){
                        paymentProcessor = PaymentProcessor.Stripe
                    }

                    if (it.square_authorized){
                        paymentProcessor = PaymentProcessor.Square
                    }

                    it.settings.firstOrNull()?.let { commonSettings ->
                        commonSettings.busines_hour_to?.let { end ->
                            endSchedule = end
                        }
                    }

                }

                // Only when nothing was preselected is loading cleared here; otherwise
                // fetchUnavailableDays clears it.
                if (selectedServices.isEmpty()) {
                    loadingState.postValue(false)
                }
            }
        }.start()
    }

    /**
     * The decorator disables a day in three ordered checks. A server-unavailable or past date is
     * always disabled. Otherwise an exception day stays enabled. Otherwise the day is disabled
     * when the stylist does not work that weekday or any selected service is restricted on it.
     */
    private fun changeDayViewDecorator(unavailableDates: List<Date>) {
        val dayViewDecorator = object : DayViewDecorator {
            override fun shouldDecorate(day: CalendarDay?): Boolean {
                // This mapping is rebuilt on each call, once per day the calendar asks about.
                val disabledCalendarDays = unavailableDates.map { date ->
                    CalendarDay.from(date)
                }

                if (disabledCalendarDays.contains(day)) {
                    return true
                } else if (exceptionDays.contains(day?.date)) {
                    return false
                } else {
                    val commonSettings = stylistInformation.settings.firstOrNull()

                    // A day is disabled when the stylist doesn't work that weekday or a selected service can't be booked on it
                    return when (val dayOfWeek = day?.calendar?.get(Calendar.DAY_OF_WEEK)) {
                        Calendar.SUNDAY -> {
                            commonSettings?.wd_sunday == 0 || selectedServices.any { !it.restrictions.sunday }
                        }
                        Calendar.MONDAY -> {
                            commonSettings?.wd_monday == 0 || selectedServices.any { !it.restrictions.monday }
                        }
                        Calendar.TUESDAY -> {
                            commonSettings?.wd_tuesday == 0 || selectedServices.any { !it.restrictions.tuesday }
                        }
                        Calendar.WEDNESDAY -> {
                            commonSettings?.wd_wednesday == 0 || selectedServices.any { !it.restrictions.wednesday }
                        }
                        Calendar.THURSDAY -> {
                            commonSettings?.wd_thursday == 0 || selectedServices.any { !it.restrictions.thursday }
                        }
                        Calendar.FRIDAY -> {
                            commonSettings?.wd_friday == 0 || selectedServices.any { !it.restrictions.friday }
                        }
                        Calendar.SATURDAY -> {
                            commonSettings?.wd_saturday == 0 || selectedServices.any { !it.restrictions.saturday }
                        }
                        else -> {
                            // Throws for any value outside the seven Calendar weekday constants,
                            // including a null day.
                            throw RuntimeException("expected day of week between 1 and 7 receive $dayOfWeek")
                        }
                    }
                }
            }

            override fun decorate(view: DayViewFacade?) {
                view?.setDaysDisabled(true)
            }
        }

        this.dayViewDecorator.postValue(dayViewDecorator)
    }

    /**
     * Joins the chosen day and hour using the same pattern the hour list was built from, such as a
     * day plus "02:30 PM".
     */
    private fun getDateAndTime(): Date? {
        val date = selectedDate.value?.formatToString("yyyy-MM-dd")
        val hour = selectedHour.value?.hour
        return "$date $hour".formatToDate("yyyy-MM-dd hh:mm aa")
    }

    /**
     * Returns false until the stylist details have loaded. After that it is true when today's
     * weekday is not marked as a working day, including when there is no settings entry.
     */
    fun isTodayDisabled(): Boolean {
        if (!this::stylistInformation.isInitialized) return false

        val commonSettings = stylistInformation.settings.firstOrNull()

        val enabledDay = when (val dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> commonSettings?.wd_sunday == 1
            Calendar.MONDAY -> commonSettings?.wd_monday == 1
            Calendar.TUESDAY -> commonSettings?.wd_tuesday == 1
            Calendar.WEDNESDAY -> commonSettings?.wd_wednesday == 1
            Calendar.THURSDAY -> commonSettings?.wd_thursday == 1
            Calendar.FRIDAY -> commonSettings?.wd_friday == 1
            Calendar.SATURDAY -> commonSettings?.wd_saturday == 1
            else -> {
                throw RuntimeException("expected day of week between 1 and 7 receive $dayOfWeek")
            }
        }

        return !enabledDay
    }

    /**
     * When a deposit or reschedule fee is due, it steps back once before signalling, so the signal
     * goes out from the step before.
     */
    fun bookNow() {
        if (getDepositToPay() + getRescheduleFeeToPay() > 0) {
            popStep()
        }

        onBookingClick.value = getDepositToPay() + getRescheduleFeeToPay() > 0
    }

    fun peekStep() = this.step.value ?: 0

    /**
     * Step 2 jumps to 3 with a policy or to 5 without one, and 4 jumps to 6; every other step
     * advances by one. Each push lowers totalSteps by one, so totalSteps counts the steps still
     * ahead.
     */
    fun pushStep() {
        when (step.value) {
            2 -> {
                if (stylistInformation.policy.hasPolicy()) {
                    step.value = 3
                } else {
                    step.value = 5
                }
            }
            4 -> step.value = 6
            else -> step.value = step.value?.plus(1)
        }

        totalSteps.value = totalSteps.value?.minus(1)
    }

    /**
     * Undoes the jump from step 2, returning from 5 to 3 with a policy or to 2 without one. Every
     * push has a matching pop, so totalSteps rises by one here.
     */
    fun popStep() {
        when (step.value) {
            5 -> {
                if (stylistInformation.policy.hasPolicy()) {
                    step.value = 3
                } else {
                    step.value = 2
                }
            }
            else -> step.value = step.value?.minus(1)
        }

        totalSteps.value = totalSteps.value?.plus(1)
    }
}
