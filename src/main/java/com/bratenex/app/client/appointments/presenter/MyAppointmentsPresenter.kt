package com.bratenex.app.client.appointments.presenter

import android.content.Context
import com.bratenex.app.R
import com.bratenex.app.client.appointments.models.AppointmentsModel
import com.bratenex.app.client.appointments.view.MyAppointmentsView
import com.bratenex.app.client.isPastAppointment
import com.bratenex.app.common.api.ApiClient
import com.bratenex.app.common.api.ApiInterface
import com.bratenex.app.common.models.BaseResponse
import com.bratenex.app.depinjection.DaggerAppComponent
import com.bratenex.core.App
import com.bratenex.core.datalayer.UserRepo
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.enumeration.PaymentProcessor
import com.bratenex.core.managers.PaymentManager
import com.bratenex.core.net.models.ProfileReviewsTokenResponse
import com.bratenex.core.net.models.StylistsModel
import com.bratenex.core.utils.User
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The presenter class for the Appointment page.
 *
 * @property view the current [MyAppointmentsView] that is displayed
 * @property apiService the [ApiInterface] that is used to make web requests
 * @property compositeDisposable a [CompositeDisposable] to help with the RxJava observables
 * @property actualDate a date variable to help with filtering the appointments
 * @property stylists a list of [StylistsModel.StylistModel] objects that are the user's stylists
 */
class MyAppointmentsPresenter( view: MyAppointmentsView?) {
    //region Private Vars
    var view: MyAppointmentsView? = view
        set(value) { field = value }
    /**
     * Read once when the presenter is built. cancelAppointment and confirmAppointment call
     * User.getRandom() again instead.
     */
    private var user: User? = User.getRandom()
    private val apiService: ApiInterface? = ApiClient.getClient().create(ApiInterface::class.java)
    private val compositeDisposable = CompositeDisposable()
    private var actualDate = Calendar.getInstance().apply { add(Calendar.DATE, -1) }.time
    private val stylists = ArrayList<StylistsModel.StylistModel>()
    private val workScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    //endregion
    init {
        // Injection runs in init, before the later property declarations. userRepo is lateinit
        // with no initializer, so the injected value is not overwritten afterwards.
        DaggerAppComponent.builder().coreComponent(CoreInjectHelper.provideCoreComponent(App.getInstance())).build().inject(this)
    }
    @Inject
    lateinit var userRepo: UserRepo
    /**
     * Must be assigned before chargeCancelFee or chargeDepositFee runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    //region Lifecycle Methods
    /**
     * Called when appointment page is finish and presenter needs cleanup
     */
    fun onDestroy() {
        // Disposing stops pending Rx results. RxJava disposes anything added to an
        // already-disposed CompositeDisposable. Retrofit enqueue callbacks are not covered here.
        compositeDisposable.dispose()
        // Clearing the view turns the UI calls in late Retrofit callbacks and coroutines into
        // no-ops.
        view = null
    }
    //endregion

    //region Profile Reviews
    fun getProfileReviewsTokens() {
        workScope.launch {
            // loadProfileReviewsTokens is run on the main dispatcher.
            withContext(Dispatchers.Main) {
                loadProfileReviewsTokens(this@MyAppointmentsPresenter)
            }
        }
    }
    //endregion

    //region Public methods
    /**
     * Uses a web request to get the user's appointments
     */
    fun getAppointments() {
        view?.showLoadingDialog()
        // Locale.US keeps the digits and the AM/PM marker in English whatever the device locale
        // is. "h" gives a 12-hour hour without zero padding.
        val sdf = SimpleDateFormat("yyyy-MM-dd h:mm a", Locale.US)
        val appointmentsObservable = apiService?.getAllclienttappointmentsObservable(user?.api_token,
                sdf.format(Date()), 0,100)?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
        // observeOn means both handlers run on the main thread, so they may touch the view.
        val disposable = appointmentsObservable?.subscribe({result -> parseAppointments(result) },
                {error -> handleError(error)})
        disposable?.let { compositeDisposable.add(it) }
    }

    /**
     * Uses a web request to get the user's stylists
     */
    fun getStylists() {
        val stylistsObservable = apiService?.getStylistsObservable(user?.api_token)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
        val disposable = stylistsObservable?.subscribe({result -> parseStylists(result) },
                {error -> handleError(error)})
        disposable?.let { compositeDisposable.add(it) }
    }

    /**
     * Uses a web request to cancel an appointment
     * @param appointment the [AppointmentsModel.OneDayAppointments.AppointmentModel] to cancel
     * @param type the type of cancellation ["no_show", "canceled"]
     */
    fun cancelAppointment(appointment: AppointmentsModel.OneDayAppointments.AppointmentModel, type: String, cancelRecurring: Boolean) {
        view?.showLoadingDialog()
        // cancelRecurring is sent as 1 or 0.
        val call = apiService?.cancelAppointment(User.getRandom().api_token, appointment.id, type, if (cancelRecurring) 1 else 0, null)
        call?.enqueue(object : Callback<ResponseBody> {
            // Retrofit calls onResponse for any HTTP status, including errors, so the list reloads
            // whatever the server answered.
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                view?.hideLoadingDialog()
                getAppointments()
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.hideLoadingDialog()
                view?.showInternetError()
            }
        })
    }

    /**
     * Makes a web request to notify the specified stylist to confirm the specified appointment
     */
    fun sendUnconfirmedReminder(appointment: AppointmentsModel.OneDayAppointments.AppointmentModel) {
        view?.showLoadingDialog()
        val unconfirmedReminderObservable = apiService?.sendUnconfirmedReminder(user?.api_token,
                appointment.stylist_id, appointment.id)?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
        val disposable = unconfirmedReminderObservable?.subscribe({result -> handleUnconfirmedReminderResponse(result) },
                {error -> handleUnconfirmedReminderError(error)})
        disposable?.let { compositeDisposable.add(it) }
    }

    /**
     * Uses a web request to save the stylist policy agreement
     * @param stylistId the user's stylist id
     * @param agree [Int] 1, if the user agrees to the stylist's policy, 0 otherwise
     * @param completion the function to execute when the response is successful
     */
    fun saveStylistPolicyAgreement(stylistId: Int, agree: Int, completion: () -> Unit) {
        val call = apiService?.saveStylistPolicyAgreement(user?.api_token, stylistId, user?.user_id?.toInt(), agree)
        call?.enqueue(object : Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                // Only a 2xx response runs completion. Other statuses and failures do not call it.
                if (response.isSuccessful) {
                    completion()
                }
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                t.printStackTrace()
                view?.showInternetError()
            }
        })
    }

    /**
     * Determines if any stylist policy consent is needed and shows the dialog to them
     *
     * @param appointment the [AppointmentsModel.OneDayAppointments.AppointmentModel] to check
     */
    fun checkIfNeedsToApproveThePolicyForConfirmation(appointment: AppointmentsModel.OneDayAppointments.AppointmentModel) {
        // singleOrNull yields null when no stylist matches or when several do. In both cases
        // nothing happens.
        val stylist = stylists.singleOrNull { it.id == appointment.stylist_id }
        stylist?.apply {
            when {
                policy.deposit != 1 -> {
                    confirmAppointment(appointment)
                }
                // getDepositFee is already net of payments, so a positive value means some deposit
                // is still owed.
                getDepositFee(appointment) > 0.0 -> view?.showPolicyAgreementDialogForConfirmation(appointment)
                else -> confirmAppointment(appointment)
            }
        }
    }

    /**
     * Determines if any stylist policy consent is needed and shows the dialog to them
     *
     * @param appointment the [AppointmentsModel.OneDayAppointments.AppointmentModel] to check
     */
    fun checkIfNeedsToApproveThePolicyForCancellation(appointment: AppointmentsModel.OneDayAppointments.AppointmentModel) {
        val stylist = stylists.singleOrNull { it.id == appointment.stylist_id }
        stylist?.apply {
            when {
                policy.cancel != 1 -> {
                    view?.showCancelAppointmentDialog(appointment)
                }
                // Any positive cancel or no-show fee requires agreement, regardless of what has
                // already been paid.
                appointment.cancel_fee > 0 || appointment.noshow_fee > 0 -> view?.showPolicyAgreementDialogForCancellation(appointment)
                else -> view?.showCancelAppointmentDialog(appointment)
            }
        }
    }

    /**
     * Determines if any stylist policy consent is needed and shows the dialog to them
     *
     * @param appointment the [AppointmentsModel.OneDayAppointments.AppointmentModel] to check
     */
    fun checkIfNeedsToApproveThePolicyForReschedule(appointment: AppointmentsModel.OneDayAppointments.AppointmentModel,
                                                            updateRecurring: Boolean) {
        // Uses the stylist attached in parseAppointments. Without one, reschedule opens directly.
        appointment.stylist?.apply {
            // getDepositFee already subtracts total_payments. For example, price 100 with a 50%
            // deposit and 10 paid gives 40. Since 40 > 0, the dialog is shown.
            if ((this.policy?.deposit == 1 || this.policy?.cancel == 1) &&
                    getDepositFee(appointment) > 0.0) {
                view?.showPolicyAgreementDialogForReschedule(appointment, updateRecurring)
            } else {
                view?.openReschedule(appointment, updateRecurring)
            }
        } ?: view?.openReschedule(appointment, updateRecurring)
    }

    /**
     * Opens the Square or Stripe dialog to begin charges for either a cancellation or no show
     * @param cancelRecurring true if want to cancel recurring
     */
    fun chargeCancelFee(appointment: AppointmentsModel.OneDayAppointments.AppointmentModel?, type: String, cancelRecurring: Boolean) {
        appointment?.apply {
            // A fee counts only when it exceeds what has already been paid; otherwise it is 0.0.
            val fee = type.let { type ->
                if (type == "no_show" && this.noshow_fee > this.total_payments) {
                    this.noshow_fee
                } else if (type == "canceled" && this.cancel_fee > this.total_payments) {
                    this.cancel_fee
                } else {
                    0.0
                }
            }
            // A zero fee, or a status other than confirmed or paid, cancels with no charge. For
            // example, cancel_fee 30 with total_payments 10 gives fee 30. Since 30 - 10 = 20 is
            // above zero, the charge path runs and is passed the full 30.
            if (fee - this.total_payments <= 0.0 || (this.status != "confirmed" && this.status != "paid")) {
                this@MyAppointmentsPresenter.cancelAppointment(this, type, cancelRecurring)
            } else {
                // A null stylist or any other processor does nothing, and no loading dialog is
                // shown.
                when (this.stylist?.paymentProcessor) {
                    PaymentProcessor.Square -> {
                        PaymentManager.getInstance().showSelectSquareCreditCardsDialog(context, this.stylist?.id) {
                            view?.showLoadingDialog()
                            // workScope runs on IO with a SupervisorJob, so one failing charge
                            // does not cancel other launched work. onDestroy does not cancel this
                            // scope, so results reach the UI only through the null-checked view.
                            workScope.launch {
                                CancelFeeSquarePaymentLauncher(this@MyAppointmentsPresenter, this@apply, Ref.DoubleRef().also { r -> r.element = fee }, it, type, cancelRecurring).execute()
                            }
                        }
                    }
                    PaymentProcessor.Stripe -> {
                        PaymentManager.getInstance().showSelectStripeCreditCardsDialog(context, this.stylist?.id) {
                            view?.showLoadingDialog()
                            workScope.launch {
                                CancelFeeDirectPaymentLauncher(this@MyAppointmentsPresenter, this@apply, Ref.DoubleRef().also { r -> r.element = fee }, it, type, cancelRecurring).execute()
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Shows payment process for paying a deposit fee
     */
    fun chargeDepositFee(appointment: AppointmentsModel.OneDayAppointments.AppointmentModel) {
        when(appointment.stylist?.paymentProcessor) {
            PaymentProcessor.Square -> {
                PaymentManager.getInstance().showSelectSquareCreditCardsDialog(context, appointment.stylist?.id) {
                    view?.showLoadingDialog()
                    workScope.launch {
                        DepositFeeSquarePaymentCoroutine(this@MyAppointmentsPresenter, appointment, it).run()
                    }
                }
            }
            PaymentProcessor.Stripe -> {
                PaymentManager.getInstance().showSelectStripeCreditCardsDialog(context, appointment.stylist?.id) {
                    view?.showLoadingDialog()
                    workScope.launch {
                        DepositFeeCardPaymentCoroutine(this@MyAppointmentsPresenter, appointment, it).run()
                    }
                }
            }
            else -> {}
        }
    }
    //endregion

    //region Private Methods
    /**
     * Called when a web request to load the appointments has encountered an error
     *
     * @param error the [Throwable] that represents the error
     */
    internal fun handleError(error: Throwable) {
        error.printStackTrace()
        view?.hideLoadingDialog()
    }

    /**
     * Called when a web request to load the appointments has been successful.
     * Keeps only the upcoming appointments that are not canceled or no show
     * @param appointmentsModel the [AppointmentsModel] that was received in the web response
     */
    internal fun parseAppointments(appointmentsModel: AppointmentsModel) {
        val upcomingAppointments = ArrayList<AppointmentsModel.OneDayAppointments.AppointmentModel>()
        appointmentsModel.appointments?.apply {
            if (this.isNotEmpty()) {
                for (i in this.indices) {
                    val appointment = this[i]
                    // Attaches the matching stylist so later policy checks can read
                    // appointment.stylist. This relies on stylists being filled before
                    // appointments are parsed. It is null when zero or several stylists match.
                    appointment.stylist = stylists.singleOrNull { stylist -> stylist.id == appointment.stylist_id }
                    // Status checks ignore case. A null status is not equal to either value, so
                    // such appointments are kept.
                    if (!appointment.isPastAppointment() &&
                            !appointment.status.equals("canceled", ignoreCase = true) && !appointment.status.equals("no_show", ignoreCase = true))
                        upcomingAppointments.add(appointment)
                }
            }
        }
        view?.updateAppointments(upcomingAppointments, stylists)
        view?.hideLoadingDialog()
    }

    /**
     * Called when a web request to load the stylists has been successful.
     * Will pass the stylists to the view and update the list of stylists in preparation
     * for parsing and displaying the appointments
     * @param stylistsModel the [StylistsModel] that was received in the web response
     */
    internal fun parseStylists(stylistsModel: StylistsModel) {
        // Clearing first makes a reload replace the list instead of appending duplicates.
        stylists.clear()
        stylists.addAll(stylistsModel.stylists)
        // Appointments are requested only after stylists are stored, so parseAppointments can
        // match them.
        view?.hideLoadingDialog()
        getAppointments()
        view?.displayStylists(stylistsModel.stylists)
    }

    /**
     * Uses a web request to confirm an appointment
     * @param appointment the [AppointmentsModel.OneDayAppointments.AppointmentModel] to confirm
     */
    fun confirmAppointment(appointment: AppointmentsModel.OneDayAppointments.AppointmentModel) {
        // "HH" is a zero-padded 24-hour hour, so no AM/PM marker is needed.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
        val call = apiService?.confirmappointment(User.getRandom().api_token, appointment.id, sdf.format(Date()), null, null)
        call?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                view?.hideLoadingDialog()
                getAppointments()
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.hideLoadingDialog()
                view?.showInternetError()
            }
        })
    }

    /**
     * Called when making a web request to notify the stylist to confirm an appointment
     * if it hasn't been done so already.
     *
     * @param body the [BaseResponse] that lets us know if the web request was successful
     */
    internal fun handleUnconfirmedReminderResponse(body: BaseResponse?) {
        view?.hideLoadingDialog()
        // A null body or an error flag both show the reminder error.
        if (body != null && !body.isError()) {
            view?.showReminderDialog()
        } else {
            view?.showUnconfirmedReminderError()
        }
    }

    /**
     * Lets us handle a web request to notify a stylist to confirm the appointment
     * @param error the [Throwable] that occurred
     */
    internal fun handleUnconfirmedReminderError(error: Throwable) {
        error.printStackTrace()
        view?.hideLoadingDialog()
        view?.showInternetError()
    }

    /**
     * Computes the fee to pay in advance for the specified appointment
     *
     * @param appointment the [AppointmentsModel.OneDayAppointments.AppointmentModel] that we
     * are going to calculate a deposit for
     *
     * @return [Double] representing the amount of deposit fee
     */
    fun getDepositFee(appointment: AppointmentsModel.OneDayAppointments.AppointmentModel): Double {
        var depositFee = 0.0
        val price = appointment.total_price
        val depositType = appointment.stylist?.policy?.depositType
        val feeValue = appointment.stylist?.policy?.depositFee

        depositFee = when {
            depositType == "fixed" -> feeValue?.toDouble() ?: 0.0
            // For example, a price of 80 with a 15 percent fee gives 80 * 0.15 = 12.0.
            depositType == "percentage" && feeValue != null -> price * (feeValue / 100.0)
            else -> depositFee
        }
        // Payments are netted only from a positive deposit. The result can go negative: a deposit
        // of 12 with 20 paid returns -8.0.
        if (depositFee > 0) {
            depositFee -= appointment.total_payments
        }
        // RoundingMode.DOWN truncates toward zero, e.g. 12.349 becomes 12.34 and -8.005 becomes
        // -8.00.
        return BigDecimal.valueOf(depositFee).setScale(2, RoundingMode.DOWN).toDouble()
    }
    //endregion

    //region Reviews
    fun closeReview(reviewToken: ProfileReviewsTokenResponse) {
        workScope.launch {
            // coroutineContext here is the launched coroutine's own context, so the request stays
            // on the IO dispatcher.
            withContext(coroutineContext) {
                CancelReviewBlock(this@MyAppointmentsPresenter, reviewToken).run()
            }
        }
    }

    fun sendReview(reviewToken: ProfileReviewsTokenResponse, rating: Int, review: String?, title: String?) {
        workScope.launch {
            withContext(coroutineContext) {
                sendReview(this@MyAppointmentsPresenter, reviewToken, rating, review.orEmpty(), title.orEmpty())
            }
        }
    }
    //endregion

    //region Stylist API
    fun deleteStylist(stylist: StylistsModel.StylistModel) {
        view?.showLoadingDialog()
        // A fresh non-null client is created here instead of using the nullable apiService field.
        val apiService = ApiClient.getClient().create(ApiInterface::class.java)
        val call = apiService.deletestylist(user?.api_token, stylist.id.toString())
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.hideLoadingDialog()
                view?.showErrorDialogFromRes(R.string.no_internet_connection)
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                view?.hideLoadingDialog()
                // Reloads stylists whatever the status, and that reload in turn refetches
                // appointments.
                getStylists()
            }
        })
    }
    //endregion

    //region Portfolio APIs
    fun likePortfolioImage(image: StylistsModel.PortfolioImage, stylist: StylistsModel.StylistModel) {
        workScope.launch {
            withContext(coroutineContext) {
                likePortfolioImage(this@MyAppointmentsPresenter, stylist, image)
            }
        }
    }

    fun unLikePortfolioImage(image: StylistsModel.PortfolioImage, stylist: StylistsModel.StylistModel) {
        workScope.launch {
            withContext(coroutineContext) {
                unLikePortfolioImage(this@MyAppointmentsPresenter, stylist, image)
            }
        }
    }
    //endregion
}
