/*
 * Drives the client main screen. It turns drawer-menu and tab events into toolbar title changes
 * and screen switches on a ClientMainView, and it loads the profile, the stylist list and
 * notifications through Rx API calls. Call onCreate to set up the view and start those loads. Rx
 * subscriptions collect in one CompositeDisposable and coroutines run under one Job, and onDestroy
 * tears both down. The stylist response picks the first screen: appointments opens, then
 * notifications if parseIntent set the flag earlier. The stylist count it stores later decides
 * what the Book tab shows.
 */
package com.bratenex.app.client.main.presenters

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.bratenex.app.R
import com.bratenex.app.client.main.views.ClientMainView
import com.bratenex.app.common.api.ApiClient
import com.bratenex.app.common.api.ApiInterface
import com.bratenex.app.depinjection.DaggerAppComponent
import com.bratenex.app.stylist.notifications.models.MessagesModel
import com.bratenex.app.stylist.profile.models.UserProfileModel
import com.bratenex.core.App
import com.bratenex.core.datalayer.ChatRepo
import com.bratenex.core.datalayer.UserRepo
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.net.models.StylistsModel
import com.bratenex.core.net.models.chat.GetUnreadMessageCountResponse
import com.bratenex.core.utils.ScalingUtils
import com.bratenex.core.utils.SharedPreferencesUtils
import com.bratenex.core.utils.User
import com.bratenex.core.workmanagers.GetTranslationWorkerManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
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
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Suppress("UNREACHABLE_CODE")
class ClientPresenter(val view: ClientMainView?) :
    NavigationView.OnNavigationItemSelectedListener, TabLayout.OnTabSelectedListener, CoroutineScope {

    /**
     * Every Rx request made here is added to this container, so disposing it in onDestroy stops
     * pending callbacks from reaching the view.
     */
    private var compositeDisposable: CompositeDisposable? = CompositeDisposable()
    /**
     * Set by parseIntent and read only in updateStylistNumber, so the notifications screen opens
     * only after the stylist request finishes, whether it succeeds or fails; nothing here clears
     * it.
     */
    private var shouldOpenNotificationFragment: Boolean = false
    /**
     * Stays null until the stylist request returns, and is set to null again when it fails or has
     * no list; openBookFragment treats null like zero.
     */
    private var stylistNo: Int? = null
    @Inject
    lateinit var chatRepo: ChatRepo
    @Inject
    lateinit var userRepo: UserRepo
    /**
     * launch starts on the IO dispatcher, and each launch here then switches to Main with
     * withContext; cancelling this job in onDestroy cancels them together.
     */
    private val job: CompletableJob = Job()
    override val coroutineContext: CoroutineContext = job + Dispatchers.IO
    /**
     * Cached user that supplies the api token to the fetches; it can be null, so every access is
     * null-safe and a null token is passed to the API unchanged.
     */
    private var user: User? = User.getRandom()
    private val apiService = ApiClient.getClient().create(ApiInterface::class.java)

    /**
     * Injection runs in the constructor, so chatRepo and userRepo are ready before any public
     * method is called.
     */
    init {
        runWorkers()
        DaggerAppComponent.builder().coreComponent(CoreInjectHelper.provideCoreComponent(App.getInstance() as Context))
            .build()
            .inject(this)
    }

    /**
     * enqueue is not unique work, so each new presenter adds another one-time translation request.
     */
    private fun runWorkers() {
        val getTranslationWorkRequest =
            OneTimeWorkRequestBuilder<GetTranslationWorkerManager>().build()

        WorkManager.getInstance(App.getInstance() as Context).enqueue(getTranslationWorkRequest)
    }

    /**
     * The navigation header is filled from the cached user first, then refreshed by updateProfile
     * when the profile request returns.
     */
    fun onCreate() {
        view?.initLoadingDialog()
        view?.setupSupportActionToolbar()
        view?.initDrawer()
        view?.initActions()
        updateNavigationView()
        getProfileFromApi()
        getStylistsFromApi()
        getNotifications()
    }

    /**
     * Acts only when isNotification is true and NotificationTypeKey exists. "review" or "link"
     * opens LinkKey at once, and does nothing if LinkKey is missing. Every other type, including
     * "appointment", only sets the flag that updateStylistNumber reads later.
     */
    fun parseIntent(intent: Intent?) {
        if (intent != null && intent?.extras?.containsKey("isNotification") == true && intent?.extras?.getBoolean(
                "isNotification"
            ) == true &&
            intent?.extras?.containsKey("NotificationTypeKey") == true
        ) {
            when (intent?.extras?.getString("NotificationTypeKey")) {
                "appointment" -> {
                    shouldOpenNotificationFragment = true
                }
                "review", "link" -> {
                    if (intent?.extras?.containsKey("LinkKey") == true) {
                        view?.viewUrlOnWeb(intent?.extras?.getString("LinkKey"))
                    }
                }
                else -> {
                    shouldOpenNotificationFragment = true
                }
            }
        }
    }

    /**
     * The avatar is pushed only when it is non-empty, so a missing avatar leaves whatever picture
     * the view already shows.
     */
    private fun updateNavigationView() {
        view?.updateClientNameInNavigationView(user?.first_name, user?.last_name)
        if (user?.avatar != null && user?.avatar!!.isNotEmpty()) {
            view?.updateClientProfilePictureInNavigationView(user?.avatar)
        }
    }

    /**
     * Errors are ignored, so on failure the cached name and avatar stay in place.
     */
    fun getProfileFromApi() {
        val subscribe = apiService?.getProfileObservable(user?.api_token)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ userProfileModel ->
                updateProfile(
                    userProfileModel
                )
            }, { throwable -> })

        if (subscribe != null) {
            compositeDisposable?.add(subscribe)
        }
    }

    /**
     * Failure still calls updateStylistNumber(null), so the appointments screen opens even without
     * the stylist list.
     */
    fun getStylistsFromApi() {
        val subscribe = apiService?.getStylistsObservable(user?.api_token)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { stylistsModel -> updateStylistNumber(stylistsModel) },
                { throwable -> updateStylistNumber(null) })

        if (subscribe != null) {
            compositeDisposable?.add(subscribe)
        }
    }

    /**
     * Refreshes only the count, without navigating; on error the previous count is kept.
     */
    fun getStylistsFromApiAfterDelete() {
        val subscribe = apiService?.getStylistsObservable(user?.api_token)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { stylistsModel -> updateOnlyStylistNumber(stylistsModel) },
                { throwable -> })

        if (subscribe != null) {
            compositeDisposable?.add(subscribe)
        }
    }

    /**
     * Example: a list of 3 stylists sets stylistNo to 3 and opens appointments, then opens
     * notifications on top if the flag is set.
     */
    internal fun updateStylistNumber(stylistsModel: StylistsModel?) {
        stylistNo = stylistsModel?.stylists?.size
        openAppointmentsFragment()

        if (shouldOpenNotificationFragment) {
            openNotificationsFragment()
        }
    }

    internal fun updateOnlyStylistNumber(stylistsModel: StylistsModel?) {
        stylistNo = stylistsModel?.stylists?.size
    }

    /**
     * Overwrites the cached fields even with null when the response lacks them, then persists the
     * user before refreshing the header.
     */
    internal fun updateProfile(model: UserProfileModel?) {
        user?.avatar = model?.profile?.avatar
        user?.first_name = model?.user?.first_name
        user?.last_name = model?.user?.last_name

        user?.save()

        view?.updatePaymentsMenuItem(isFromAcceptedCountries(model?.profile?.country_id))

        updateNavigationView()
    }

    /**
     * Only successful responses update the badge; errors leave it unchanged.
     */
    fun getNotifications() {
        val subscribe =
            apiService?.getNotificationsObservable(user?.api_token)?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())?.subscribe({ messagesModel ->
                    onNotificationsReceived(
                        messagesModel
                    )
                }, { throwable -> })

        if (subscribe != null) {
            compositeDisposable?.add(subscribe)
        }
    }

    /**
     * Counts messages with seen == 0 that also pass isUnreadNotification. Example: 3 unseen
     * messages, one of them "photo" and two unconfirmed within the window, give a count of 2. An
     * empty date list skips the update, so the old badge stays.
     */
    internal fun onNotificationsReceived(messagesModel: MessagesModel) {
        val messageDatesModelList = messagesModel.messagesDates
        if (!messageDatesModelList.isEmpty()) {
            var count = 0
            for (messageDatesModel in messageDatesModelList) {
                val messageModels = messageDatesModel.messagesList
                for (messageModel in messageModels) {
                    if (messageModel.seen == 0) {
                        if (isUnreadNotification(messageModel))
                            count++
                    }
                }
            }
            view?.updateUnreadNotificationsCount(count)
        }
    }

    // Counts unconfirmed, non-photo notifications dated within the last two days
    private fun isUnreadNotification(messageModel: MessagesModel.MessageDatesModel.MessageModel): Boolean {
        // The cutoff is now minus two days at the current time of day, while the parsed date falls
        // at midnight. Example: at 15:00 on the 10th the cutoff is 15:00 on the 8th, so a message
        // dated the 9th counts and one dated the 8th does not.
        val currentDate = Calendar.getInstance()
        val configDate = Calendar.getInstance()
        configDate.time = SimpleDateFormat(
            "yyyy-MM-dd",
            Locale.getDefault()
        ).parse(messageModel.date) ?: Date()
        currentDate.add(Calendar.DATE, -2)

        // Status must equal "unconfirmed" exactly, and the type must be present and not "photo".
        if (messageModel?.appointment_status != null &&
            messageModel?.appointment_status == "unconfirmed" &&
            configDate.timeInMillis > currentDate.timeInMillis &&
            messageModel != null && messageModel?.type != null && messageModel?.type != "photo"
        )
            return true
        return false
    }

    private fun isFromAcceptedCountries(country_id: Int?) = true

    /**
     * With no stored user or token, local data is cleared without a server call. Otherwise the
     * server is asked to delete this device token. Both onResponse (HTTP errors included) and
     * onFailure clear local data, so the network outcome never blocks logout.
     */
    fun logoutUser() {
        val apiService: ApiInterface =
            ApiClient.getClient().create(ApiInterface::class.java)
        if (User.getRandom() == null || User.getRandom().api_token == null) {
            User.truncate(User::class.java)
            // userRepo.removeUser and the view callback run on Main via withContext, although
            // launch starts on IO.
            launch {
                withContext(Dispatchers.Main) {
                    userRepo.removeUser()
                    view?.onLogoutSuccessful()
                }
            }
            return
        }
        val call =
            apiService.deletedevicetokens(
                User.getRandom().api_token,
                SharedPreferencesUtils.getDeviceToken()
            )
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                User.truncate(User::class.java)
                launch {
                    withContext(Dispatchers.Main) {
                        userRepo.removeUser()
                        view?.onLogoutSuccessful()
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                User.truncate(User::class.java)
                launch {
                    withContext(Dispatchers.Main) {
                        userRepo.removeUser()
                        view?.onLogoutSuccessful()
                    }
                }
            }
        })
    }

    /**
     * After this, Rx subscriptions added to the disposed container are disposed at once, and
     * launch calls start in a cancelled scope. Retrofit callbacks already enqueued can still fire.
     */
    fun onDestroy() {
        compositeDisposable?.dispose()
        job.cancel()
    }

    fun openNotificationsFragment() {
        view?.setToolbarTitle(R.string.notifications)
        view?.showNotificationsFragment()
    }

    fun openInviteFragment(pushButton: Boolean) {
        view?.setToolbarTitle(R.string.invite)
        view?.showInviteFragment(pushButton)
    }

    fun openAppointmentsFragment() {
        view?.setToolbarTitle(R.string.appointments)
        view?.showAppointmentsFragment()
    }

    fun openMyStylistsFragment() {
        view?.setToolbarTitle(R.string.my_stylists)
        view?.showMyStylistsFragment()
    }

    private fun openHairHealthFragment() {
        view?.setToolbarTitle(R.string.hair_and_scalp_health)
        view?.showConsult()
    }

    private fun openVisitsFragment() {
        view?.setToolbarTitle(R.string.my_visits)
        view?.showVisitsFragment()
    }

    private fun openAccountFragment() {
        view?.setToolbarTitle(R.string.account)
        view?.showAccountFragment()
    }

    fun openPaymentsFragment() {
        view?.setToolbarTitle(R.string.menu_payments)

        view?.showPaymentsFragment()
    }

    private fun openFeedbackFragment(email: String?) {
        view?.openChat()
    }

    /**
     * Example: stylistNo null (request pending or failed) or 0 opens the invite screen with
     * pushButton false; a value of 2 shows the stylist list titled "book a stylist".
     */
    fun openBookFragment() {
        if (stylistNo == null || stylistNo == 0)
            openInviteFragment(false)
        else {
            view?.setToolbarTitle(R.string.book_a_stylist)
            view?.showMyStylistsFragment()
        }
    }

    /**
     * Returns true for every item, unknown ids included, and closes the drawer after any
     * selection.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.appointments -> openAppointmentsFragment()
            R.id.profile, R.id.account -> openAccountFragment()
            R.id.payments -> openPaymentsFragment()
            R.id.stylists -> {
                openMyStylistsFragment()
            }
            R.id.visits -> {
                openVisitsFragment()
            }
            R.id.hair -> {
                openHairHealthFragment()
            }
            R.id.share -> view?.showShareDialog()
            R.id.feedback -> openFeedbackFragment(user?.email)
            R.id.contacts -> view?.openContact()
            R.id.privacyPolicy -> openPrivacyPolicy()
            R.id.switch_to_stylist -> switchToStylist()
        }
        view?.closeDrawer()
        return true
    }

    private fun openPrivacyPolicy() {
        view?.openPrivacyPolicy()
    }

    /**
     * Mirrors onTabSelected, so tapping the current tab opens its screen again.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        when (tab?.position) {
            0 -> openAppointmentsFragment()
            1 -> {
                openAccountFragment()
            }
            2 -> {
                openBookFragment()
            }
            3 -> {
                openInviteFragment(false)
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        when (tab?.position) {
            0 -> openAppointmentsFragment()
            1 -> {
                openAccountFragment()
            }
            2 -> {
                openBookFragment()
            }
            3 -> {
                openInviteFragment(false)
            }
        }
    }

    /**
     * Shows the content URI at once, copies it to a file and lets the view resize it, then swaps
     * the preview to the file URI and uploads it as multipart field "image". The loading dialog is
     * toggled on at the start and toggled back on each exit path: missing file, failed resize,
     * error or success.
     */
    fun uploadProfilePicture(uri: Uri) {
        view?.toggleLoadingDialog()

        view?.updateClientProfilePictureInNavigationView(uri)
        val image = ScalingUtils.fileFromContentUri(App.getInstance() as Context, uri)
        if (!image.exists()) {
            view?.toggleLoadingDialog()
            return
        }
        val uriFromFile = Uri.fromFile(image)
        // A null view or a null result from resizeFile ends the upload after closing the dialog.
        val file = view?.resizeFile(image, uriFromFile) ?: run {
            view?.toggleLoadingDialog()
            return
        }

        view?.updateClientProfilePictureInNavigationView(uriFromFile)

        // create RequestBody instance from file
        val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())

        // MultipartBody.Part is used to send also the actual file name
        val body = MultipartBody.Part.createFormData("image", image.name, requestFile)

        // Reads the token from User.getRandom() again rather than the cached user field.
        val subscribe = apiService?.saveProfileImageObservable(
            User.getRandom().api_token,
            body
        )?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ responseBody ->
                uploadProfilePictureSuccessfully(
                    responseBody
                )
            }, { throwable ->
                view?.toggleLoadingDialog()
            })

        if (subscribe != null) {
            compositeDisposable?.add(subscribe)
        }
    }

    private fun switchToStylist() {
        view?.askSwitchToStylist(user?.email)
    }

    /**
     * The response body is not read; success only closes the loading dialog.
     */
    internal fun uploadProfilePictureSuccessfully(responseBody: ResponseBody) {
        view?.toggleLoadingDialog()
    }

    fun openVisitsClientFragment(stylistId: Int, clientId: Int) {
        view?.showVisitsFragment(stylistId, clientId)
    }

    fun openMyHairHealthFragment(stylist_id: Int) {
        view?.showConsult(stylist_id)
    }

    fun openAppointmentsDetails(id_appointment: Int) {
        view?.showAppointmentDetailFragment(id_appointment)
    }

    fun openBookAClientActivity(bundle: Bundle) {
        view?.openBookAClient(bundle)
    }

    fun openSearchActivity() {
        view?.openSearchActivity()
    }

    /**
     * The block runs when the LiveData gets an active observer and emits a single value from
     * chatRepo; later changes in unread chats are not pushed.
     */
    fun getUnseenChats(): LiveData<Int> = liveData {
        emit(chatRepo.getUnreadMessage())
    }

    /**
     * Skips silently when no user is stored in userRepo or the token is missing. A response
     * without a body sets the count to 0, and a failure leaves the badge as it is.
     */
    fun getUnreadSupportMessageCount() {
        launch {
            withContext(Dispatchers.Main) {
                val dbUser = userRepo.getUser()
                if (dbUser == null) return@withContext
                val apiService: ApiInterface =
                    ApiClient.getClient().create(ApiInterface::class.java)
                if (User.getRandom() == null || User.getRandom().api_token == null)
                    return@withContext
                val call =
                    apiService.getUnreadMessagesCount(User.getRandom().api_token)
                call.enqueue(object : Callback<GetUnreadMessageCountResponse?> {
                    override fun onResponse(
                        call: Call<GetUnreadMessageCountResponse?>,
                        response: Response<GetUnreadMessageCountResponse?>
                    ) {
                        view?.setUnreadSupportMessageCount(
                            response.body()?.count ?: 0
                        )
                    }

                    override fun onFailure(
                        call: Call<GetUnreadMessageCountResponse?>,
                        t: Throwable
                    ) {
                    }
                })
            }
        }
    }
}
