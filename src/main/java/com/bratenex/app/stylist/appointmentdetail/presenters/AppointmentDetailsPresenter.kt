/*
 * Loads one appointment from the API and turns it into view updates: services grouped into
 * category sections, totals, client notes, address, payment and the stylist's fee policy. It also
 * carries out edits: a service's price and duration, adding and removing services, a new date,
 * confirming, cancelling, reminders and device calendar events. Rx requests go into
 * compositeDisposable, Retrofit calls use callbacks, and repository writes run as coroutines on
 * this scope. Most edits end by calling getAppointmentDetail again, so parseAppointmentDetail
 * redraws the screen and refills the shared state (the stored model, clientId, selectedService).
 * onDestroy must run when the screen goes away.
 */
package com.bratenex.app.stylist.appointmentdetail.presenters

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.net.Uri
import android.provider.CalendarContract
import androidx.lifecycle.MutableLiveData
import com.bratenex.app.R
import com.bratenex.app.common.api.ApiClient
import com.bratenex.app.common.api.ApiInterface
import com.bratenex.app.common.models.BaseResponse
import com.bratenex.app.common.utils.PortfolioGenerator
import com.bratenex.app.depinjection.DaggerAppComponent
import com.bratenex.app.stylist.appointmentdetail.adapter.ChoosableServicesSection
import com.bratenex.app.stylist.book.models.StylistModel
import com.bratenex.core.App
import com.bratenex.core.datalayer.AppointmentsRepo
import com.bratenex.core.datalayer.ServicesRepo
import com.bratenex.core.datalayer.UserRepo
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.formatToDate
import com.bratenex.core.models.AppointmentDetailsModel
import com.bratenex.core.models.AppointmentDetailsModel.AppointmentDetailsObject
import com.bratenex.core.models.ServiceNew
import com.bratenex.core.models.ServicesModel.ServiceModel
import com.bratenex.core.net.models.SaveAppointment
import com.bratenex.core.room.models.Service
import com.bratenex.core.utils.User
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Currency
import java.util.Date
import java.util.GregorianCalendar
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Gets the section callbacks (savePriceAndDuration, onDeleteClicked) from
 * ChoosableServicesSection, and is its own coroutine scope, so a bare launch runs on
 * Dispatchers.IO under job.
 */
class AppointmentDetailsPresenter(var view: AppointmentDetailView?) : ChoosableServicesSection.EditableServicesInterface, CoroutineScope {
    /**
     * Read only in parseAppointmentDetail. When true, every service of each category is listed;
     * when false, only those with selected == 1. Set it before the detail response arrives.
     */
    var enableServiceChanges: Boolean = false
    var user: User? = User.getRandom()
    val apiService: ApiInterface? = ApiClient.getClient().create(ApiInterface::class.java)
    private val sectionAdapter = SectionedRecyclerViewAdapter()
    /**
     * Collects every service that parseAppointmentDetail shows; the local list of the same name
     * inside the loop shadows it.
     */
    private val serviceModels = ArrayList<ServiceModel>()

    private var mAppointmentDetailsModel: AppointmentDetailsModel? = null
    private var mAppointmentDetailsObject: AppointmentDetailsObject? = null
    private var compositeDisposable: CompositeDisposable? = CompositeDisposable()

    /**
     * Stays 0 until a detail response is parsed, and updateClientNotes does nothing while it is 0.
     */
    private var clientId = 0
    /**
     * Set by getAppointmentDetail. confirmAppointmentToApi dereferences it with !!, so a detail
     * load must come first.
     */
    var idAppointment: Int? = null
    /**
     * These three are kept between calls: cancelAppointment sets them, and cancelAppointmentToApi
     * sends whatever they hold, including when deleteEventFromCalendar triggers it.
     */
    private var cancelType: String? = null
    private var mCancelRecurring: Int? = null
    private var mSkipCurrent: Int? = null

    @Inject
    lateinit var appointmentsRepo: AppointmentsRepo

    @Inject
    lateinit var userRepo: UserRepo

    @Inject
    lateinit var servicesRepo: ServicesRepo

    private val job = Job()
    /**
     * Launches that give no dispatcher run on IO, and cancelling job in onDestroy stops every
     * coroutine that is a child of it.
     */
    override val coroutineContext: CoroutineContext = job + Dispatchers.IO

    /**
     * Local Service rows for the services selected in the loaded appointment, with duration and
     * qty copied from the response. changeDate, deleteService and onDeleteClicked all read it.
     */
    var selectedService: MutableList<Service> = mutableListOf()
    private val isSubscribe = MutableLiveData<Boolean>()

    init {
        DaggerAppComponent.builder()
            .coreComponent(CoreInjectHelper.provideCoreComponent(App.instance))
            .build()
            .inject(this)
    }

    /**
     * Disposes the Rx requests and cancels the coroutines. Retrofit callbacks cannot be disposed
     * this way, so clearing view makes any late callback do nothing through view?.
     */
    fun onDestroy() {
        compositeDisposable?.dispose()
        job.cancel()
        view = null
    }

    /**
     * Sends the device's current time along with the id. Results reach parseAppointmentDetail on
     * the main thread; errors go to handleError, which hides the loading dialog.
     */
    fun getAppointmentDetail(idAppointment: Int) {
        this.idAppointment = idAppointment
        view?.showLoadingDialog()
        // The US locale keeps the AM/PM marker in English on any device. The single h gives an
        // hour with no leading zero, such as 9:05 AM.
        val format = SimpleDateFormat("yyyy-MM-dd h:mm a", Locale.US)
        val disposable = apiService?.getAppointmentDetailObservable(user?.api_token,
            this.idAppointment.toString(), format.format(Date()))?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
                { response -> parseAppointmentDetail(response) }
            ) { error -> handleError(error) }
        disposable?.let { compositeDisposable?.add(it) }
    }

    /**
     * Runs after every detail load. Its result feeds parseStylist, which needs the stored model's
     * total.
     */
    private fun getStylistInformation(stylistId: String) {
        val disposable = apiService?.getStylistObservable(user?.api_token, stylistId)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { stylistResponse -> parseStylist(stylistResponse) }
            ) { error -> handleError(error) }
        disposable?.let { compositeDisposable?.add(it) }
    }

    /**
     * Works out the fees from the policy and the appointment total. The total falls back to 0 when
     * no model is stored, which turns every percentage fee into 0. Example with a total of 80: a
     * percentage deposit of 25 gives 25/100*80 = 20, while a fixed one gives 25; a cancel fee of
     * 50 gives 40 and a no-show fee of 100 gives 80.
     */
    internal fun parseStylist(stylistModel: StylistModel) {
        val priceTotal = mAppointmentDetailsModel?.totalPrice ?: 0.0
        val stylistCurrency = stylistModel.stylistM.currency
        var deposit = 0.0
        // A deposit applies only when the flag is exactly 1; a null or any other value leaves it
        // at 0.
        if (stylistModel.policy.deposit != null && stylistModel.policy.deposit == 1) {
            // Non-fixed fees are a percentage of the appointment total
            deposit =
                if (stylistModel.policy.depositType == "fixed") stylistModel.policy.depositFee
                    ?.toDouble() ?: 0.0 else (stylistModel.policy.depositFee
                    ?.toDouble() ?: 0.0) / 100 * priceTotal
        }
        var cancelation = 0.0
        var nShow = 0.0
        // The cancellation and no-show fees share one flag and are always percentages of the
        // total.
        if (stylistModel.policy.cancel != null && stylistModel.policy.cancel == 1) {
            cancelation =
                (stylistModel.policy.cancelFee?.toDouble() ?: 0.0) / 100 * priceTotal
            nShow = (stylistModel.policy.noShowFee?.toDouble() ?: 0.0) / 100 * priceTotal
        }
        view?.updatePolicySummary(deposit, cancelation, nShow, stylistCurrency)
    }

    /**
     * Stores the model and clientId first, because the stylist fetch, setSelectedService and
     * createAddress read that stored state. It then starts three separate loads (stylist, selected
     * services, notes) and fills the view with the rest without waiting for them.
     */
    internal fun parseAppointmentDetail(appointmentDetailsModel: AppointmentDetailsModel) {
        mAppointmentDetailsModel = appointmentDetailsModel
        mAppointmentDetailsObject = appointmentDetailsModel.appointmentDetailsObject
        clientId = appointmentDetailsModel.appointmentDetailsObject.clientId
        getStylistInformation(appointmentDetailsModel.appointmentDetailsObject.userId.toString())
        setSelectedService()
        getClientNotes(appointmentDetailsModel.appointmentDetailsObject.clientId)
        // Counts only services with selected == 1, even when enableServiceChanges shows them all.
        // Example: selected services of 30 and 45 and a listed but unselected 60 give 75.
        var totalDuration = 0
        createAddress()
        // Only unconfirmed appointments get a date that can be edited.
        if (appointmentDetailsModel.appointmentDetailsObject?.status == "unconfirmed") {
            view?.setEditableDate(appointmentDetailsModel)
        }

        view?.updateViewWithInfo(appointmentDetailsModel)
        view?.updateTotalSummary(
            appointmentDetailsModel.totalPrice,
            appointmentDetailsModel.appointmentDetailsObject?.total_payments ?: 0.0f,
            appointmentDetailsModel.appointmentDetailsObject?.currency
        )
        // Clearing first keeps a reload from adding a second copy of each section.
        sectionAdapter.removeAllSections()

        for (serviceCategoryModel in 0 until appointmentDetailsModel.category_services.size) {
            val serviceModels = ArrayList<ServiceModel>()
            for (j in 0 until appointmentDetailsModel.category_services[serviceCategoryModel].services.size) {
                if (enableServiceChanges) {
                    serviceModels.add(appointmentDetailsModel.category_services[serviceCategoryModel].services[j])
                } else {
                    if (appointmentDetailsModel.category_services[serviceCategoryModel].services[j].selected == 1)
                        serviceModels.add(appointmentDetailsModel.category_services[serviceCategoryModel].services[j])
                }
                if (appointmentDetailsModel.category_services[serviceCategoryModel].services[j].selected == 1) {
                    totalDuration += appointmentDetailsModel.category_services[serviceCategoryModel].services[j].duration
                }
            }
            // Copies the quantity from the matching service item. singleOrNull leaves qty as it
            // was when no item or more than one item has that id.
            serviceModels.forEach { service ->
                appointmentDetailsModel.serviceItems?.singleOrNull { it.serviceId == service.id }
                    ?.apply {
                        service.qty = serviceQuantity
                    }
            }
            // A category with nothing to show gets no section.
            if (serviceModels.size > 0) {
                this.serviceModels.addAll(serviceModels)
                sectionAdapter.addSection(
                    ChoosableServicesSection(
                        appointmentDetailsModel.category_services[serviceCategoryModel].category,
                        serviceModels,
                        this,
                        true,
                        enableServiceChanges,
                        mAppointmentDetailsObject?.currency,
                        appointmentDetailsModel.appointmentDetailsObject?.status
                    )
                )
            }
        }
        // The adapter goes to the view only if at least one service was listed.
        if (this.serviceModels.isNotEmpty()) {
            view?.updateServicesRecylerView(
                sectionAdapter,
                totalDuration
            )
        }

        // The payment line appears only after some payment, and the amount is formatted in the
        // appointment's currency code.
        if (appointmentDetailsModel.appointmentDetailsObject.total_payments > 0.0f) {
            val currencyFormat = NumberFormat.getCurrencyInstance()
            currencyFormat.currency =
                Currency.getInstance(appointmentDetailsModel.appointmentDetailsObject.currency)
            val sdfToParse = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            try {
                // The payment date is expected as yyyy-MM-dd HH:mm:ss and is shown as a short
                // month name and a two-digit day.
                val date = sdfToParse.parse(appointmentDetailsModel.appointmentDetailsObject.paymentDate)
                val sdfAparat = SimpleDateFormat("MMM dd", Locale.US)
                view?.showPaymentDone(
                    currencyFormat.format(appointmentDetailsModel.appointmentDetailsObject.total_payments),
                    sdfAparat.format(date)
                )
            } catch (e: ParseException) {

                // If the payment date cannot be parsed, the amount is still shown, with an empty
                // date.
                view?.showPaymentDone(
                    currencyFormat.format(appointmentDetailsModel.appointmentDetailsObject.total_payments),
                    ""
                )
            }
        }
        // Hides the loading dialog once the synchronous part is done; the stylist, notes and
        // selected-service loads may finish later.
        view?.hideLoadingDialog()
    }

    private fun getClientNotes(clientId: Int) {
        val disposable = apiService?.getuserdetails(user?.api_token, clientId)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
                { model -> view?.updateViewNotes(model.notes) }
            ) { error -> handleError(error) }
        disposable?.let { compositeDisposable?.add(it) }
    }

    /**
     * Does nothing for null or empty notes, or before a detail load has set clientId. On success
     * the view shows the notes that were sent; they are not fetched again.
     */
    fun updateClientNotes(notes: String?) {
        if (!notes.isNullOrEmpty() && clientId != 0) {
            view?.showLoadingDialog()
            val disposable = apiService?.updateClientNotes(user?.api_token, clientId, notes)?.subscribeOn(
                Schedulers.io()
            )?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
                {
                    view?.updateViewNotes(notes)
                    view?.hideLoadingDialog()
                }
            ) { error -> handleError(error) }
            disposable?.let { compositeDisposable?.add(it) }
        }
    }

    /**
     * Only logs the error and hides the loading dialog; no message is shown.
     */
    internal fun handleError(error: Throwable) {
        error.printStackTrace()
        view?.hideLoadingDialog()
    }

    /**
     * Keeps just the yyyy-MM-dd part. DateFormat.parse(String) may stop before the end of the
     * text, so a trailing time is dropped. It returns null when parsing fails.
     */
    private fun convertDateForCalendar(dateForCalendar: String?): String? {
        var mDate: String? = null
        val formatDate = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        try {
            val date = formatDate.parse(dateForCalendar)
            mDate = formatDate.format(date)
        } catch (ignored: ParseException) {
        }
        return mDate
    }

    fun addEventToCalendar(
        cr: ContentResolver,
        appointmentDetailsObject: AppointmentDetailsObject?
    ) {
            // Takes the id of the last calendar row the cursor returns, and uses 0 when there are
            // no rows or the query returns null.
            val cur =
                cr.query(CalendarContract.Calendars.CONTENT_URI, EVENT_PROJECTION, null, null, null)
            var calendarId: Long = 0

            val mDate = convertDateForCalendar(appointmentDetailsObject?.date)
            if (cur != null) {
                while (cur.moveToNext()) {
                    calendarId = cur.getLong(PROJECTION_ID_INDEX)
                }
            }
            val calendar: Calendar

            val sdf = SimpleDateFormat("yyyy-MM-dd hh:mm aa", Locale.US)
            try {
                // Joins the date with the appointment hour in 12-hour form, such as 03:30 PM. If
                // mDate is null the text starts with "null", parsing throws, and no event or
                // confirmation follows.
                val parsedDate = sdf.parse("$mDate ${appointmentDetailsObject?.hour}")

                val greg = GregorianCalendar()
                greg.time = parsedDate
                calendar = Calendar.getInstance()
                calendar.set(
                    greg.get(GregorianCalendar.YEAR),
                    greg.get(GregorianCalendar.MONTH),
                    greg.get(GregorianCalendar.DAY_OF_MONTH),
                    greg.get(GregorianCalendar.HOUR_OF_DAY),
                    greg.get(GregorianCalendar.MINUTE)
                )
                val startMillis = calendar.timeInMillis
                // The event lasts one hour
                val calendarEnd = Calendar.getInstance()
                // Adds one hour to the start hour. Calendar is lenient by default, so a start at
                // 23:30 gives hour 24, which rolls over to 00:30 on the next day.
                calendarEnd.set(
                    greg.get(GregorianCalendar.YEAR),
                    greg.get(GregorianCalendar.MONTH),
                    greg.get(GregorianCalendar.DAY_OF_MONTH),
                    greg.get(GregorianCalendar.HOUR_OF_DAY) + 1,
                    greg.get(GregorianCalendar.MINUTE)
                )
                val endMillis = calendarEnd.timeInMillis
                val values = ContentValues()
                values.put(CalendarContract.Events.DTSTART, startMillis)
                values.put(CalendarContract.Events.DTEND, endMillis)
                values.put(
                    CalendarContract.Events.TITLE, App.instance.resources.getString(
                        R.string.rms_appointment
                    ) + " " +
                            appointmentDetailsObject?.firstName + " " +
                            appointmentDetailsObject?.lastName
                )
                values.put(
                    CalendarContract.Events.DESCRIPTION, App.instance.resources.getString(
                        R.string.client_phone_number
                    ) + ": " + appointmentDetailsObject?.phone
                )
                values.put(CalendarContract.Events.CALENDAR_ID, calendarId)
                values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
                // The row id of the new event is the last segment of the returned URI. The API is
                // confirmed only when the insert returned a URI, and it gets both that id and the
                // calendar id.
                val uri = cr.insert(CalendarContract.Events.CONTENT_URI, values)
                val eventID = uri?.lastPathSegment

                if (eventID != null)
                    confirmAppointmentToApi(calendarId.toString(), eventID)

            } catch (e: ParseException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Closes the cursor on success and after any caught exception.
                cur?.close()
            }

    }

    /**
     * Posts a form map for one service. The call is made only when idAppointment is set, and
     * changeAppointmentService reloads the details afterwards.
     */
    override fun savePriceAndDuration(service: ServiceModel, price: Float, duration: Int) {
        val serviceMap = HashMap<String, String>()
        serviceMap["appointment_id"] = idAppointment.toString()
        serviceMap["service_id"] = service.id.toString()
        serviceMap["service_price"] = price.toString()
        serviceMap["duration"] = duration.toString()
        idAppointment?.let {
            changeAppointmentService(serviceMap)
        }
    }

    /**
     * With more than one selected service, the view asks to delete this one; when one or none is
     * left, it asks to cancel the whole appointment.
     */
    override fun onDeleteClicked(item: ServiceModel?) {
        if (selectedService.size > 1) {
            view?.askToDeleteService(item)
        } else {
            view?.askToCancelAppointment()
        }
    }

    /**
     * Removes the stored calendar event, if there is one, and then cancels the appointment through
     * the API whether or not anything was deleted. That call sends the cancel type and flags that
     * are currently stored.
     */
    fun deleteEventFromCalendar(cr: ContentResolver, appointmentDetailsObject: AppointmentDetailsObject?) {
        val eventID =
            appointmentDetailsObject?.eventID
        val uri: Uri? = if (appointmentDetailsObject != null && eventID != null) {
            val id = eventID.toLong()
            ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id)
        } else {
            null
        }
        if (uri != null)
            cr.delete(uri, null, null)

        appointmentDetailsObject?.id?.let { cancelAppointmentToApi(it) }
    }

    /**
     * _ID has to stay first, because PROJECTION_ID_INDEX reads column 0.
     */
    val EVENT_PROJECTION: Array<String> = arrayOf(
        CalendarContract.Calendars._ID,
        CalendarContract.Calendars.ACCOUNT_NAME,
        CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
        CalendarContract.Calendars.OWNER_ACCOUNT
    )

    private val PROJECTION_ID_INDEX: Int = 0

    /**
     * The arguments are stored in fields first, because cancelAppointmentToApi reads them from
     * there.
     */
    fun cancelAppointment(
        appointmentDetailsObject: AppointmentDetailsObject,
        type: String?,
        cancelRecurring: Int?,
        skipCurrent: Int?
    ) {
        cancelType = type
        mCancelRecurring = cancelRecurring
        mSkipCurrent = skipCurrent
        cancelAppointmentToApi(appointmentDetailsObject.id)
    }

    private fun cancelAppointmentToApi(appointmentId: Int) {
        val call = apiService?.cancelAppointment(
            User.getRandom().api_token, appointmentId, cancelType, mCancelRecurring, mSkipCurrent
        )

        // Retrofit's onResponse runs for any HTTP status, so even an error reply reloads the
        // details; only a network failure shows the connection error.
        call?.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showInternetConnectionError()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                getAppointmentDetail(appointmentId)
            }
        })

    }

    /**
     * Confirms without a calendar event, so "0" is sent as both the calendar id and the event id.
     */
    fun confirmAppointment() {
        confirmAppointmentToApi("0", "0")
    }

    private fun confirmAppointmentToApi(calendarID: String, eventID: String) {
        view?.showLoadingDialog()

        val calendar = Calendar.getInstance()
        // Unlike getAppointmentDetail, this pattern pads the hour to two digits, such as 09:05 AM.
        val mdformat = SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.US)
        val strDate = mdformat.format(calendar.time)

        val call = apiService?.confirmappointment(
            User.getRandom().api_token, idAppointment!!,  strDate, calendarID, eventID
        )

        call?.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.hideLoadingDialog()
                view?.showInternetConnectionError()
            }

            // The reload also hides the loading dialog shown here, once parseAppointmentDetail
            // finishes.
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                getAppointmentDetail(idAppointment!!)
            }
        })
    }

    fun generatePortfolioUrl() {
        view?.sharePortfolio(
            PortfolioGenerator.generatePortfolioUrl(user?.first_name, user?.last_name, user?.user_id)
        )
    }

    /**
     * The city is added only after a non-empty address, so the list holds zero, one or two parts;
     * a city with no address gives an empty list.
     */
    private fun createAddress() {
        val appointmentLocation: MutableList<String> = ArrayList()
        mAppointmentDetailsObject?.apply {
            if (address != null && address!!.isNotEmpty()) {
                appointmentLocation.add(address!!)
                if (city != null && city!!.isNotEmpty()) {
                    appointmentLocation.add(city!!)
                }
            }
        }
        view?.onAddressCreated(appointmentLocation, mAppointmentDetailsObject?.visibleAddress)

    }

    /**
     * The result goes to handleUnconfirmedReminderResponse; a network error goes to
     * handleUnconfirmedReminderError.
     */
    fun sendUnconfirmedReminder(toUserID: Int, appointmentId: Int) {
        view?.showLoadingDialog()
        val disposable = apiService?.sendUnconfirmedReminder(user?.api_token, toUserID, appointmentId)?.subscribeOn(
            Schedulers.io()
        )?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
            { model -> handleUnconfirmedReminderResponse(model) }
        ) { error -> handleUnconfirmedReminderError(error) }
        disposable?.let { compositeDisposable?.add(it) }
    }

    /**
     * A null response is handled the same way as one with isError set.
     */
    internal fun handleUnconfirmedReminderResponse(baseResponse: BaseResponse?) {
        view?.hideLoadingDialog()
        if (baseResponse != null) {
            if (!baseResponse.isError) {
                view?.showReminderDialog()
            } else {
                view?.showUnconfirmedReminderError()
            }
        } else {
            view?.showUnconfirmedReminderError()
        }

    }

    internal fun handleUnconfirmedReminderError(error: Throwable) {
        view?.hideLoadingDialog()
        view?.showInternetConnectionError()
    }

    private fun changeAppointmentService(service: HashMap<String, String>) {
        // Giving a new Job() here replaces job as the parent, so onDestroy does not cancel this
        // coroutine. If there is no stored user, it returns without saving or reloading.
        launch(Dispatchers.IO + Job()) {
            val user = userRepo.getUser() ?: return@launch
            appointmentsRepo.saveAppointmentService(user.api_token, service)
            withContext(Dispatchers.Main) {
                idAppointment?.let { getAppointmentDetail(it) }
            }
        }
    }

    /**
     * Empties the list right away on the caller's thread, then rebuilds it in the background and
     * swaps it in on Main. Until that swap, onDeleteClicked sees an empty list.
     */
    private fun setSelectedService() {
        if (selectedService.size > 0) selectedService.clear()

        launch(coroutineContext) {
            // The ids come from service items with selected == 1. If the model or its item list is
            // null, the list stays empty.
            val selectedServicesIds = mAppointmentDetailsModel?.serviceItems
                ?.filter { it.selected == 1 }?.map { it.serviceId } ?: return@launch

            val selectedServices = servicesRepo.getServices().filter {
                selectedServicesIds.contains(it.id)
            }
            // Fills in each local Service's duration from the first matching category service, and
            // its qty from a matching service item only when exactly one matches.
            selectedServices.forEach { userService ->
                mAppointmentDetailsModel?.category_services?.flatMap { it.services }
                    ?.firstOrNull { it.id == userService.id }
                    ?.let {
                        userService.duration = it.duration
                    }
                mAppointmentDetailsModel?.serviceItems
                    ?.singleOrNull { it.serviceId == userService.id }
                    ?.let {
                        userService.qty = it.serviceQuantity
                    }
            }
            withContext(Dispatchers.Main) {
                selectedService.clear()
                selectedService.addAll(selectedServices)
            }
        }
    }

    /**
     * Sends the whole list as the appointment's services, with duration and price multiplied by
     * quantity. Example: a 30-minute service at 20 with qty 2 becomes 60 and 40, and
     * total_duration adds those products. It stops quietly if there is no user or no loaded model.
     */
    fun addNewService(selectedServices: List<Service>) {
        launch(coroutineContext) {
            val user = userRepo.getUser() ?: return@launch
            val appointmentDetailsModel = mAppointmentDetailsModel ?: return@launch
            val appointment = SaveAppointment()
            appointment.apply {
                id = appointmentDetailsModel.appointmentDetailsObject.id.toLong()
                clientID = appointmentDetailsModel.appointmentDetailsObject.clientId.toLong()
                userID = appointmentDetailsModel.appointmentDetailsObject.userId.toLong()
                date = appointmentDetailsModel.appointmentDetailsObject.date.formatToDate("yyyy-MM-dd HH:mm")
                services = selectedServices.toMutableList()
                services_new = selectedServices.map { ServiceNew(
                    it.id,
                    it.duration*it.qty,
                    it.price*it.qty,
                    it.qty) }
                total_duration = selectedServices.sumOf {
                    it.duration*it.qty
                }
            }
            appointmentsRepo.createAppointment(
                appointment,
                user.api_token
            )
            withContext(Dispatchers.Main) {
                idAppointment?.let { getAppointmentDetail(it) }
            }
        }
    }

    /**
     * Saves with the new date and the current selectedService, so setSelectedService must have
     * finished after the last load. When no user is stored, it only hides the loading dialog.
     */
    fun changeDate(mDate: Date, appointmentDetailsModel: AppointmentDetailsModel) {
        view?.showLoadingDialog()
        launch {
            withContext(Dispatchers.IO) {
                val user = userRepo.getUser() ?: run {
                    withContext(Dispatchers.Main) { view?.hideLoadingDialog() }
                    return@withContext
                }
                val appointment = SaveAppointment()
                appointment.apply {
                    id = appointmentDetailsModel.appointmentDetailsObject.id.toLong()
                    clientID = appointmentDetailsModel.appointmentDetailsObject.clientId.toLong()
                    userID = appointmentDetailsModel.appointmentDetailsObject.userId.toLong()
                    date = mDate
                    services = selectedService.toMutableList()
                    services_new = selectedService.map { ServiceNew(it.id, it.duration * it.qty, it.price * it.qty, it.qty) }
                    total_duration = selectedService.sumOf { it.duration * it.qty }
                }
                appointmentsRepo.createAppointment(
                    appointment,
                    user.api_token
                )
                withContext(Dispatchers.Main) {
                    // Reloads by the id in the given model rather than idAppointment.
                    getAppointmentDetail(appointmentDetailsModel.appointmentDetailsObject.id)
                }
            }
        }
    }

    /**
     * Removes the first selected service with the same id, then saves the remaining list through
     * addNewService. A null or unmatched service removes nothing, but the unchanged list is still
     * saved and reloaded.
     */
    fun deleteService(service: ServiceModel?) {
        selectedService.firstOrNull { service != null && it.id == service.id }?.let {
            selectedService.remove(it)
        }
        addNewService(selectedService.toList())
    }
}
