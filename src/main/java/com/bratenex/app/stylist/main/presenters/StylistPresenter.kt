/*
 * Runs the stylist main screen: it turns lifecycle, drawer-menu and tab events into calls on a
 * StylistView, mostly setting a toolbar title and then asking the view to show the matching
 * screen. When it is built it enqueues three one-time WorkManager jobs and injects UserRepo and
 * ChatRepo through Dagger. On each resume it refreshes the drawer header, profile, notifications
 * and service count through Rx requests that run on the io scheduler and deliver on the main
 * thread. Those subscriptions share one CompositeDisposable and the coroutines share one Job, and
 * onDestroy disposes and cancels both. The profile response fills ProfileManager, the cached User,
 * and the country id and Stripe link that later menu choices hand to the view.
 */
package com.bratenex.app.stylist.main.presenters

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.bratenex.app.R
import com.bratenex.app.common.api.ApiClient
import com.bratenex.app.common.api.ApiInterface
import com.bratenex.app.common.models.BaseResponse
import com.bratenex.app.depinjection.DaggerAppComponent
import com.bratenex.app.stylist.deposits.models.DepositsMenuItemFragmentTypes
import com.bratenex.app.stylist.deposits.models.DepositsStylistPolicyResponseModel
import com.bratenex.app.stylist.main.views.StylistView
import com.bratenex.app.stylist.notifications.models.MessagesModel
import com.bratenex.app.stylist.profile.managers.ProfileManager
import com.bratenex.app.stylist.profile.models.CountriesModel
import com.bratenex.app.stylist.profile.models.ProfileMenuItemFragmentTypes
import com.bratenex.app.stylist.profile.models.UserProfileModel
import com.bratenex.core.App
import com.bratenex.core.datalayer.ChatRepo
import com.bratenex.core.datalayer.UserRepo
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.models.ServicesModel
import com.bratenex.core.utils.CalendarObject
import com.bratenex.core.utils.ScalingUtils
import com.bratenex.core.utils.SharedPreferencesUtils
import com.bratenex.core.utils.User
import com.bratenex.core.workmanagers.GetClientsWorkerManager
import com.bratenex.core.workmanagers.GetServicesWorkerManager
import com.bratenex.core.workmanagers.GetTranslationWorkerManager
import com.bratenex.core.net.models.chat.GetUnreadMessageCountResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Every view call uses a safe call, so with a null view the UI updates do nothing while the
 * network requests still run; coroutines launched here start on Dispatchers.IO unless they switch
 * context.
 */
class StylistPresenter(val view: StylistView?) : NavigationView.OnNavigationItemSelectedListener, TabLayout.OnTabSelectedListener, CoroutineScope {

    companion object {
        /**
         * Message type that isUnreadNotification leaves out of the unread count.
         */
        const val TYPE_PHOTO: String = "photo"
        /**
         * The appointment_status value a message needs before isUnreadNotification can count it.
         */
        const val UNCONFIRMED_APPT: String = "unconfirmed"
    }

    /**
     * Filled by appComponent.inject in init; reading it before that point throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var userRepo: UserRepo

    /**
     * Read by getUnseenChats, so that LiveData must only be observed after construction has
     * finished.
     */
    @Inject
    lateinit var chatRepo: ChatRepo


    /**
     * Parent of every coroutine started through this scope, so cancelling it in onDestroy stops
     * them all.
     */
    private val job: CompletableJob = Job()
    override val coroutineContext: CoroutineContext = job + Dispatchers.IO



    /**
     * Collects every Rx request started here so that onDestroy can dispose them together.
     */
    private var compositeDisposable: CompositeDisposable? = CompositeDisposable()
    /**
     * Null until the first profile response arrives; it is passed to isFromAcceptedCountries.
     */
    private var mCountryId: Int? = null
    /**
     * Null until updateProfile runs, so the Stripe details screen can be opened with no link.
     */
    private var stripeLink: String? = null

    private val isSubscribe = MutableLiveData<Boolean>()

    /**
     * Read once when the presenter is built; updateProfile changes this same object and saves it,
     * while the picture upload and support-count paths call User.getRandom() again.
     */
    var user: User? = User.getRandom()
    /**
     * One Retrofit service made at construction and shared by every request except
     * getUnreadSupportMessageCount, which builds its own.
     */
    val apiService = ApiClient.getClient().create(ApiInterface::class.java)

    /**
     * The liveData builder runs the block only while the LiveData is observed, and it emits the
     * single unread count that chatRepo returns.
     */
    fun getUnseenChats () = liveData {
        emit(chatRepo.getUnreadMessage())
    }


    /*
        Enqueue one-time workers that synchronise clients, services and translations.
     */
    init {
        // The workers are enqueued before Dagger injection runs, so they do not depend on the
        // injected repositories.
        runOneTimeWorkers()

        // inject dagger for repository
        val appComponent = DaggerAppComponent.builder().coreComponent(CoreInjectHelper.provideCoreComponent(App.getInstance())).build()
        // Only after this call can userRepo and chatRepo be used.
        appComponent.inject(this)

    }

    /**
     * Each call enqueues three fresh, independent requests with no uniqueness key, so every new
     * presenter enqueues another set.
     */
    private fun runOneTimeWorkers() {
        val getClientsTimeWorkRequest: OneTimeWorkRequest = OneTimeWorkRequest.Builder(GetClientsWorkerManager::class.java).build()
        WorkManager.getInstance(App.getInstance()).enqueue(getClientsTimeWorkRequest)

        val getServicesTimeWorkRequest: OneTimeWorkRequest = OneTimeWorkRequest.Builder(GetServicesWorkerManager::class.java).build()
        WorkManager.getInstance(App.getInstance()).enqueue(getServicesTimeWorkRequest)

        val getTranslationTimeWorkRequest: OneTimeWorkRequest = OneTimeWorkRequest.Builder(GetTranslationWorkerManager::class.java).build()
        WorkManager.getInstance(App.getInstance()).enqueue(getTranslationTimeWorkRequest)
    }

    /**
     * The view sets up the loading dialog, toolbar, drawer and actions in this order before any
     * event reaches the presenter.
     */
    fun onCreate() {
        view?.initLoadingDialog()
        view?.setupSupportActionToolbar()
        view?.initDrawer()
        view?.initActions()
    }

    /**
     * Each resume first shows the cached user in the drawer, then requests the profile,
     * notifications and service count again and returns to the appointments screen.
     */
    fun onResume() {
        updateNavigationView()
        getProfileFromApi()
        openAppointmentsFragment()
        getNotifications()
        setServiceNumber()
    }

    /**
     * A successful response goes to updateProfile; an error is only logged.
     */
    fun getProfileFromApi() {
        var call: Disposable? = apiService?.getProfileObservable(user?.api_token)?.subscribeOn(Schedulers.io())?.observeOn(
            AndroidSchedulers.mainThread())
            ?.subscribe(
                { userProfileModel ->
                    updateProfile(userProfileModel)
                },
                { error ->
                    handleError(error)
                }
            )

        // Added so that onDestroy can dispose it; if the chain yields null, nothing is tracked.
        call?.let { compositeDisposable?.add(it) }
    }


    private fun updateProfileAfterPictureSaved() {
        // Same profile request as getProfileFromApi, but its result only refreshes the name and
        // avatar and does not touch ProfileManager or the cached User.
        var call: Disposable? = apiService?.getProfileObservable(user?.api_token)?.subscribeOn(Schedulers.io())?.observeOn(
            AndroidSchedulers.mainThread())
            ?.subscribe(
                { userProfileModel ->
                    handleUpdateProfileAfterPictureSaved(userProfileModel)
                },
                { error -> handleError(error) }
            )
        call?.let { compositeDisposable?.add(it) }
    }

    fun handleUpdateProfileAfterPictureSaved(userProfileModel: UserProfileModel?) {
        // All three values can be null when the response or its nested objects are missing.
        view?.updateNameAndAvatar(userProfileModel?.user?.first_name,userProfileModel?.user?.last_name,userProfileModel?.profile?.avatar)
    }

    /**
     * Distributes one profile response to ProfileManager, the persisted User, the presenter's
     * country id and Stripe link, the drawer header and the view, and then starts the countries
     * request.
     */
    fun updateProfile(userProfileModel: UserProfileModel?) {
        // Stored before getCountriesFromApi starts, so it is already set when the countries
        // callback calls initProfileDataToSend.
        ProfileManager.userProfileModel = userProfileModel


        user?.avatar = userProfileModel?.profile?.avatar
        user?.first_name = userProfileModel?.user?.first_name
        user?.last_name = userProfileModel?.user?.last_name
        // Persists the new name and avatar so that updateNavigationView shows them on the next
        // resume even before the network answers.
        user?.save()

        mCountryId = userProfileModel?.profile?.country_id
        stripeLink = userProfileModel?.stripe_login_link
        updateNavigationView()
        view?.updateNameAndAvatar(userProfileModel?.user?.first_name,userProfileModel?.user?.last_name,userProfileModel?.profile?.avatar)
        // The countries list is fetched again on every profile refresh.
        getCountriesFromApi()
    }


    private fun getCountriesFromApi() {
        // This Retrofit call is not added to compositeDisposable, so onDestroy does not cancel it,
        // and a failed request leaves ProfileManager as it was.
        apiService?.countries?.enqueue(object : Callback<CountriesModel> {
            override fun onResponse(call: Call<CountriesModel>, response: Response<CountriesModel>) {

                // Retrofit returns a null body for non-2xx responses, and in that case
                // countriesModel is set to null before initProfileDataToSend runs.
                ProfileManager.countriesModel = response.body()
                ProfileManager.initProfileDataToSend()

            }

            override fun onFailure(call: Call<CountriesModel>, t: Throwable) {
            }
        })
    }

    fun handleError(error: Throwable) {
        // Errors are written only to the debug log under the SalonApp tag; the user sees nothing.
        Log.d("SalonApp", "Error = ${error.message}")
    }

    fun updateNavigationView() {
        view?.updateClientNameInNavigationView(user?.first_name, user?.last_name, user?.user_id)
        // The picture is pushed only for a non-null, non-empty avatar; otherwise the view keeps
        // the picture it already shows.
        if (user?.avatar != null && user?.avatar!!.length > 0)
            view?.updateClientProfilePictureInNavigationView(user?.avatar)
    }

    fun onDestroy() {
        // After dispose, RxJava disposes any Disposable added later at once, and launches under
        // the cancelled job do not run their bodies, so requests made after this point deliver
        // nothing.
        compositeDisposable?.dispose()
        job.cancel()
    }

    fun openNotificationsFragment() {
        view?.setToolbarTitle(R.string.notifications)
        view?.showNotificationsFragment()
    }

    /**
     * Acts only when extras hold isNotification set to true and a NotificationTypeKey. For
     * example, type "link" with LinkKey set opens that URL, type "link" without LinkKey does
     * nothing, and "appointment", any other type or a null type opens the notifications screen.
     */
    fun parseIntent(intent: Intent?) {
        if (intent != null) {
            if (intent?.extras != null && intent.getExtras()?.containsKey("isNotification") == true) {
                if (intent?.extras != null && intent.getExtras()?.getBoolean("isNotification") == true) {
                    if (intent != null && intent.getExtras() != null && intent.getExtras()!!.containsKey("NotificationTypeKey")) {
                        when (intent?.extras?.getString("NotificationTypeKey")) {
                            "appointment" -> openNotificationsFragment()
                            "review" -> {
                                if (intent?.extras != null && intent.getExtras()!!.containsKey("LinkKey")) {
                                    view?.viewUrlOnWeb(intent?.extras?.getString("LinkKey"))
                                }
                            }
                            "link" -> {
                                if (intent?.extras != null && intent.getExtras()!!.containsKey("LinkKey")) {
                                    view?.viewUrlOnWeb(intent?.extras?.getString("LinkKey"))
                                }
                            }
                            else -> openNotificationsFragment()
                        }
                    }
                }
            }
        }
    }

    /**
     * Asks the server to drop this device token. Any HTTP response, error codes included, then
     * clears the local user, while a network failure keeps the user signed in and shows an error.
     */
    fun logoutUser() {
        val call: Call<ResponseBody>? = apiService?.deletedevicetokens(user?.api_token, SharedPreferencesUtils.getDeviceToken())
        call?.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                // The User table is truncated on Retrofit's callback thread, before the coroutine
                // below starts.
                User.truncate(User::class.java)
                launch {
                    // Switches to Main so that removeUser and the view callback run on the UI
                    // thread.
                    withContext(Dispatchers.Main) {
                        userRepo.removeUser()
                        view?.onLogoutSuccessful()
                    }
                }

            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                view?.showErrorDialog(R.string.no_internet_connection)
            }
        })
    }

    /**
     * The loading dialog is toggled on here, and every exit path toggles it once more: each failed
     * check, the Rx error handler, or uploadProfilePictureSuccesfully on success.
     */
    fun uploadProfilePicture(uri: Uri) {
        view?.toggleLoadingDialog()
        // Copies the content Uri into a File that can be resized and uploaded.
        val file: File = ScalingUtils.fileFromContentUri(App.Companion.getInstance(), uri)
        if (file.exists()) {
            val outputUri = Uri.fromFile(file)
            // The view does the resizing, so a null view ends the upload here.
            val resizedFile: File? = view?.resizeFile(file, outputUri)
            if (resizedFile != null && resizedFile.exists()) {
                // The new picture is shown in the drawer before the server has accepted it.
                view?.updateClientProfilePictureInNavigationView(outputUri)
                val requestFile: RequestBody = resizedFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                // Sent as the "image" form field with the original file's name, while the body
                // holds the resized file.
                val body: MultipartBody.Part = MultipartBody.Part.createFormData("image", file.name, requestFile)
                // Reads the stored user again instead of the field, and with no stored user it
                // skips the upload.
                if (User.getRandom() != null) {
                    val call: Disposable? = apiService?.saveProfileImageObservable(User.getRandom().api_token, body)?.subscribeOn(Schedulers.io())?.observeOn(
                        AndroidSchedulers.mainThread())?.subscribe(
                        { responseBody ->
                            uploadProfilePictureSuccesfully(
                                responseBody
                            )
                        },
                        { error ->
                            view?.toggleLoadingDialog()
                            handleError(error)
                        }
                    )
                    call?.let { compositeDisposable?.add(it)}
                } else view?.toggleLoadingDialog()
            } else view?.toggleLoadingDialog()
        } else view?.toggleLoadingDialog()
    }

    /**
     * Updates the view with the number of services the server returns.
     */
    fun setServiceNumber() {
        var call: Disposable? = apiService?.getServicesObservable(user?.api_token)?.subscribeOn(Schedulers.io())?.observeOn(
            AndroidSchedulers.mainThread())?.subscribe(
            { services -> updateServiceNumber(services) },
            { error -> handleError(error) }
        )
        call?.let { compositeDisposable?.add(it)}
    }

    fun updateServiceNumber(services: ServicesModel) {
        // Only the size of serviceModels reaches the view; an empty list shows 0.
        view?.setServiceNumber(services.serviceModels.size)

    }

    /**
     * The response body is ignored; success means refetching the profile so that the header shows
     * the stored avatar.
     */
    fun uploadProfilePictureSuccesfully(responseBody: ResponseBody?) {
        view?.toggleLoadingDialog()

        updateProfileAfterPictureSaved()
    }

    /**
     * isChecked goes to the server unchanged. A successful body changes nothing further, an error
     * body shows its message, and a null body shows nothing; the dialog is toggled off in both
     * callbacks.
     */
    fun saveAcceptPayments(isChecked: Int) {
        view?.toggleLoadingDialog()

        var call: Call<BaseResponse?>? = apiService?.saveAcceptPayments(user?.api_token, isChecked)
        call?.enqueue(object : Callback<BaseResponse?> {
            override fun onResponse(call: Call<BaseResponse?>, response: Response<BaseResponse?>) {
                view?.toggleLoadingDialog()

                if (response.body() != null && !response.body()!!.isError()) {

                } else if (response.body() != null && response.body()!!.isError()) {

                    view?.showErrorDialog(response.body()?.getMessage())
                }
            }

            override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
                view?.toggleLoadingDialog()

                view?.showErrorDialog(R.string.no_internet_connection)

            }
        })
    }

    /**
     * Leaving a tab needs no work, because selecting and reselecting tabs load their screens.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    /**
     * The response goes to onNotificationsReceived, which computes the unread badge.
     */
    fun getNotifications() {
        var call: Disposable? = apiService?.getNotificationsObservable(user?.api_token)?.subscribeOn(
            Schedulers.io()
        )?.observeOn(
            AndroidSchedulers.mainThread()
        )?.subscribe(
            { messagesModel -> onNotificationsReceived(messagesModel) },
            { error -> handleError(error) }
        )

        call?.let { compositeDisposable?.add(it) }

    }

    /**
     * Counts messages whose seen is 0 and that pass isUnreadNotification, across all date groups.
     * For example, with three unseen messages of which two are unconfirmed, non-photo and recent,
     * the badge shows 2. An empty list never updates the view, so the previous badge stays.
     */
    fun onNotificationsReceived(messagesModel: MessagesModel) {
        var messagesDates: List<MessagesModel.MessageDatesModel?> = messagesModel.messagesDates
        if (!messagesDates.isEmpty()) {
            var unreadNotificationsCount: Int = 0
            for (messageDatesModel: MessagesModel.MessageDatesModel in messagesModel.messagesDates) {
                var messages: List<MessagesModel.MessageDatesModel.MessageModel?>? = messageDatesModel.messagesList
                for (i in 0 until messages!!.size) {
                    var message: MessagesModel.MessageDatesModel.MessageModel? = messages.get(i)
                    if (message!!.seen == 0) {
                        if (isUnreadNotification(message)) unreadNotificationsCount++
                    }
                }
            }
            view?.updateUnreadNotificationsCount(unreadNotificationsCount)
        }
    }

    /**
     * Counts an unseen message when its status is "unconfirmed", its type is present and not
     * "photo", and its yyyy-MM-dd date at midnight falls after this moment minus two days. For
     * example, at 15:00 on day D the cut-off is 15:00 on day D-2, so a message dated D-1 counts
     * and one dated D-2 does not.
     */
    private fun isUnreadNotification(message: MessagesModel.MessageDatesModel.MessageModel?): Boolean {
        var sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        var parsedDate: Date? = sdf.parse(message?.date)
        var testedDate: Calendar = Calendar.getInstance()
        var currentTime: Calendar = Calendar.getInstance()
        // currentTime ends up holding the message date and testedDate holds the cut-off, the
        // reverse of what their names suggest.
        currentTime.time = parsedDate
        testedDate.add(Calendar.DATE, -2)
        if (message?.appointment_status != null && message != null && message.appointment_status == UNCONFIRMED_APPT && currentTime.timeInMillis > testedDate.timeInMillis) {
            if (message?.type != null && message?.type != TYPE_PHOTO) return true
        }
        return false
    }

    /**
     * Reselecting a tab reloads its screen exactly as selecting it does.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        when (tab?.position) {
            0 -> {
                // Clears the shared CalendarObject date before the appointments screen opens.
                CalendarObject.currentDate = null
                openAppointmentsFragment()
            }
            1 -> openMyClientsFragment(false)
            2 -> openProfileMenuFragment()
            3 -> openMarketingFragment()
            4 -> openInviteFragment()
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Tab positions 0 to 4 are appointments, clients, profile menu, marketing and invite; any
        // other position does nothing.
        when (tab?.position) {
            0 -> {
                CalendarObject.currentDate = null
                openAppointmentsFragment()
            }
            1 -> openMyClientsFragment(false)
            2 -> openProfileMenuFragment()
            3 -> openMarketingFragment()
            4 -> openInviteFragment()
        }
    }


    /**
     * Items that match a tab only select it, which lets the tab listener open the screen.
     * Marketing opens its screen directly and also selects tab 3. Every item closes the drawer,
     * and returning true marks the item as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Handle navigation view item clicks here.

        when (item.itemId) {
            R.id.appointments -> {
                view?.selectTab(0)

            }
            R.id.online_booking -> openOnlineBookingFragment()
            R.id.myclients -> {
                view?.selectTab(1)
            }
            R.id.team -> openTeamFragment()
            R.id.marketing -> {
                openMarketingFragment()
                view?.selectTab(3)
            }
            R.id.services -> {
                openMyServicesFragment()
            }
            R.id.deposits_fees -> {
                // isFromAcceptedCountries gives true here for any country id, including null.
                openDepositsFeesFragment(isFromAcceptedCountries(mCountryId))
            }
            R.id.accept_payments -> openStripeDetailsFragment(isFromAcceptedCountries(mCountryId))
            R.id.blockout_unlock -> openDaysSettingsFragment()

            R.id.switch_to_client -> {
                switchToClient()
            }
            R.id.workSettings -> openWorkSettingsFragment()
            R.id.myprofile -> {
                view?.selectTab(2)
            }

            R.id.privacyPolicy -> {
                openPrivacyPolicy()
            }

            R.id.contacts -> view?.openContact()
            R.id.feedback -> view?.openChat()
            R.id.share -> view?.showShareDialog()
        }
        view?.closeDrawer()
        return true
    }

    /**
     * Returns true for any input, so the deposits, payments and online booking screens always
     * receive true.
     */
    private fun isFromAcceptedCountries(mCountryId: Int?): Boolean? {
        return true
    }

    /**
     * Like most open methods below, it sets the toolbar title before the view swaps screens, so
     * the title matches the new screen.
     */
    fun openMarketingFragment() {
        view?.setToolbarTitle(R.string.marketing)
        view?.showMarketingFragment()

    }

    private fun switchToClient() {
        view?.switchToClient()
    }

    private fun openPrivacyPolicy() {
        view?.openPrivacyPolicy()
    }

    fun openTeamFragment() {
        view?.setToolbarTitle(R.string.menu_team)
        view?.showTeamFragment()
    }

    fun openWorkSettingsFragment() {

        view?.setToolbarTitle(R.string.work_settings)
        view?.showWorkSettingsFragment()
    }

    /**
     * stripeLink is still null when this runs before the first profile response.
     */
    fun openStripeDetailsFragment(isFromAcceptedCountries: Boolean?) {
        view?.setToolbarTitle(R.string.payment_home_title_payment_information)
        view?.openStripeDetailsFragment(isFromAcceptedCountries, stripeLink)
    }

    fun openDaysSettingsFragment() {
        view?.setToolbarTitle(R.string.blockout_unlock_days)
        view?.showDaysSettingsFragment()
    }

    fun openAppointmentsFragment() {
        view?.setToolbarTitle(R.string.appointments)
        view?.showAppointmentsFragment()
    }

    fun openOnlineBookingFragment() {
        view?.setToolbarTitle(R.string.online_booking_text)
        // The flag is passed as true directly here, while openOnlineBookingDetailsFragment gets it
        // from isFromAcceptedCountries and sets no title.
        view?.openOnlineBookingDetailsFragment(true)
    }

    private fun openMyServicesFragment() {
        view?.setToolbarTitle(R.string.services)
        view?.showServicesHomeFragment()
    }

    fun openInviteFragment() {
        view?.setToolbarTitle(R.string.invite)
        view?.showInviteFragment()
    }


    fun openPaymentSettingsFragment() {
        view?.setToolbarTitle(R.string.payment_home_title_payment_information)
        view?.openPaymentSettingsFragment()
    }

    @Deprecated("aceasta metoda nu se mai apeleaza")
    private fun openMyAccountFragment() {
        view?.setToolbarTitle(R.string.account)
        view?.showAccountFragment()
    }

    /**
     * Reached from tab 2; it reuses the account title for the profile menu screen.
     */
    private fun openProfileMenuFragment() {
        view?.setToolbarTitle(R.string.account)
        view?.showProfileMenuFragment()
    }

    fun openReportsFragment() {
        view?.setToolbarTitle(R.string.reports)
        view?.showReportsFragment()
    }

    fun openDepositsFeesFragment(isFromAcceptedCountries: Boolean?) {
        view?.setToolbarTitle(R.string.deposits_title)
        view?.openDepositsFeesFragment(isFromAcceptedCountries)
    }

    fun openMyClientsFragment(openAdd: Boolean) {
        view?.setToolbarTitle(R.string.my_clients)
        view?.showMyClientsFragment(openAdd)
    }

    /**
     * Same title as openMyClientsFragment, but it passes the date and fromInterval values on to
     * the view unchanged.
     */
    fun openMyClientsFragmentForIntervalBooking(openAdd: Boolean, date: String?, fromInterval: String?) {
        view?.setToolbarTitle(R.string.my_clients)
        view?.showMyClientsFragmentForIntervalBooking(openAdd, date, fromInterval)
    }

    /**
     * These forwarding methods leave the toolbar title alone, so the title of the previous screen
     * stays in place.
     */
    fun openVisitsClientFragment(id_client: Int, id_salon: Int) {
        view?.showVisitsFragment(id_client, id_salon)
    }

    fun openMyHairHealthFragment(stylist_id: Int, stylist_name: String?) {
        view?.showHairHealthFragment(stylist_id, stylist_name)
    }

    fun openPaymentsHomeActivity() {
        view?.showPaymentsHomeActivity()
    }

    fun openAppointmentsDetails(id_appointment: Int) {
        view?.showAppointmentDetailFragment(id_appointment)
    }

    fun openBookAClientActivity(bookAClientBundle: Bundle) {
        view?.openBookAClient(bookAClientBundle)

    }

    fun openProfileMenuFragments(fragmentType: ProfileMenuItemFragmentTypes?) {
        view?.showProfileMenuFragments(fragmentType)
    }

    fun openAcceptPaymentsWebViewActivity() {
        view?.openAcceptPaymentsWebViewActivity()
    }

    fun openDepositsDetailsFragment(depositsStylistPolicyResponseModel: DepositsStylistPolicyResponseModel?) {
        view?.showDepositsDetailsFragment(depositsStylistPolicyResponseModel)
    }

    fun openDepositsCancellationDetailsFragment(depositsStylistPolicyResponseModel: DepositsStylistPolicyResponseModel?) {
        view?.showDepositsCancellationDetailsFragment(depositsStylistPolicyResponseModel)
    }

    fun openRescheduleDetailsFragment(depositsStylistPolicyResponseModel: DepositsStylistPolicyResponseModel?) {
        view?.showRescheduleDetailsFragment(depositsStylistPolicyResponseModel)

    }

    /**
     * Hands the fragment type and the policy model to the view together; both may be null.
     */
    fun openDepositsMenuFragments(fragmentType: DepositsMenuItemFragmentTypes?, depositsStylistPolicyResponseModel: DepositsStylistPolicyResponseModel?) {
        view?.showDepositsMenuFragments(fragmentType, depositsStylistPolicyResponseModel)
    }

    fun openTransactionsStatementsFragment(statementYear: String?) {
        view?.setToolbarTitle(R.string.transactions_statements_title)
        view?.showTransactionsStatementsFragment(statementYear)
    }

    fun openOnlineBookingDetailsFragment() {
        // Unlike openOnlineBookingFragment, it leaves the toolbar title unchanged.
        view?.openOnlineBookingDetailsFragment(isFromAcceptedCountries(mCountryId))
    }

    /**
     * Lets other screens change the shared toolbar title through the presenter.
     */
    fun setToolbarTitle(title: Int) {
        view?.setToolbarTitle(title)
    }

    /**
     * Asks for the count only when the repository holds a user and the stored User has an
     * api_token; otherwise nothing happens and the view is left untouched.
     */
    fun getUnreadSupportMessageCount () {
        launch {
            withContext(Dispatchers.Main) {
                // Switched to Main before reading the repository, so getUser runs in the Main
                // context.
                var user = userRepo.getUser()
                if (user != null) {
                    // Builds a separate ApiInterface rather than reusing apiService, and this
                    // Retrofit call is not cancelled by onDestroy.
                    var apiInterface: ApiInterface = ApiClient.getClient().create(ApiInterface::class.java)
                    var callUnreadMessages: Call<GetUnreadMessageCountResponse>? = null
                    if (User.getRandom() != null && User.getRandom().api_token != null)
                    {
                        callUnreadMessages = apiInterface.getUnreadMessagesCount(User.getRandom().api_token)

                        callUnreadMessages.enqueue(object : Callback<GetUnreadMessageCountResponse> {
                            override fun onResponse(call: Call<GetUnreadMessageCountResponse>, response: Response<GetUnreadMessageCountResponse>) {
                                // view is a val, so after this check it is smart-cast to non-null.
                                // A missing body shows 0, and the failure callback leaves the
                                // count as it was.
                                if(view != null)
                                {
                                    val getUnreadMessageCountResponse = response.body()
                                    view.setUnreadSupportMessageCount(getUnreadMessageCountResponse?.count ?: 0)
                                }
                            }

                            override fun onFailure(call: Call<GetUnreadMessageCountResponse>, t: Throwable) {

                            }

                        })

                    }
                }
            }
        }
    }
}
