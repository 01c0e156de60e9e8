/*
 * Acts as the gateway between app code and two sources: the remote WebService, and the local Room
 * tables for the signed-in user, settings, professions, work settings and subscription. Most
 * methods make one suspend call and return the body of a NetworkResponse.Success; on any other
 * response they publish true to NetworkConnectivityManager.noConnection and return null, an empty
 * list, a default object or a false callback. Some calls also refresh a local table by clearing it
 * and then inserting the fresh rows, so that table holds only the latest server copy. Methods with
 * no apiToken parameter first read the stored user and use its api_token, so they only reach the
 * server once doLogin, verifyCodeResponse or insertUser has stored a user. The profile calls also
 * write the payment processor and payment flag on the shared PaymentManager instance.
 */
package com.bratenex.core.datalayer

import com.bratenex.core.App
import com.bratenex.core.NetworkConnectivityManager
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.enumeration.PaymentProcessor
import com.bratenex.core.managers.PaymentManager
import com.bratenex.core.models.ReschedulePolicy
import com.bratenex.core.net.NetworkResponse
import com.bratenex.core.net.WebService
import com.bratenex.core.net.models.BaseResponse
import com.bratenex.core.net.models.CountryModel
import com.bratenex.core.net.models.GetClientNotificationsResponse
import com.bratenex.core.net.models.GetCountriesResponse
import com.bratenex.core.net.models.GetLastCustomNotificationResponse
import com.bratenex.core.net.models.GetProfessionsResponse
import com.bratenex.core.net.models.GetProfileResponse
import com.bratenex.core.net.models.GetReferralPayoutsResponse
import com.bratenex.core.net.models.GetReferredUsersResponse
import com.bratenex.core.net.models.GetReportsResponse
import com.bratenex.core.net.models.GetStylistInformation
import com.bratenex.core.net.models.GetUserDetailsResponse
import com.bratenex.core.net.models.HealthDetails
import com.bratenex.core.net.models.LoginResponse
import com.bratenex.core.net.models.NotificationSettings
import com.bratenex.core.net.models.ProfileReviewsTokenResponse
import com.bratenex.core.net.models.ReferralCodeResponse
import com.bratenex.core.net.models.RegisterResponse
import com.bratenex.core.net.models.RemoteTimeZone
import com.bratenex.core.net.models.RequestCodeResponse
import com.bratenex.core.net.models.ResetPasswordResponse
import com.bratenex.core.net.models.SendPushNotificationResponse
import com.bratenex.core.net.models.SpecialOfferResponse
import com.bratenex.core.net.models.StylistsModel
import com.bratenex.core.net.models.VerifyCodeResponse
import com.bratenex.core.net.models.VerifyExistingUserResponse
import com.bratenex.core.net.models.day.GetBlockoutDaysResponse
import com.bratenex.core.net.models.day.GetExceptionDaysResponse
import com.bratenex.core.net.models.day.SaveBlockedDays
import com.bratenex.core.net.models.day.SaveExceptionDays
import com.bratenex.core.net.models.marketing.BookNowSettingsResponse
import com.bratenex.core.net.models.portfolio.DeletePortfolioImageResponse
import com.bratenex.core.net.models.portfolio.GetPortfolioImagesResponse
import com.bratenex.core.net.models.portfolio.SaveProfilePictureResponse
import com.bratenex.core.net.models.stylists.GetApptReportsResponse
import com.bratenex.core.net.models.stylists.GetStatementsResponse
import com.bratenex.core.net.models.stylists.GetStylistPolicyResponse
import com.bratenex.core.room.dao.ProfessionDao
import com.bratenex.core.room.dao.SettingsDao
import com.bratenex.core.room.dao.SubscriptionDao
import com.bratenex.core.room.dao.UserDao
import com.bratenex.core.room.dao.WorkSettingsDao
import com.bratenex.core.room.models.Subscription
import com.bratenex.core.room.models.User
import com.bratenex.core.room.models.WorkSettings
import com.bratenex.core.toInt

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale

import javax.inject.Inject

import okhttp3.MultipartBody

/**
 * The repository wires up its own dependencies: the init block asks the core component to inject
 * the fields below, so a plain UserRepo() is ready to use once the constructor returns. It keeps
 * no mutable state of its own beyond the injected service and DAOs.
 */
class UserRepo {

    /**
     * Remote API used by every network method; each call yields a NetworkResponse that is checked
     * against NetworkResponse.Success.
     */
    @Inject
    lateinit var webService: WebService

    /**
     * Stored signed-in user; every write path in this class clears the table before inserting, so
     * these paths leave a single current user row.
     */
    @Inject
    lateinit var userDao: UserDao

    /**
     * Settings table, replaced on a successful login and on fetchUserProfile when the body carries
     * settings.
     */
    @Inject
    lateinit var settingsDao: SettingsDao

    /**
     * Professions table: fetchUserProfile replaces the full profession list and separately inserts
     * the selected professions.
     */
    @Inject
    lateinit var professionDao: ProfessionDao

    /**
     * Work-settings table, written only by fetchWorkSettings and read back by getWorkSettings().
     */
    @Inject
    lateinit var workSettingsDao: WorkSettingsDao

    /**
     * Subscription table, written by insertSubscription and cleared by removeUser.
     */
    @Inject
    lateinit var subscriptionDao: SubscriptionDao

    /**
     * Any access to the lateinit fields before this injection finishes throws
     * UninitializedPropertyAccessException; init runs during construction, so the fields are set
     * before any method can be called.
     */
    init {
        // Depends on App.instance, so the application object must already exist whenever a
        // UserRepo is constructed.
        CoreInjectHelper.provideCoreComponent(App.instance).inject(this)
    }

    /**
     * Returns the cached user, or null when none is stored; a null here makes the token-less
     * methods below return early, return null or return an empty list.
     */
    suspend fun getUser() = userDao.getUser()

    suspend fun getSubscription() = subscriptionDao.getSubscription()

    /**
     * The no-argument overload reads the cache only; the overload taking apiToken goes to the
     * server instead.
     */
    suspend fun getWorkSettings() = workSettingsDao.getWorkSettings()

    /**
     * Sends the stored user's token, which is null when no user is stored; the response is neither
     * kept nor returned, and a failure does not touch noConnection.
     */
    suspend fun getTimeZones(countryCode: String = "US") {
        webService.getTimeZones(getUser()?.api_token, countryCode)
    }

    /**
     * Shows the shape that most methods below repeat: the body on Success; otherwise a true pushed
     * into the noConnection stream so observers can react, then null.
     */
    suspend fun fetchBookNowSettings(apiToken: String): BookNowSettingsResponse? {
        val response = webService.getBookNowSettings(apiToken)
        if (response is NetworkResponse.Success) {
            return response.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
        }
        return null
    }


    /**
     * Caches instead of returning: on success the work settings replace the whole work-settings
     * table, and a body without work_settings leaves the old row untouched.
     */
    suspend fun fetchWorkSettings(apiToken: String) {
        val response = webService.getWorkSettings(apiToken)
        if (response is NetworkResponse.Success) {
            response.body.work_settings?.let {
                // Clearing before inserting keeps one current row, so getWorkSettings() cannot
                // read an older copy alongside the new one.
                workSettingsDao.nukeTable()
                workSettingsDao.insert(it)
            }
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
        }
    }

    /**
     * Issues the same request as fetchWorkSettings but only hands the value back; the Room cache
     * is left as it was.
     */
    suspend fun getWorkSettings(apiToken: String): WorkSettings? {
        val response = webService.getWorkSettings(apiToken)
        if (response is NetworkResponse.Success) {
            return response.body.work_settings
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
        }
        return null
    }

    suspend fun getNotificationSettings(apiToken: String): NotificationSettings? {
        // Notification settings come from the work-settings endpoint's response, so every call
        // costs a full work-settings fetch.
        val response = webService.getWorkSettings(apiToken)
        if (response is NetworkResponse.Success) {
            return response.body.notification_settings
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
        }
        return null
    }

    /**
     * post is sent to the service as given; the cached work settings are not updated here, so call
     * fetchWorkSettings afterwards if the cache must match the server.
     */
    suspend fun saveWorkSettings(apiToken: String, post: Map<String, String>): BaseResponse? {
        val response = webService.saveWorkSettings(apiToken, post)
        if (response is NetworkResponse.Success) {
            return response.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
        }
        return null
    }

    /**
     * One profile request refreshes the payment state and the settings and profession tables; the
     * body itself is not returned.
     */
    suspend fun fetchUserProfile(apiToken: String) {
        val response = webService.getProfile(apiToken)
        if (response is NetworkResponse.Success) {
            val payment = response.body.stripe_authorized
            val paypal = response.body.paypal_authorized
            val square = response.body.square_authorized
            // The three checks are not exclusive and the last true flag wins: Square beats PayPal
            // and PayPal beats Stripe. With stripe and square both true the processor ends as
            // Square; with all three false the processor keeps its earlier value and only
            // paymentEnabled becomes false.
            if (payment) {
                PaymentManager.instance.paymentProcessor = PaymentProcessor.Stripe
            }
            if (paypal) {
                PaymentManager.instance.paymentProcessor = PaymentProcessor.PayPal
            }
            if (square) {
                PaymentManager.instance.paymentProcessor = PaymentProcessor.Square
            }
            // True when at least one of the three processors is authorized.
            PaymentManager.instance.paymentEnabled = payment || paypal || square
            response.body.settings?.let {
                settingsDao.nukeTable()
                settingsDao.insert(it)
            }
            // The profession list replaces the whole table whenever it is present; a null list
            // leaves the stored professions as they were.
            response.body.professions?.let {
                professionDao.nukeTable()
                professionDao.insertAll(it)
            }
            // Selected professions are inserted with no clearing step before them, unlike settings
            // and professions above.
            response.body.selected_professions?.let {
                professionDao.insertSelectedProfessions(it)
            }
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
        }
    }

    /**
     * Applies the same last-flag-wins processor choice as fetchUserProfile, but returns the body
     * and leaves settings and professions in Room untouched.
     */
    suspend fun getUserProfile(apiToken: String): GetProfileResponse? {
        val response = webService.getProfile(apiToken)
        if (response is NetworkResponse.Success) {
            val payment = response.body.stripe_authorized
            val paypal = response.body.paypal_authorized
            val square = response.body.square_authorized
            if (payment) {
                PaymentManager.instance.paymentProcessor = PaymentProcessor.Stripe
            }
            if (paypal) {
                PaymentManager.instance.paymentProcessor = PaymentProcessor.PayPal
            }
            if (square) {
                PaymentManager.instance.paymentProcessor = PaymentProcessor.Square
            }
            PaymentManager.instance.paymentEnabled = payment || paypal || square
            return response.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
            return null
        }
    }

    /**
     * Never returns null: a body flagged as an error is returned as is, and a non-Success response
     * yields an empty LoginResponse() after noConnection is signalled. Callers must therefore
     * inspect the body's fields rather than test for null.
     */
    suspend fun doLogin(email: String, password: String): LoginResponse {
        val response = webService.login(email, password)
        if (response is NetworkResponse.Success) {
            // Returning here, before the tables are touched, means a rejected login keeps whatever
            // user and settings were stored before.
            if (response.body.error) return response.body
            // A missing user or user_settings in the body leaves that table as it was.
            response.body.user?.let {
                userDao.nukeTable()
                userDao.insert(it)
            }
            response.body.user_settings?.let {
                settingsDao.nukeTable()
                settingsDao.insert(it)
            }
            return response.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
        }
        return LoginResponse()
    }

    /**
     * Only forwards the form to the server; nothing is written to Room, so the new account is not
     * the stored user until a later login or code verification stores one.
     */
    suspend fun registerUser(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        phone: String,
        role: String,
        zip: String,
        countryId: Int,
        phonePrefix: String,
        timeZone: String,
        professionIds: ArrayList<Int>,
        public_address: String,
        business_address_street: String,
        business_address_city: String,
        business_address_state: String,
        business_address_zip: String,
        business_address_country: String,
        smsCode: String?): RegisterResponse? {
        // smsCode chooses the endpoint: null sends register without a code, and any non-null value
        // sends register2 with it as code; both get the same seventeen fields.
        val response = when {
            smsCode == null -> {
                webService.register(
                        first_name = firstName,
                        last_name = lastName,
                        email = email,
                        password = password,
                        phone = phone,
                        role = role,
                        zip = zip,
                        country_id = countryId,
                        phone_prefix = phonePrefix,
                        timezone = timeZone,
                        profession_ids = professionIds,
                        public_address = public_address,
                    business_address_street = business_address_street,
                    business_address_city = business_address_city,
                    business_address_state = business_address_state,
                    business_address_zip = business_address_zip,
                    business_address_country = business_address_country)
            }
            else -> {
                webService.register2(
                        first_name = firstName,
                        last_name = lastName,
                        email = email,
                        password = password,
                        phone = phone,
                        role = role,
                        zip = zip,
                        country_id = countryId,
                        phone_prefix = phonePrefix,
                        timezone = timeZone,
                        profession_ids = professionIds,
                        public_address = public_address,
                    business_address_street = business_address_street,
                    business_address_city = business_address_city,
                    business_address_state = business_address_state,
                    business_address_zip = business_address_zip,
                    business_address_country = business_address_country,
                        code = smsCode)
            }
        }
        // Either endpoint's response is handled the same way: body on Success, otherwise
        // noConnection and null.
        if (response is NetworkResponse.Success) {
            return response.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
            return null
        }
    }

    /**
     * Clears only the user and the subscription; settings, professions and work settings stay in
     * Room until the next login or profile fetch overwrites them.
     */
    suspend fun removeUser() {
        userDao.nukeTable()
        subscriptionDao.nukeTable()
    }


    /**
     * Read straight from Room, reflecting the last successful login or profile fetch.
     */
    suspend fun getSettings() = settingsDao.getSettings()

    /**
     * Needs no token, so it works while signed out.
     */
    suspend fun resetPassword(email: String): ResetPasswordResponse? {
        val response = webService.resetPassword(email)
        if (response is NetworkResponse.Success) {
            return response.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
        }
        return null
    }

    /**
     * Takes the first row of the DAO result, or null when there is none.
     */
    suspend fun getUserProfessions() = professionDao.getUserProfessions().firstOrNull()

    suspend fun getReports(
        apiToken: String,
        userId: Long,
        startDate: Date
    ): GetReportsResponse? {
        // hh is the 12-hour clock paired with the a marker, and Locale.US fixes the marker text,
        // so 14:05 formats as 02:05 PM.
        val fmt = SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.US)
        val id = userId.toString()
        // The end of the range is the moment of the call, and it is passed to
        // webService.getReports ahead of the start date.
        val endDate = fmt.format(Date())
        val start = fmt.format(startDate)
        val response = webService.getReports(apiToken, id, endDate, start)
        if (response is NetworkResponse.Success) {
            return response.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
        }
        return null
    }

    /**
     * Token-free country list; fetchCountries further down uses the stored user's token and
     * returns a plain list instead.
     */
    suspend fun getCountries(): GetCountriesResponse? {
        val response = webService.getCountries()
        if (response is NetworkResponse.Success) {
            return response.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
        }
        return null
    }

    /**
     * Token-free, so it can be called during registration before any user is stored.
     */
    suspend fun getProfessions(): GetProfessionsResponse? {
        val response = webService.getProfessions()
        if (response is NetworkResponse.Success) {
            return response.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
        }
        return null
    }

    /**
     * Replaces any stored user with the given one; this is the way to cache a User obtained
     * elsewhere, such as from switchAccount.
     */
    suspend fun insertUser(user: User) {
        userDao.nukeTable()
        userDao.insert(user)
    }

    /**
     * Replaces any stored subscription with the given one.
     */
    suspend fun insertSubscription(subscription: Subscription) {
        subscriptionDao.nukeTable()
        subscriptionDao.insert(subscription)
    }

    suspend fun getSpecialOffers(apiToken: String, stylistId: String): SpecialOfferResponse? {
        val response = webService.getSpecialOffer(apiToken, stylistId)
        if (response is NetworkResponse.Success) {
            return response.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
        }
        return null
    }

    suspend fun sendPushNotification(apiToken: String, title: String, message: String, only_open: Boolean, only_open_interval: String): SendPushNotificationResponse? {
        // only_open travels as 1 for true and 0 for false.
        val response = webService.sendPushNotification(apiToken, title, message, if (only_open) 1 else 0, only_open_interval)
        if (response is NetworkResponse.Success) {
            return response.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
        }
        return null
    }

    suspend fun sendMarketingCampaignMessage(apiToken: String, type: GetLastCustomNotificationResponse.NotificationType, message: String, onlyOpen: Boolean, interval: String): SendPushNotificationResponse? {
        // onlyOpen is converted with the project's toInt extension before it is sent.
        val response = webService.sendMarketingCampaignMessage(apiToken, type, message, onlyOpen.toInt(), interval)
        if (response is NetworkResponse.Success) {
            return response.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
        }
        return null
    }

    suspend fun getLastCustomNotification(apiToken: String, type: GetLastCustomNotificationResponse.NotificationType): GetLastCustomNotificationResponse? {
        val response = webService.getLastCustomNotification(apiToken, type)
        if (response is NetworkResponse.Success) {
            return response.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
        }
        return null
    }

    suspend fun fetchPortfolioImages(apiToken: String): GetPortfolioImagesResponse? {
        val response = webService.getPortfolioImages(apiToken)
        if (response is NetworkResponse.Success) {
            return response.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
        }
        return null
    }

    /**
     * id may be null and is passed through unchanged; no local data is updated after a delete.
     */
    suspend fun deletePortfolioImage(apiToken: String, id: Int?): DeletePortfolioImageResponse? {
        val response = webService.deletePortfolioImage(apiToken, id)
        if (response is NetworkResponse.Success) {
            return response.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
        }
        return null
    }

    /**
     * id and rotate are nullable and are forwarded as given.
     */
    suspend fun rotatePortfolioImage(apiToken: String, id: Int?, rotate: Int?): BaseResponse? {
        val response = webService.rotatePortfolioImage(apiToken, id, rotate)
        if (response is NetworkResponse.Success) {
            return response.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
        }
        return null
    }

    /**
     * body is the multipart image part and is sent together with id exactly as received.
     */
    suspend fun saveProfilePicture(apiToken: String, body: MultipartBody.Part, id: Int?): SaveProfilePictureResponse? {
        val response = webService.saveProfilePicture(apiToken, body, id)
        if (response is NetworkResponse.Success) {
            return response.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
        }
        return null
    }

    suspend fun saveProfile(apiToken: String, post: Map<String, String>): BaseResponse? {
        val response = webService.saveProfile(apiToken, post)
        if (response is NetworkResponse.Success) {
            return response.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
        }
        return null
    }

    /**
     * Takes an Int id, while getStylistInformation takes a Long.
     */
    suspend fun getUserDetails(apiToken: String, id: Int): GetUserDetailsResponse? {
        val response = webService.getUserDetails(apiToken, id)
        if (response is NetworkResponse.Success) {
            return response.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
        }
        return null
    }
    suspend fun getStylistInformation(apiToken: String, id: Long): GetStylistInformation? {
        val response = webService.getStylistInformation(apiToken, id)
        if (response is NetworkResponse.Success) {
            return response.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
        }
        return null
    }

    /**
     * Returns the User from the body without storing it; call insertUser to make it the cached
     * user.
     */
    suspend fun switchAccount(apiToken: String): User? {
        val response = webService.switchAccount(apiToken)
        if (response is NetworkResponse.Success) {
            return response.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
        }
        return null
    }

    suspend fun getStylistPolicy(apiToken: String): GetStylistPolicyResponse? {
        val response = webService.getStylistPolicy(apiToken)
        if (response is NetworkResponse.Success) {
            return response.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
        }
        return null
    }

    suspend fun getStatements(apiToken: String): GetStatementsResponse? {
        val response = webService.getStatements(apiToken)
        if (response is NetworkResponse.Success) {
            return response.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
        }
        return null
    }

    /**
     * The range arrives as preformatted strings, unlike getReports, which formats Date values
     * itself.
     */
    suspend fun getApptReports(apiToken: String, startDate: String, endDate: String): GetApptReportsResponse? {
        val response = webService.getApptReports(apiToken, startDate, endDate)
        if (response is NetworkResponse.Success) {
            return response.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
        }
        return null
    }

    suspend fun getExceptionDays(apiToken: String): GetExceptionDaysResponse? {
        val response = webService.getExceptionDays(apiToken)
        if (response is NetworkResponse.Success) {
            return response.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
        }
        return null
    }

    /**
     * Takes a plain list of date strings; saveExceptionDays takes a structured SaveExceptionDays
     * body instead.
     */
    suspend fun deleteExceptionDay(apiToken: String, dates: List<String>): BaseResponse? {
        val response = webService.deleteExceptionDay(apiToken, dates)
        if (response is NetworkResponse.Success) {
            return response.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
        }
        return null
    }

    suspend fun saveExceptionDay(apiToken: String, dates: List<String>): BaseResponse? {
        val response = webService.saveExceptionDay(apiToken, dates)
        if (response is NetworkResponse.Success) {
            return response.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
        }
        return null
    }

    suspend fun saveExceptionDays(apiToken: String, dates: SaveExceptionDays): BaseResponse? {
        val response = webService.saveExceptionDays(apiToken, dates)
        if (response is NetworkResponse.Success) {
            return response.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
        }
        return null
    }

    suspend fun getBlockoutDays(apiToken: String): GetBlockoutDaysResponse? {
        val response = webService.getBlockoutDays(apiToken)
        if (response is NetworkResponse.Success) {
            return response.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
        }
        return null
    }

    /**
     * Same list-of-strings form as the exception-day calls; saveBlockoutDays takes a
     * SaveBlockedDays body.
     */
    suspend fun deleteBlockoutDay(apiToken: String, dates: List<String>): BaseResponse? {
        val response = webService.deleteBlockoutDay(apiToken, dates)
        if (response is NetworkResponse.Success) {
            return response.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
        }
        return null
    }

    suspend fun saveBlockoutDay(apiToken: String, dates: List<String>): BaseResponse? {
        val response = webService.saveBlockoutDay(apiToken, dates)
        if (response is NetworkResponse.Success) {
            return response.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
        }
        return null
    }

    suspend fun saveBlockoutDays(apiToken: String, dates: SaveBlockedDays): BaseResponse? {
        val response = webService.saveBlockoutDays(apiToken, dates)
        if (response is NetworkResponse.Success) {
            return response.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
        }
        return null
    }

    /**
     * Returns the list, which may be empty, or null when the call fails.
     */
    suspend fun getProfileReviewsTokens(apiToken: String): List<ProfileReviewsTokenResponse>? {
        val response = webService.getProfileReviewsTokens(apiToken)
        if (response is NetworkResponse.Success) {
            return response.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
        }
        return null
    }

    suspend fun sendReview(token: String, rating: Int, review: String, apiToken: String, user_id: Int, title: String): BaseResponse? {
        // The arguments reach the service in a different order from this method's parameters:
        // apiToken, token, rating, title, review, user_id.
        val response = webService.sendReview(apiToken, token, rating, title, review, user_id)
        if (response is NetworkResponse.Success) {
            return response.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
        }
        return null
    }

    suspend fun cancelReview(token: String, apiToken: String, user_id: Int): BaseResponse? {
        // Always sends true as the final argument.
        val response = webService.cancelReview(apiToken, token, user_id, true)
        if (response is NetworkResponse.Success) {
            return response.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
        }
        return null
    }

    suspend fun getStylists(apiToken: String): StylistsModel? {
        val response = webService.getStylists(apiToken)
        if (response is NetworkResponse.Success) {
            return response.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
        }
        return null
    }

    /**
     * Uses the stored user's token and id, with 0 as the third argument. With no stored user it
     * returns without invoking function, so a caller waiting on the callback hears nothing; local
     * tables are not cleared here.
     */
    suspend fun deleteAccount(function: (Boolean) -> Unit) {
        val user = getUser() ?: return
        val response = webService.deleteAccount(user.api_token, user.id, 0)
        if (response is NetworkResponse.Success) {
            function(true)
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
            function(false)
        }
    }

    suspend fun getClientNotificationSettings(function: (GetClientNotificationsResponse?) -> Unit) {
        // Unlike deleteAccount, a missing user still invokes the callback, with null.
        val user = getUser() ?: return function(null)
        val response = webService.getClientNotifications(user.api_token)
        if (response is NetworkResponse.Success) {
            function(response.body)
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
            function(null)
        }
    }

    /**
     * No callback and no result: the response is dropped, a failure does not signal noConnection,
     * and with no stored user nothing is sent.
     */
    suspend fun saveClientNotificationSettings(post: HashMap<String, String>) {
        val user = getUser() ?: return
        webService.saveClientNotificationSettings(user.api_token, post)
    }

    /**
     * Uses the passed user's token and id rather than the stored user; the response is ignored.
     */
    suspend fun sendTest(user: User, text: String) {
        webService.sendTest(user.api_token, user.id, text)
    }

    suspend fun verifyExistingUser(phone: String): VerifyExistingUserResponse? {
        val response = webService.verifyExistingUser(phone)
        if (response is NetworkResponse.Success) {
            return response.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
        }
        return null
    }

    suspend fun requestCode(phone_prefix: String, phone: String): RequestCodeResponse? {
        val response = webService.requestCode(phone_prefix, phone)
        if (response is NetworkResponse.Success) {
            return response.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
        }
        return null
    }

    suspend fun verifyCodeResponse(phone: String, code: String): VerifyCodeResponse? {
        // The service takes code first and phone second. On success a returned user replaces the
        // stored one, which enables the methods that read the token from Room.
        val response = webService.verifyCode(code, phone)
        if (response is NetworkResponse.Success) {
            response.body.user?.let {
                userDao.nukeTable()
                userDao.insert(it)
            }
            return response.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
        }
        return null

    }

    /**
     * Chooses the authorized endpoint whenever apiToken is non-null.
     */
    suspend fun getTranslation(apiToken: String?, path: String): HashMap<String, String>? {
        // Without a token, or when the authorized call yields nothing, fall back to the public endpoint
        val response = apiToken?.let { webService.getTranslation(it, path) } ?: webService.getTranslationNoAuth(path)
        // The star projection lets either call's response match; the body is then cast without
        // checking, and the key and value types are not verified at runtime.
        if (response is NetworkResponse.Success<*>) {
            return response.body as HashMap<String, String>
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
        }
        return null
    }

    /**
     * accept and email may be null and are passed through unchanged.
     */
    suspend fun saveReferralCode(apiToken: String, accept: Int?, email: String?): ReferralCodeResponse? {
        val response = webService.saveReferralCode(apiToken, accept, email)
        if (response is NetworkResponse.Success) {
            return response.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
        }
        return null

    }

    /**
     * year and month are sent as strings exactly as given, with no formatting applied here.
     */
    suspend fun sendStatementsToEmail(apiToken: String, year: String, month: String): BaseResponse? {
        val response = webService.sendStatementsToEmail(apiToken, year, month)
        if (response is NetworkResponse.Success) {
            return response.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
        }
        return null
    }

    suspend fun saveStylistPolicy(apiToken: String, body: ReschedulePolicy): BaseResponse? {
        val response = webService.saveStylistPolicy(apiToken, body)
        if (response is NetworkResponse.Success) {
            return response.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
        }
        return null
    }

    /**
     * Paging values are forwarded unchanged; this class keeps no page state.
     */
    suspend fun getReferredUsers(apiToken: String, page: Int, per_page: Int): GetReferredUsersResponse? {
        val response = webService.getReferredUsers(apiToken, page, per_page)
        if (response is NetworkResponse.Success) {
            return response.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
        }
        return null
    }

    suspend fun getReferralPayouts(apiToken: String, page: Int, per_page: Int): GetReferralPayoutsResponse? {
        val response = webService.getReferralPayouts(apiToken, page, per_page)
        if (response is NetworkResponse.Success) {
            return response.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
        }
        return null
    }

    /**
     * Token-less overload: reads the stored user's token and yields the stylists list, or an empty
     * list when no user is stored or the call fails. A failure here does not signal noConnection.
     */
    suspend fun getStylists(): List<StylistsModel.StylistModel> {
        return getUser()?.let {
            val response = webService.getStylists(it.api_token)
            if (response is NetworkResponse.Success) {
                // return inside let exits getStylists itself, so the elvis branch runs only when
                // getUser() is null.
                return response.body.stylists
            } else {
                return listOf()
            }
        } ?: return listOf()
    }

    /**
     * Sends the stored user's id along with stylistId; the result is null when no user is stored
     * or the call fails, and otherwise the body's details.
     */
    suspend fun getHealth(stylistId: Int): HealthDetails? {
        return getUser()?.let {
            val userId = it.id
            val response = webService.getHealth(it.api_token, userId, stylistId)
            if (response is NetworkResponse.Success) {
                return response.body.details
            } else {
                return null
            }
        } ?: return null
    }

    /**
     * Same shape as the token-less getStylists: an empty list covers both a missing user and a
     * failed call, with no noConnection signal.
     */
    suspend fun fetchCountries(): List<CountryModel> {
        return getUser()?.let {
            val response = webService.fetchCountries(it.api_token)
            if (response is NetworkResponse.Success) {
                return response.body.countries
            } else {
                return listOf()
            }
        } ?: return listOf()
    }

    /**
     * Uses the stored user's token and the given countryCode, unlike getTimeZones, which sends a
     * token that may be null and keeps no result.
     */
    suspend fun fetchTimezones(countryCode: String): List<RemoteTimeZone> {
        return getUser()?.let {
            val response = webService.fetchTimezones(it.api_token, countryCode)
            if (response is NetworkResponse.Success) {
                return response.body.timezones_array
            } else {
                return listOf()
            }
        } ?: return listOf()
    }


    /**
     * The response is ignored: no return value and no noConnection signal.
     */
    suspend fun likePortfolioImage(apiToken: String, user_id: Int, picture_id: Int, from_id: Long) {
        webService.likePortfolioImage(apiToken, user_id, picture_id, from_id)
    }

    /**
     * Forwards exactly the arguments that likePortfolioImage takes, so the two calls send
     * identical requests.
     */
    suspend fun unLikePortfolioImage(apiToken: String, user_id: Int, picture_id: Int, from_id: Long) {
        // The same endpoint turns a like off again.
        webService.likePortfolioImage(apiToken, user_id, picture_id, from_id)
    }
}
