/*
 * Declares the HTTP API the app uses to reach its backend: Retrofit builds an implementation from
 * these annotations, and each suspend method becomes one request whose path is resolved against
 * the base URL of the Retrofit instance. Each call returns NetworkResponse, parameterized by the
 * success body type and Error, so callers handle success and failure from the return value. Most
 * calls carry the user's token in the Api-Token header. Calls made before sign-in, such as login,
 * register, requestCode, verifyCode and getProfessions, send no header. Arguments mostly travel as
 * URL query parameters even on POST, with form fields, serialized bodies and multipart parts used
 * only where annotated. The interface keeps no state, so each call stands alone and callers decide
 * the order.
 */
package com.bratenex.core.net

import com.bratenex.core.models.CreateAppointment
import com.bratenex.core.models.MultipleOrder
import com.bratenex.core.models.ReschedulePolicy
import com.bratenex.core.net.models.AppointmentsCountResponse
import com.bratenex.core.net.models.AvailableHoursResponse
import com.bratenex.core.net.models.BaseResponse
import com.bratenex.core.net.models.BraintreeClientTokenResponse
import com.bratenex.core.net.models.BraintreeCustomerCardsResponse
import com.bratenex.core.net.models.CancelAppointmentResponse
import com.bratenex.core.net.models.ChargePayPalResponse
import com.bratenex.core.net.models.ChargeSquareResponse
import com.bratenex.core.net.models.ConfirmAppointmentResponse
import com.bratenex.core.net.models.CountriesModel
import com.bratenex.core.net.models.DeleteClientResponse
import com.bratenex.core.net.models.GetApplicationIdResponse
import com.bratenex.core.net.models.GetAppointmentsResponse
import com.bratenex.core.net.models.GetCategoryResponse
import com.bratenex.core.net.models.GetClientAppointmentsResponse
import com.bratenex.core.net.models.GetClientNotificationsResponse
import com.bratenex.core.net.models.GetClientsResponse
import com.bratenex.core.net.models.GetCountriesResponse
import com.bratenex.core.net.models.GetEphemeralKeyResponse
import com.bratenex.core.net.models.GetLastCustomNotificationResponse
import com.bratenex.core.net.models.GetMarketingCampaignLogSmsResponse
import com.bratenex.core.net.models.GetMarketingCampaignSettingsResponse
import com.bratenex.core.net.models.GetPayPalCustomerCardsResponse
import com.bratenex.core.net.models.GetProfessionsResponse
import com.bratenex.core.net.models.GetProfileResponse
import com.bratenex.core.net.models.GetReferralPayoutsResponse
import com.bratenex.core.net.models.GetReferredUsersResponse
import com.bratenex.core.net.models.GetReportsResponse
import com.bratenex.core.net.models.GetServicesResponse
import com.bratenex.core.net.models.GetSquareCustomerCardsResponse
import com.bratenex.core.net.models.GetSquareLocationsResponse
import com.bratenex.core.net.models.GetStripeDetailsResponse
import com.bratenex.core.net.models.GetStripeTransactionsResponse
import com.bratenex.core.net.models.GetStylistInformation
import com.bratenex.core.net.models.GetUserDetailsResponse
import com.bratenex.core.net.models.GetUserHealthResponse
import com.bratenex.core.net.models.GetWorkSettingsResponse
import com.bratenex.core.net.models.GroupClientsResponse
import com.bratenex.core.net.models.InviteMessageResponse
import com.bratenex.core.net.models.LoginResponse
import com.bratenex.core.net.models.MakePaymentResponse
import com.bratenex.core.net.models.PayPalClientTokenResponse
import com.bratenex.core.net.models.PayPalCredentialResponse
import com.bratenex.core.net.models.ProfileReviewsTokenResponse
import com.bratenex.core.net.models.ReferralCodeResponse
import com.bratenex.core.net.models.RegisterResponse
import com.bratenex.core.net.models.RequestCodeResponse
import com.bratenex.core.net.models.ResetPasswordResponse
import com.bratenex.core.net.models.SaveAppointmentResponse
import com.bratenex.core.net.models.SaveBraintreeCardResponse
import com.bratenex.core.net.models.SavePayPalCardResponse
import com.bratenex.core.net.models.SavePaymentResponse
import com.bratenex.core.net.models.SaveSignatureResponse
import com.bratenex.core.net.models.SaveSquareCardResponse
import com.bratenex.core.net.models.SaveStripeCardResponse
import com.bratenex.core.net.models.SendInviteResponse
import com.bratenex.core.net.models.SendMessageResponse
import com.bratenex.core.net.models.SendPushNotificationResponse
import com.bratenex.core.net.models.SendReminderResponse
import com.bratenex.core.net.models.SendSMSResponse
import com.bratenex.core.net.models.SpecialOfferResponse
import com.bratenex.core.net.models.SquareCredentialsResponse
import com.bratenex.core.net.models.StripeChargeListResponseModel
import com.bratenex.core.net.models.StylistsModel
import com.bratenex.core.net.models.TimeZones
import com.bratenex.core.net.models.UploadClients
import com.bratenex.core.net.models.VariousVariablesResponse
import com.bratenex.core.net.models.VerifyCodeResponse
import com.bratenex.core.net.models.VerifyExistingUserResponse
import com.bratenex.core.net.models.chat.GetMessagesResponse
import com.bratenex.core.net.models.chat.GetUnreadMessageCountResponse
import com.bratenex.core.net.models.clients.AddClientResponse
import com.bratenex.core.net.models.clients.GetClientFeeOptions
import com.bratenex.core.net.models.day.GetBlockoutDaysResponse
import com.bratenex.core.net.models.day.GetExceptionDaysResponse
import com.bratenex.core.net.models.day.SaveBlockedDays
import com.bratenex.core.net.models.day.SaveExceptionDays
import com.bratenex.core.net.models.marketing.BookNowSettingsResponse
import com.bratenex.core.net.models.payments.GetStripePaymentIntentResponse
import com.bratenex.core.net.models.payments.GetStripePaymentMethods
import com.bratenex.core.net.models.payments.GetStripeSetupIntentResponse
import com.bratenex.core.net.models.portfolio.DeletePortfolioImageResponse
import com.bratenex.core.net.models.portfolio.GetPortfolioImagesResponse
import com.bratenex.core.net.models.portfolio.SaveProfilePictureResponse
import com.bratenex.core.net.models.stylists.GetApptReportsResponse
import com.bratenex.core.net.models.stylists.GetStatementsResponse
import com.bratenex.core.net.models.stylists.GetStylistPolicyResponse
import com.bratenex.core.net.models.subscription.SubscriptionResponse
import com.bratenex.core.room.models.User

import java.util.ArrayList
import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface WebService {

    /**
     * Same endpoint as getCountries further down, but this variant sends the token header and
     * decodes into CountriesModel rather than GetCountriesResponse.
     */
    @GET("getcountries")
    suspend fun fetchCountries(
        @Header("Api-Token") apiToken: String
    ): NetworkResponse<CountriesModel, Error>

    /**
     * countryCode is URL-encoded into the path segment. getTimeZones calls the same path with a
     * nullable token and an untyped result.
     */
    @GET("gettimezoneslist/{countryCode}")
    suspend fun fetchTimezones(
        @Header("Api-Token") apiToken: String,
        @Path("countryCode") countryCode: String
    ): NetworkResponse<TimeZones, Error>

    /**
     * Takes only the token, so the server alone picks which services come back.
     */
    @GET("getservices")
    suspend fun getServices(
        @Header("Api-Token") apiToken: String
    ): NetworkResponse<GetServicesResponse, Error>

    /**
     * Only the token is sent; the shape of the result is fixed by VariousVariablesResponse.
     */
    @GET("getvariousvariables")
    suspend fun getVariousVariables(
        @Header("Api-Token") apiToken: String
    ): NetworkResponse<VariousVariablesResponse, Error>

    /**
     * Plain GET with no query; the header alone selects whose profile is returned.
     */
    @GET("profile")
    suspend fun getProfile(
        @Header("Api-Token") apiToken: String
    ): NetworkResponse<GetProfileResponse, Error>

    /**
     * Sent as a POST with an empty body; the user id goes in the URL as id.
     */
    @POST("getuserdetails")
    suspend fun getUserDetails(
        @Header("Api-Token") apiToken: String,
        @Query("id") id: Int
    ): NetworkResponse<GetUserDetailsResponse, Error>

    /**
     * Kotlin fills the default at the call site, so a call with only the token still sends
     * getAllSettings=true, and passing false sends the text "false".
     */
    @GET("getworksettings")
    suspend fun getWorkSettings(
        @Header("Api-Token") apiToken: String,
        @Query("getAllSettings") getAllSettings: Boolean = true,
    ): NetworkResponse<GetWorkSettingsResponse, Error>

    @FormUrlEncoded
    @POST("login")
    suspend fun login(
        @Query("email") email: String,
        @Field("password") password: String
    ): NetworkResponse<LoginResponse, Error>

    /**
     * Only password goes in the form body; every other value is a query parameter. The id list
     * expands to one repeated key per element, so [3, 7] becomes
     * profession_ids[]=3&profession_ids[]=7, and an empty list adds none.
     */
    @FormUrlEncoded
    @POST("register")
    suspend fun register(
        @Query("first_name") first_name: String,
        @Query("last_name") last_name: String,
        @Query("email") email: String,
        @Field("password") password: String,
        @Query("phone") phone: String,
        @Query("role") role: String,
        @Query("zip") zip: String,
        @Query("country_id") country_id: Int,
        @Query("phone_prefix") phone_prefix: String,
        @Query("timezone") timezone: String,
        @Query("profession_ids[]") profession_ids: ArrayList<Int>,
        @Query("public_address") public_address: String,
        @Query("business_address_street") business_address_street: String,
        @Query("business_address_city") business_address_city: String,
        @Query("business_address_state") business_address_state: String,
        @Query("business_address_zip") business_address_zip: String,
        @Query("business_address_country") business_address_country: String
    ): NetworkResponse<RegisterResponse, Error>

    /**
     * Same parameters and encoding as register plus a trailing code query parameter, posted to
     * register2 and decoded into the same RegisterResponse.
     */
    @FormUrlEncoded
    @POST("register2")
    suspend fun register2(
        @Query("first_name") first_name: String,
        @Query("last_name") last_name: String,
        @Query("email") email: String,
        @Field("password") password: String,
        @Query("phone") phone: String,
        @Query("role") role: String,
        @Query("zip") zip: String,
        @Query("country_id") country_id: Int,
        @Query("phone_prefix") phone_prefix: String,
        @Query("timezone") timezone: String,
        @Query("profession_ids[]") profession_ids: ArrayList<Int>,
        @Query("public_address") public_address: String,
        @Query("business_address_street") business_address_street: String,
        @Query("business_address_city") business_address_city: String,
        @Query("business_address_state") business_address_state: String,
        @Query("business_address_zip") business_address_zip: String,
        @Query("business_address_country") business_address_country: String,
        @Query("code") code: String
    ): NetworkResponse<RegisterResponse, Error>

    /**
     * Sends no token header. The phone number is split into prefix and local part, unlike
     * verifyCode, which sends a single phone value.
     */
    @POST("sendphoneverifycode")
    suspend fun requestCode(
        @Query("phone_prefix") phone_prefix: String,
        @Query("phone") phone: String
    ): NetworkResponse<RequestCodeResponse, Error>

    /**
     * Sends no token header; the email in the query is the only input.
     */
    @POST("resetpassword")
    suspend fun resetPassword(
        @Query("email") email: String
    ): NetworkResponse<ResetPasswordResponse, Error>

    /**
     * The body is decoded straight into a list, so the JSON top level is an array rather than a
     * wrapper object.
     */
    @GET("getprofilereviewstokens")
    suspend fun getProfileReviewsTokens(
        @Header("Api-Token") apiToken: String
    ): NetworkResponse<List<ProfileReviewsTokenResponse>, Error>

    /**
     * Shares saveprofilereview with cancelReview. This variant sends rating, title and text, while
     * cancelReview sends cancelToken instead.
     */
    @POST("saveprofilereview")
    suspend fun sendReview(
        @Header("Api-Token") apiToken: String,
        @Query("review_token") token: String,
        @Query("rating") rating: Int,
        @Query("title") title: String,
        @Query("text") text: String,
        @Query("user_id") user_id: Int,
    ): NetworkResponse<BaseResponse, Error>

    /**
     * The token is nullable, so a null token sends the request with no Api-Token header. The
     * result type is Any, so the caller gets whatever the converter produces for the raw JSON.
     */
    @GET("gettimezoneslist/{countryCode}")
    suspend fun getTimeZones(
        @Header("Api-Token") apiToken: String?,
        @Path("countryCode") countryCode: String
    ): NetworkResponse<Any, Error>

    /**
     * Either argument may be null; a null purchase_token posts the request without that parameter.
     */
    @POST("savepurchasetoken")
    suspend fun savePurchaseToken(
        @Header("Api-Token") api_token: String?,
        @Query("purchase_token") purchase_token: String?
    ): NetworkResponse<BaseResponse, Error>

    /**
     * search and current_datetime are always sent; an empty search still appears as search= with
     * no value. per_page, page and blocked default to null and are left out unless the caller sets
     * them.
     */
    @POST("getclientslist")
    suspend fun getClients(
        @Header("Api-Token") apiToken: String,
        @Query("search") search: String,
        @Query("current_datetime") current_datetime: String,
        @Query("per_page") pageSize: Int? = null,
        @Query("page") page: Int? = null,
        @Query("blocked") blocked: Int? = null,
    ): NetworkResponse<GetClientsResponse, Error>

    /**
     * Multipart request with exactly one file part. The map entries go into the URL query, not
     * into the multipart body. Retrofit rejects a null key or value in the map before sending.
     */
    @Multipart
    @POST("addclientuser")
    suspend fun addClient(
        @Header("Api-Token") apiToken: String,
        @Part file: MultipartBody.Part,
        @QueryMap post: HashMap<String, String>
    ): NetworkResponse<AddClientResponse, Error>

    /**
     * Notes travel in the query string, so their full text becomes part of the URL and is
     * percent-encoded there.
     */
    @POST("updateclientnotes")
    suspend fun updateClientNotes(
        @Header("Api-Token") apiToken: String,
        @Query("client_id") id: Int,
        @Query("notes") notes: String,
    ): NetworkResponse<BaseResponse, Error>

    /**
     * Same shape as addClient, but it accepts any read-only Map and targets updateclientuser. The
     * reply is decoded into the same AddClientResponse.
     */
    @Multipart
    @POST("updateclientuser")
    suspend fun updateClient(
        @Header("Api-Token") apiToken: String,
        @Part file: MultipartBody.Part,
        @QueryMap post: Map<String, String>
    ): NetworkResponse<AddClientResponse, Error>

    /**
     * Both ids are Int and always sent; block goes out as its decimal text.
     */
    @POST("blockclient")
    suspend fun blockClient(
        @Header("Api-Token") apiToken: String,
        @Query("client_id") clientId: Int,
        @Query("block") block: Int,
    ): NetworkResponse<BaseResponse, Error>

    /**
     * The client id is sent as id; the reply has its own DeleteClientResponse type.
     */
    @POST("deleteclient")
    suspend fun deleteClient(
        @Header("Api-Token") apiToken: String,
        @Query("id") id: Int
    ): NetworkResponse<DeleteClientResponse, Error>

    /**
     * current_datetime is passed as a caller-formatted string; no conversion happens here.
     */
    @GET("getappointmentscount")
    suspend fun getAppointmentsCount(
        @Header("Api-Token") apiToken: String,
        @Query("current_datetime") currentDatetime: String,
    ): NetworkResponse<AppointmentsCountResponse, Error>

    /**
     * offset, limit, weeks_before and weeks_after are nullable, and any null one is left out of
     * the URL. A caller can send only the subset it needs while current_datetime is always
     * present.
     */
    @POST("getappointmentslist")
    suspend fun getAppointmentsList(
        @Header("Api-Token") apiToken: String,
        @Query("current_datetime") currentDatetime: String,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?,
        @Query("weeks_before") weeksBefore: Int?,
        @Query("weeks_after") weeksAfter: Int?,

        ): NetworkResponse<GetAppointmentsResponse, Error>

    /**
     * limit and offset are non-null, so every call sends both, alongside the client id and
     * current_datetime.
     */
    @POST("getclientappointmentshistory")
    suspend fun getClientAppointmentsHistory(
        @Header("Api-Token") apiToken: String,
        @Query("client_id") clientId: Int,
        @Query("current_datetime") currentDateTime: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): NetworkResponse<GetClientAppointmentsResponse, Error>

    /**
     * Reads the message stored under a Long id. saveInvitesMessage writes text for an id of the
     * same type.
     */
    @POST("getinvitesmessage")
    suspend fun getInvitesMessage(
        @Header("Api-Token") apiToken: String, @Query("id") id: Long
    ): NetworkResponse<InviteMessageResponse, Error>

    /**
     * The multipart part carries the image, and the nullable id is left out when null. Despite the
     * method name, the call posts to saveportfolioimage.
     */
    @Multipart
    @POST("saveportfolioimage")
    suspend fun saveProfilePicture(
        @Header("Api-Token") apiToken: String, @Part body: MultipartBody.Part, @Query("id") id: Int?
    ): NetworkResponse<SaveProfilePictureResponse, Error>

    /**
     * calendarID and eventID are nullable and omitted when null, so a confirmation without
     * calendar data sends only id and current_datetime.
     */
    @POST("confirmappointment")
    suspend fun confirmAppointment(
        @Header("Api-Token") apiToken: String,
        @Query("id") appointmentId: Int,
        @Query("current_datetime") date: String,
        @Query("calendarID") calendarID: String?,
        @Query("eventID") eventID: String?,
    ): NetworkResponse<ConfirmAppointmentResponse, Error>

    /**
     * cancelType is sent under the key cancel_details. cancel_recurring and skip_current are Int
     * flags that are always sent.
     */
    @POST("cancelappointment")
    suspend fun cancelAppointment(
        @Header("Api-Token") apiToken: String,
        @Query("id") appointmentId: Int,
        @Query("cancel_details") cancelType: String,
        @Query("cancel_recurring") cancelRecurring: Int,
        @Query("skip_current") skipCurrent: Int,
    ): NetworkResponse<CancelAppointmentResponse, Error>

    /**
     * Only the phone number is sent; the token header identifies the sender.
     */
    @POST("saveinvite")
    suspend fun sendInvite(
        @Header("Api-Token") apiToken: String, @Query("phone") phone: String
    ): NetworkResponse<SendInviteResponse, Error>

    /**
     * Only the token is sent; the result is decoded into GetClientNotificationsResponse.
     */
    @GET("getclientnotifications")
    suspend fun getClientNotifications(
        @Header("Api-Token") apiToken: String
    ): NetworkResponse<GetClientNotificationsResponse, Error>

    /**
     * Read side of saveStylistPolicy below.
     */
    @GET("getstylistpolicy")
    suspend fun getStylistPolicy(
        @Header("Api-Token") apiToken: String
    ): NetworkResponse<GetStylistPolicyResponse, Error>

    /**
     * The ReschedulePolicy object is serialized into the request body by the converter registered
     * on the Retrofit instance.
     */
    @POST("savestylistpolicy")
    suspend fun saveStylistPolicy(
        @Header("Api-Token") apiToken: String, @Body body: ReschedulePolicy
    ): NetworkResponse<BaseResponse, Error>

    /**
     * Only the token is sent; the list comes back inside StylistsModel.
     */
    @GET("getstylists")
    suspend fun getStylists(
        @Header("Api-Token") apiToken: String
    ): NetworkResponse<StylistsModel, Error>

    /**
     * The Long id is substituted into the path, e.g. 42 gives getstylist/42.
     */
    @GET("getstylist/{id}")
    suspend fun getStylistInformation(
        @Header("Api-Token") apiToken: String, @Path("id") id: Long
    ): NetworkResponse<GetStylistInformation, Error>

    /**
     * Posts nothing beyond the token to the getbooknowsettings_app path.
     */
    @GET("getbooknowsettings_app")
    suspend fun getBookNowSettings(
        @Header("Api-Token") apiToken: String
    ): NetworkResponse<BookNowSettingsResponse, Error>

    /**
     * The stylist id is passed as a String and sent under the key id.
     */
    @POST("getspecialoffer")
    suspend fun getSpecialOffer(
        @Header("Api-Token") apiToken: String, @Query("id") stylistId: String
    ): NetworkResponse<SpecialOfferResponse, Error>

    /**
     * The reply is a bare JSON array of strings. appointment_id is left out when null, while the
     * duration, start date and months_check are always sent.
     */
    @POST("getunavailabledates")
    suspend fun getUnavailableDates(
        @Header("Api-Token") apiToken: String,
        @Query("stylist_id") stylist_id: Long,
        @Query("services_duration") services_duration: Int,
        @Query("appointment_id") appointment_id: Int?,
        @Query("start_date") start_date: String,
        @Query("months_check") months_check: Int
    ): NetworkResponse<ArrayList<String>, Error>

    /**
     * Form-encoded request that mixes three places: map entries go into the URL, the services list
     * becomes repeated services[] fields in the body, and calendarID, eventID and check_time_limit
     * are body fields. Shares saveappointmentv2 with saveAppointmentAsClient.
     */
    @FormUrlEncoded
    @POST("saveappointmentv2")
    suspend fun saveAppointment(
        @Header("Api-Token") apiToken: String,
        @QueryMap post: Map<String, String>,
        @Field("services[]") services: List<String>,
        @Field("calendarID") calendarID: String,
        @Field("eventID") eventID: String,
        @Field("check_time_limit") checkTimeLimit: Int,
    ): NetworkResponse<SaveAppointmentResponse, Error>

    /**
     * Same endpoint as saveAppointment, but without form encoding. The appointment details travel
     * as a CreateAppointment body serialized by the converter, and the map still goes into the
     * query.
     */
    @POST("saveappointmentv2")
    suspend fun saveAppointmentAsClient(
        @Header("Api-Token") apiToken: String,
        @QueryMap post: Map<String, String>,
        @Body body: CreateAppointment?,
    ): NetworkResponse<SaveAppointmentResponse, Error>

    /**
     * The map is serialized as the request body by the converter rather than spread into query
     * parameters.
     */
    @POST("saveappointmentservice")
    suspend fun saveAppointmentService(
        @Header("Api-Token") apiToken: String, @Body service: Map<String, String>?
    ): NetworkResponse<BaseResponse, Error>

    /**
     * The client id is placed in the path; saveClientFeeOptions writes the same options back.
     */
    @GET("getclientfeeoptions/{client_id}")
    suspend fun getClientFeeOptions(
        @Header("Api-Token") apiToken: String, @Path("client_id") id: Int
    ): NetworkResponse<GetClientFeeOptions, Error>

    /**
     * client_id is a nullable Long and omitted when null. The three fee values are always sent,
     * under the keys deposit, cancel and being_late.
     */
    @POST("saveclientfeeoptions")
    suspend fun saveClientFeeOptions(
        @Header("Api-Token") apiToken: String,
        @Query("client_id") id: Long?,
        @Query("deposit") depositFee: Int,
        @Query("cancel") cancellationFee: Int,
        @Query("being_late") lateFee: Int
    ): NetworkResponse<BaseResponse, Error>

    /**
     * Posts to getbusinesshoursrev. stylistId, date, duration, include_taken and current_datetime
     * are always sent, while appointment_id is left out when null.
     */
    @POST("getbusinesshoursrev")
    suspend fun getAvailableHours(
        @Header("Api-Token") apiToken: String,
        @Query("stylist_id") stylistId: Long,
        @Query("date") date: String,
        @Query("services_duration") serviceDuration: Int,
        @Query("include_taken") includeTaken: Int,
        @Query("appointment_id") appointment_id: Int?,
        @Query("current_datetime") current_datetime: String,
    ): NetworkResponse<AvailableHoursResponse, Error>

    /**
     * The service id is the only query value.
     */
    @POST("deleteservice")
    suspend fun deleteservice(
        @Header("Api-Token") apiToken: String, @Query("id") id: Int
    ): NetworkResponse<BaseResponse, Error>

    /**
     * read defaults to 0, so a call without it sends read=0. A null message_id leaves that key
     * out. setAllSupportMessageRead hits the same path with no query at all.
     */
    @POST("setsupportmessageread")
    suspend fun setSupportMessageRead(
        @Header("Api-Token") apiToken: String?,
        @Query("message_id") message_id: Long?,
        @Query("read") read: Int = 0
    ): NetworkResponse<BaseResponse, Error>

    /**
     * The token is nullable; a null token sends the GET without the header.
     */
    @GET("getusersupportmessages")
    suspend fun getMessages(
        @Header("Api-Token") apiToken: String?
    ): NetworkResponse<GetMessagesResponse, Error>

    /**
     * The prebuilt RequestBody is sent unchanged, so the caller sets its content type and
     * encoding.
     */
    @POST("savesupportticket")
    suspend fun sendMessageToSupport(
        @Header("Api-Token") apiToken: String?, @Body requestBody: RequestBody
    ): NetworkResponse<SendMessageResponse, Error>

    /**
     * Same contract as sendMessageToSupport, posted to the attachment endpoint. Any multipart
     * layout must already be inside the RequestBody the caller builds.
     */
    @POST("savesupportticketwithattach")
    suspend fun sendMessageToSupportWithAttach(
        @Header("Api-Token") apiToken: String?, @Body requestBody: RequestBody
    ): NetworkResponse<SendMessageResponse, Error>

    /**
     * Only the token is sent; the settings come back in GetMarketingCampaignSettingsResponse.
     */
    @GET("getmarketingcampaignsettings")
    suspend fun getMarketingCampaignSettings(
        @Header("Api-Token") apiToken: String
    ): NetworkResponse<GetMarketingCampaignSettingsResponse, Error>

    /**
     * The chosen payment method is sent as a string under payment_method.
     */
    @POST("savemarketingcampaignpaymentmethod")
    suspend fun saveMarketingCampaignPaymentMethod(
        @Header("Api-Token") apiToken: String,
        @Query("payment_method") paymentMethod: String
    ): NetworkResponse<BaseResponse, Error>

    /**
     * Sends no token header at all, unlike fetchCountries on the same path.
     */
    @GET("getcountries")
    suspend fun getCountries(): NetworkResponse<GetCountriesResponse, Error>

    /**
     * include_other defaults to 0, so only callers that pass another value change it.
     */
    @GET("getservicecategories")
    suspend fun getCategories(
        @Header("Api-Token") apiToken: String, @Query("include_other") include_other: Int = 0
    ): NetworkResponse<GetCategoryResponse, Error>

    /**
     * The path argument fills the {PATH} segment. The result type allows a null map, so callers
     * must handle an empty body decoding to null.
     */
    @GET("gettranslation/{PATH}")
    suspend fun getTranslation(
        @Header("Api-Token") apiToken: String, @Path("PATH") path: String
    ): NetworkResponse<HashMap<String, String>?, Error>

    /**
     * Same as getTranslation, but without the token header and on the noauth path.
     */
    @GET("gettranslationnoauth/{PATH}")
    suspend fun getTranslationNoAuth(
        @Path("PATH") path: String
    ): NetworkResponse<HashMap<String, String>?, Error>

    /**
     * Parameter order does not matter to Retrofit; the stylist id goes in the query and the token
     * in the header.
     */
    @POST("paypal/getclienttoken")
    suspend fun getPayPalClientToken(
        @Query("stylist_id") stylistId: Long, @Header("Api-Token") apiToken: String
    ): NetworkResponse<PayPalClientTokenResponse, Error>

    /**
     * The token is nullable and left out of the headers when null.
     */
    @GET("braintree/getclienttoken")
    suspend fun getBraintreeClientToken(
        @Header("Api-Token") apiToken: String?
    ): NetworkResponse<BraintreeClientTokenResponse, Error>

    /**
     * amount is a nullable Float turned into text with its toString, so 12.5f is sent as
     * amount=12.5. client_id, amount and appointment_id are each omitted when null.
     */
    @POST("paypal/chargepayment")
    suspend fun chargePayPal(
        @Header("Api-Token") apiToken: String,
        @Query("stylist_id") stylistId: Long,
        @Query("client_id") clientId: Int?,
        @Query("amount") amount: Float?,
        @Query("payment_method_token") paymentMethodToken: String,
        @Query("appointment_id") appointment_id: Int?,
    ): NetworkResponse<ChargePayPalResponse, Error>

    /**
     * Read side of savePayPalCredentials.
     */
    @GET("paypal/getapicredentials")
    suspend fun getPayPalCredentials(
        @Header("Api-Token") apiToken: String,
    ): NetworkResponse<PayPalCredentialResponse, Error>

    /**
     * GET with no ids, unlike getSquareCustomerCards, which posts stylist_id and client_id.
     */
    @GET("square/getallcustomercards")
    suspend fun getAllSquareCustomerCards(
        @Header("Api-Token") apiToken: String,
    ): NetworkResponse<GetSquareCustomerCardsResponse, Error>

    /**
     * Every argument is nullable, and each null one is left out. The request carries only the
     * values the caller supplies.
     */
    @POST("square/chargepayment")
    suspend fun chargeSquare(
        @Header("Api-Token") apiToken: String?,
        @Query("stylist_id") stylistId: Int?,
        @Query("client_id") clientId: Int?,
        @Query("amount") amount: Float?,
        @Query("card_id") card_id: String?,
        @Query("appointment_id") appointment_id: Int?,
        @Query("location_id") location_id: String?,
        @Query("type") type: String?,
        @Query("payment_note") payment_note: String?,
    ): NetworkResponse<ChargeSquareResponse, Error>

    /**
     * The token is nullable; no other input is sent.
     */
    @GET("braintree/getcustomercards")
    suspend fun getBraintreeCustomerCards(
        @Header("Api-Token") apiToken: String?
    ): NetworkResponse<BraintreeCustomerCardsResponse, Error>

    /**
     * The nonce is required. default_for_sms is an Int flag that is always sent.
     */
    @POST("braintree/savecustomercard")
    suspend fun saveBraintreeCustomerCard(
        @Header("Api-Token") apiToken: String?,
        @Query("payment_method_nonce") paymentMethodNonce: String,
        @Query("default_for_sms") defaultForSms: Int
    ): NetworkResponse<SaveBraintreeCardResponse, Error>

    /**
     * type is an enum and Retrofit writes it with its string conversion, which is the constant's
     * toString. The result declaration is split across two lines but is an ordinary
     * NetworkResponse of BaseResponse.
     */
    @POST("braintree/chargemarketingcampaignpayment")
    suspend fun chargeMarketingCampaignPayment(
        @Header("Api-Token") apiToken: String?,
        @Query("number") number: Int,
        @Query("type") type: GetLastCustomNotificationResponse.NotificationType,
        @Query("payment_method_token") paymentToken: String
    ):
            NetworkResponse<BaseResponse, Error>

    /**
     * The card is identified by payment_method_token rather than a numeric id.
     */
    @POST("braintree/deletecustomercard")
    suspend fun deleteBraintreeCustomerCard(
        @Header("Api-Token") apiToken: String?, @Query("payment_method_token") paymentMethodToken: String
    ): NetworkResponse<BaseResponse, Error>

    /**
     * The client and stylist ids are nullable Ints and omitted when null. savePayPalCard takes the
     * stylist id as a Long.
     */
    @POST("paypal/getcustomercards")
    suspend fun getPayPalCustomerCards(
        @Header("Api-Token") apiToken: String,
        @Query("client_id") clientId: Int?,
        @Query("stylist_id") stylistId: Int?,
    ): NetworkResponse<GetPayPalCustomerCardsResponse, Error>

    /**
     * Only the token is sent; the statements come back in GetStatementsResponse.
     */
    @GET("getstatements")
    suspend fun getStatements(
        @Header("Api-Token") apiToken: String
    ): NetworkResponse<GetStatementsResponse, Error>

    /**
     * The range bounds are caller-formatted strings and both are required.
     */
    @GET("getapptreports")
    suspend fun getApptReports(
        @Header("Api-Token") apiToken: String,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String
    ): NetworkResponse<GetApptReportsResponse, Error>

    /**
     * page and per_page are non-null, so every call names the page explicitly.
     */
    @GET("getreferralpayouts")
    suspend fun getReferralPayouts(
        @Header("Api-Token") apiToken: String, @Query("page") page: Int, @Query("per_page") perPage: Int
    ): NetworkResponse<GetReferralPayoutsResponse, Error>

    /**
     * Same paging contract as getReferralPayouts.
     */
    @GET("getreferredusers")
    suspend fun getReferredUsers(
        @Header("Api-Token") apiToken: String, @Query("page") page: Int, @Query("per_page") perPage: Int
    ): NetworkResponse<GetReferredUsersResponse, Error>

    /**
     * The id is passed as a String; all four values are always sent.
     */
    @POST("getreports")
    suspend fun getReports(
        @Header("Api-Token") apiToken: String,
        @Query("id") id: String,
        @Query("current_datetime") currentDatetime: String,
        @Query("start_date") startDate: String,
    ): NetworkResponse<GetReportsResponse, Error>

    /**
     * The charge to refund is named by a Long order_id.
     */
    @POST("refundstripecharge")
    suspend fun refundStripeCharge(
        @Header("Api-Token") apiToken: String, @Query("order_id") id: Long
    ): NetworkResponse<BaseResponse, Error>

    /**
     * Same order_id contract as refundStripeCharge, on the square/refundpayment path.
     */
    @POST("square/refundpayment")
    suspend fun refundSquareCharge(
        @Header("Api-Token") apiToken: String, @Query("order_id") id: Long
    ): NetworkResponse<BaseResponse, Error>

    /**
     * Read side of the exception-day writes below.
     */
    @GET("getexceptiondays")
    suspend fun getExceptionDays(
        @Header("Api-Token") apiToken: String
    ): NetworkResponse<GetExceptionDaysResponse, Error>

    /**
     * Each date becomes a repeated date[] query key, e.g. two dates give date[]=a&date[]=b. Note
     * the singular key, against dates[] in deleteExceptionDay.
     */
    @POST("saveexceptionday")
    suspend fun saveExceptionDay(
        @Header("Api-Token") apiToken: String, @Query("date[]") dates: List<String>
    ): NetworkResponse<BaseResponse, Error>

    /**
     * Batch variant that sends a SaveExceptionDays object as a serialized body instead of query
     * keys.
     */
    @POST("saveexceptiondays")
    suspend fun saveExceptionDays(
        @Header("Api-Token") apiToken: String,
        @Body dates: SaveExceptionDays,
    ): NetworkResponse<BaseResponse, Error>

    /**
     * Dates are sent as repeated dates[] query keys.
     */
    @POST("deleteexceptionday")
    suspend fun deleteExceptionDay(
        @Header("Api-Token") apiToken: String, @Query("dates[]") dates: List<String>
    ): NetworkResponse<BaseResponse, Error>

    /**
     * Blockout days map to the freeday endpoints on the server side of these paths.
     */
    @GET("getfreedays")
    suspend fun getBlockoutDays(
        @Header("Api-Token") apiToken: String
    ): NetworkResponse<GetBlockoutDaysResponse, Error>

    /**
     * Uses repeated date[] keys, mirroring saveExceptionDay.
     */
    @POST("savefreeday")
    suspend fun saveBlockoutDay(
        @Header("Api-Token") apiToken: String, @Query("date[]") dates: List<String>
    ): NetworkResponse<BaseResponse, Error>

    /**
     * Batch body variant using SaveBlockedDays.
     */
    @POST("savefreedays")
    suspend fun saveBlockoutDays(
        @Header("Api-Token") apiToken: String,
        @Body dates: SaveBlockedDays,
    ): NetworkResponse<BaseResponse, Error>

    /**
     * Uses repeated dates[] keys, mirroring deleteExceptionDay.
     */
    @POST("deletefreeday")
    suspend fun deleteBlockoutDay(
        @Header("Api-Token") apiToken: String, @Query("dates[]") dates: List<String>
    ): NetworkResponse<BaseResponse, Error>

    /**
     * The Int argument named clientId is sent under the key from_user_id.
     */
    @POST("getstripedetails")
    suspend fun getStripeDetailsForUser(
        @Header("Api-Token") apiToken: String, @Query("from_user_id") clientId: Int
    ): NetworkResponse<GetStripeDetailsResponse, Error>

    /**
     * All four filters default to null, so a call with only the token sends no query at all.
     */
    @GET("getmarketingcampaignlogsms")
    suspend fun getMarketingCampaignLogSms(
        @Header("Api-Token") apiToken: String,
        @Query("limit") limit: Int? = null,
        @Query("offset") offset: Int? = null,
        @Query("start_date") startDate: String? = null,
        @Query("end_date") endDate: String? = null
    ):
            NetworkResponse<GetMarketingCampaignLogSmsResponse, Error>

    /**
     * The currency code string is sent under code.
     */
    @POST("savecurrency")
    suspend fun saveCurrency(
        @Header("Api-Token") apiToken: String, @Query("code") code: String
    ): NetworkResponse<BaseResponse, Error>

    /**
     * display is an Int flag, always sent.
     */
    @POST("savedisplayprices")
    suspend fun saveDisplayPrices(
        @Header("Api-Token") apiToken: String, @Query("display") display: Int
    ): NetworkResponse<BaseResponse, Error>

    /**
     * The enable flag, number and limit are always sent; payment_method is left out when null.
     */
    @POST("saveautoreloadsmssettings")
    suspend fun saveAutoreloadSmsSettings(
        @Header("Api-Token") apiToken: String,
        @Query("autoreload_sms") enable: Int,
        @Query("autoreload_sms_number") autoreloadNumber: Int,
        @Query("autoreload_sms_limit") autoreloadLimit: Int,
        @Query("payment_method") paymentMethod: String?,
    ): NetworkResponse<BaseResponse, Error>

    /**
     * The enum type is written with its string conversion.
     */
    @GET("getlastcustomnotification")
    suspend fun getLastCustomNotification(
        @Header("Api-Token") apiToken: String,
        @Query("type") type: GetLastCustomNotificationResponse.NotificationType
    ): NetworkResponse<GetLastCustomNotificationResponse, Error>

    /**
     * Posts to sendcustomnotification. only_open is an Int flag and only_open_interval a string,
     * and both are always sent.
     */
    @POST("sendcustomnotification")
    suspend fun sendPushNotification(
        @Header("Api-Token") apiToken: String,
        @Query("title") title: String,
        @Query("message") message: String,
        @Query("only_open") only_open: Int,
        @Query("only_open_interval") only_open_interval: String,
    ): NetworkResponse<SendPushNotificationResponse, Error>

    @FormUrlEncoded
    @POST("saveclientnotifications")
    suspend fun saveClientNotificationSettings(
        @Header("Api-Token") apiToken: String, @FieldMap post: Map<String, String>
    ): NetworkResponse<BaseResponse, Error>

    /**
     * All three values are nullable; a null id or stylist_id is left out.
     */
    @POST("setdefaultstripepaymentmethod")
    suspend fun setDefaultStripePaymentMethod(
        @Header("Api-Token") apiToken: String?, @Query("id") id: String?, @Query("stylist_id") stylistId: Int?
    ): NetworkResponse<BaseResponse, Error>

    /**
     * The card id is sent under id, not card_id as in deleteSquareCard.
     */
    @POST("deletestripepaymentmethod")
    suspend fun deleteStripeCard(
        @Header("Api-Token") apiToken: String?,
        @Query("id") cardId: String?,
        @Query("stylist_id") stylistId: Int?,
    ): NetworkResponse<BaseResponse, Error>

    /**
     * stripe_version has a fixed default, so callers that omit it always send the same version
     * string.
     */
    @POST("getephemeralkey")
    suspend fun getEphemeralKey(
        @Header("Api-Token") apiToken: String?,
        @Query("user_id") userID: Long?,
        @Query("stripe_version") stripeVersion: String = "2018-05-21",
    ): NetworkResponse<GetEphemeralKeyResponse, Error>

    /**
     * use_stripe_sdk and new_stripe_account both default to 1 and are sent on every call unless
     * overridden.
     */
    @POST("getstripesetupintent")
    suspend fun getStripeSetupIntent(
        @Header("Api-Token") apiToken: String?,
        @Query("user_id") userId: Int?,
        @Query("stylist_id") stylistId: Int?,
        @Query("use_stripe_sdk") useStripeSDK: Int = 1,
        @Query("new_stripe_account") newStripeAccount: Int = 1,
    ): NetworkResponse<GetStripeSetupIntentResponse, Error>

    /**
     * GET with nullable user and stylist ids, each dropped when null.
     */
    @GET("getstripepaymentmethods")
    suspend fun getStripePaymentMethods(
        @Header("Api-Token") apiToken: String?, @Query("user_id") userId: Int?, @Query("stylist_id") stylistId: Int?
    ): NetworkResponse<GetStripePaymentMethods, Error>

    /**
     * amount is a String here, so the caller chooses its formatting. makePayment takes a Float
     * instead. Every argument is nullable and omitted when null.
     */
    @POST("getstripepaymentintent")
    suspend fun getStripePaymentIntent(
        @Header("Api-Token") apiToken: String?,
        @Query("stylist_id") stylistId: Int?,
        @Query("client_id") clientId: Int?,
        @Query("amount") amount: String?,
        @Query("currency") currency: String?,
        @Query("receipt_email") receiptEmail: String?,
        @Query("appointment_id") appointmentId: Int?,
        @Query("payment_type") paymentType: String?,
        @Query("payment_method_id") payment_method_id: String?,
        @Query("payment_note") payment_note: String?,
    ): NetworkResponse<GetStripePaymentIntentResponse, Error>

    /**
     * Despite the method name, the call posts to getstripedetailsclient with only the token.
     */
    @POST("getstripedetailsclient")
    suspend fun getStripeTransactions(
        @Header("Api-Token") apiToken: String,
    ): NetworkResponse<GetStripeTransactionsResponse, Error>

    /**
     * The category id is the only query value.
     */
    @POST("deleteservicecategory")
    suspend fun deleteServiceCategory(
        @Header("Api-Token") apiToken: String, @Query("id") id: Int
    ): NetworkResponse<BaseResponse, Error>

    /**
     * The static headers ask for JSON and declare a JSON body. The list is serialized by the
     * converter as the body, one MultipleOrder per element.
     */
    @POST("setmultiplecategoriesorder")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun setMultipleCategoriesOrder(
        @Header("Api-Token") apiToken: String,
        @Body body: List<MultipleOrder>
    ): NetworkResponse<BaseResponse, Error>

    /**
     * Same contract as setMultipleCategoriesOrder, for services.
     */
    @POST("setmultipleserviceorder")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun setMultipleServiceOrder(
        @Header("Api-Token") apiToken: String,
        @Body body: List<MultipleOrder>,
    ): NetworkResponse<BaseResponse, Error>

    /**
     * Every field is required, so an update resends name, active, color_id and order together.
     */
    @POST("saveservicecategory")
    suspend fun saveServiceCategory(
        @Header("Api-Token") apiToken: String,
        @Query("id") id: Int,
        @Query("name") name: String,
        @Query("active") active: Int,
        @Query("color_id") colorId: Int,
        @Query("order") order: Int,
    ): NetworkResponse<BaseResponse, Error>

    /**
     * The four acceptance flags are Ints and are sent together on every call.
     */
    @POST("saveacceptpayments")
    suspend fun savePaymentsSettings(
        @Header("Api-Token") apiToken: String,
        @Query("accept_payments") acceptPayments: Int,
        @Query("accept_stripe") acceptStripe: Int,
        @Query("accept_square") acceptSquare: Int,
        @Query("accept_paypal") acceptPayPal: Int,
    ): NetworkResponse<BaseResponse, Error>

    /**
     * The Boolean flag is written as true or false. group_id, blocked and paginate are Ints that
     * are always sent.
     */
    @POST("getgroupclients ")
    suspend fun getGroupClients(
        @Header("Api-Token") apiToken: String,
        @Query("group_id") groupId: Int,
        @Query("blocked") blocked: Int,
        @Query("paginate") paginate: Int,
        @Query("get_appointments_data") getAppointmentsData: Boolean
    ): NetworkResponse<GroupClientsResponse, Error>

    /**
     * Sends no token header; the code and a single phone value go in the query.
     */
    @POST("verify-phone-code")
    suspend fun verifyCode(
        @Query("code") code: String,
        @Query("phone") phone: String
    ): NetworkResponse<VerifyCodeResponse, Error>

    /**
     * Sends no token header; only the phone is sent.
     */
    @POST("verifyexistinguser")
    suspend fun verifyExistingUser(
        @Query("phone") phone: String
    ): NetworkResponse<VerifyExistingUserResponse, Error>

    /**
     * client_id is a Long while stylist_id is an Int; both are always sent.
     */
    @POST("getuserhealth")
    suspend fun getHealth(
        @Header("Api-Token") apiToken: String, @Query("client_id") clientId: Long,
        @Query("stylist_id") stylistId: Int
    ): NetworkResponse<GetUserHealthResponse, Error>

    /**
     * Every map entry becomes a query parameter, so the profile fields the caller sets travel in
     * the URL.
     */
    @POST("saveprofile")
    suspend fun saveProfile(
        @Header("Api-Token") apiToken: String,
        @QueryMap post: Map<String, String>
    ): NetworkResponse<BaseResponse, Error>

    /**
     * The reply is decoded directly into the User entity rather than a response wrapper.
     */
    @POST("switchuseraccount")
    suspend fun switchAccount(
        @Header("Api-Token") apiToken: String
    ): NetworkResponse<User, Error>

    /**
     * A null id leaves the key out.
     */
    @POST("deleteportfolioimage")
    suspend fun deletePortfolioImage(
        @Header("Api-Token") apiToken: String, @Query("id") id: Int?
    ): NetworkResponse<DeletePortfolioImageResponse, Error>

    /**
     * id and rotate are nullable; a null rotate posts without that key.
     */
    @POST("rotateportfolioimage")
    suspend fun rotatePortfolioImage(
        @Header("Api-Token") apiToken: String, @Query("id") id: Int?, @Query("rotate") rotate: Int?
    ): NetworkResponse<BaseResponse, Error>

    /**
     * Only the token is sent; the images come back in GetPortfolioImagesResponse.
     */
    @GET("getportfolioimages")
    suspend fun getPortfolioImages(
        @Header("Api-Token") apiToken: String
    ): NetworkResponse<GetPortfolioImagesResponse, Error>

    /**
     * terms_accepted and paypal_email are each left out when null.
     */
    @POST("savereferralcode")
    suspend fun saveReferralCode(
        @Header("Api-Token") apiToken: String,
        @Query("terms_accepted") accept: Int?,
        @Query("paypal_email") email: String?,
    ): NetworkResponse<ReferralCodeResponse, Error>

    /**
     * The message text goes into the query string under text, keyed by the same Long id that
     * getInvitesMessage reads.
     */
    @POST("saveinvitesmessage")
    suspend fun saveInvitesMessage(
        @Header("Api-Token") apiToken: String, @Query("id") id: Long, @Query("text") text: String
    ): NetworkResponse<BaseResponse, Error>

    /**
     * Posts to saveuserprofileactive with active defaulting to 0, so the call sets the profile
     * inactive. A null client_id leaves that key out.
     */
    @POST("saveuserprofileactive")
    suspend fun deleteAccount(
        @Header("Api-Token") apiToken: String,
        @Query("client_id") client_id: Long?,
        @Query("active") active: Int = 0
    ): NetworkResponse<BaseResponse, Error>

    /**
     * Only the token is sent; the details come back in SubscriptionResponse.
     */
    @GET("getsubscriptiondetails")
    suspend fun getSubscriptionDetails(
        @Header("Api-Token") api_token: String
    ): NetworkResponse<SubscriptionResponse, Error>

    /**
     * Same map-to-query encoding as saveProfile.
     */
    @POST("saveworksettings")
    suspend fun saveWorkSettings(
        @Header("Api-Token") api_token: String,
        @QueryMap post: Map<String, String>
    ): NetworkResponse<BaseResponse, Error>

    /**
     * The token is nullable and omitted when null.
     */
    @GET("getunreadsupportmessagescount")
    suspend fun getUnreadMessagesCount(
        @Header("Api-Token") apiToken: String?,
    ): NetworkResponse<GetUnreadMessageCountResponse, Error>

    /**
     * Multipart with one file part. user_id and appointment_id go in the URL, each dropped when
     * null.
     */
    @Multipart
    @POST("savesignature")
    suspend fun saveSignature(
        @Header("Api-Token") apiToken: String?,
        @Query("user_id") userID: Int?,
        @Part file: MultipartBody.Part,
        @Query("appointment_id") appointmentId: Int?,
    ): NetworkResponse<SaveSignatureResponse, Error>

    /**
     * A null stylist_id posts with no query.
     */
    @POST("square/getlocations")
    suspend fun getSquareLocations(
        @Header("Api-Token") apiToken: String?, @Query("stylist_id") stylistId: Int?
    ): NetworkResponse<GetSquareLocationsResponse, Error>

    /**
     * stylist_id is a required Long, client_id a nullable Int, and the nonce is required.
     */
    @POST("paypal/savecustomercard")
    suspend fun savePayPalCard(
        @Header("Api-Token") apiToken: String,
        @Query("stylist_id") stylist_id: Long,
        @Query("client_id") client_id: Int?,
        @Query("payment_method_nonce") payment_method_nonce: String,
    ): NetworkResponse<SavePayPalCardResponse, Error>

    /**
     * POST variant of the card listing that filters by the nullable stylist and client ids.
     */
    @POST("square/getcustomercards")
    suspend fun getSquareCustomerCards(
        @Header("Api-Token") apiToken: String?,
        @Query("stylist_id") stylistId: Int?,
        @Query("client_id") clientId: Int?,
    ): NetworkResponse<GetSquareCustomerCardsResponse, Error>

    /**
     * The map values go into the URL query, while the single image part forms the multipart body.
     * The part is non-null, so every call sends one.
     */
    @Multipart
    @POST("saveservice")
    suspend fun saveService(
        @Header("Api-Token") apiToken: String,
        @QueryMap data: Map<String, String>,
        @Part imagePart: MultipartBody.Part
    ): NetworkResponse<BaseResponse, Error>

    /**
     * Shares saveprofilereview with sendReview. The Boolean cancelToken is sent as true or false
     * in place of the review content.
     */
    @POST("saveprofilereview")
    suspend fun cancelReview(
        @Header("Api-Token") apiToken: String,
        @Query("review_token") token: String,
        @Query("user_id") user_id: Int,
        @Query("cancelToken") cancelToken: Boolean,
    ): NetworkResponse<BaseResponse, Error>

    /**
     * A null card_id or stylist_id leaves that key out.
     */
    @POST("square/deletecustomercard")
    suspend fun deleteSquareCard(
        @Header("Api-Token") apiToken: String?,
        @Query("card_id") cardId: String?,
        @Query("stylist_id") stylistId: Int?,
    ): NetworkResponse<BaseResponse, Error>

    /**
     * A null stylist_id posts with no query.
     */
    @POST("square/getapplicationid")
    suspend fun getApplicationId(
        @Header("Api-Token") apiToken: String?, @Query("stylist_id") stylistId: Int?
    ): NetworkResponse<GetApplicationIdResponse, Error>

    /**
     * Sends no token header and takes no arguments.
     */
    @GET("getprofessions")
    suspend fun getProfessions(): NetworkResponse<GetProfessionsResponse, Error>

    /**
     * Read side of saveSquareCredentials.
     */
    @GET("square/getapicredentials")
    suspend fun getSquareCredentials(
        @Header("Api-Token") apiToken: String
    ): NetworkResponse<SquareCredentialsResponse, Error>

    /**
     * Only the token is sent; the charges come back in StripeChargeListResponseModel.
     */
    @GET("getstripechargeslist")
    suspend fun getStripeCharges(
        @Header("Api-Token") apiToken: String
    ): NetworkResponse<StripeChargeListResponseModel, Error>

    /**
     * user_id and picture_id are Ints while from_id is a Long; all three are always sent.
     */
    @POST("updatepicturelikes")
    suspend fun likePortfolioImage(
        @Header("Api-Token") apiToken: String,
        @Query("user_id") userId: Int,
        @Query("picture_id") pictureId: Int,
        @Query("from_id") fromId: Long,
    ): NetworkResponse<BaseResponse, Error>

    /**
     * Query keys here are camelCase, unlike the snake_case keys elsewhere. amount is a Float sent
     * via toString, and appointmentId is a String. Each null argument is omitted.
     */
    @POST("stripecharge")
    suspend fun makePayment(
        @Header("Api-Token") apiToken: String?,
        @Query("cardToken") cardToken: String?,
        @Query("customerId") customerId: Int?,
        @Query("stylistId") stylistId: Int?,
        @Query("amount") amount: Float?,
        @Query("paymentType") paymentType: String?,
        @Query("card") cardID: String?,
        @Query("email") email: String?,
        @Query("phone") phone: String?,
        @Query("appointmentId") appointmentId: String?,
        @Query("currency") currency: String?,
    ): NetworkResponse<MakePaymentResponse, Error>

    /**
     * amount and paymentType are strings and appointmentId an Int; each is dropped when null.
     */
    @POST("offlinecharge")
    suspend fun offlineCharge(
        @Header("Api-Token") apiToken: String?,
        @Query("customerId") customerId: Int?,
        @Query("stylistId") stylistId: Int?,
        @Query("amount") amount: String?,
        @Query("paymentType") paymentType: String?,
        @Query("appointmentId") appointmentId: Int?,
    ): NetworkResponse<BaseResponse, Error>

    /**
     * Only the token is sent.
     */
    @POST("savelastappreviewdate")
    suspend fun saveLastAppReviewDate(
        @Header("Api-Token") apiToken: String
    ): NetworkResponse<BaseResponse, Error>

    /**
     * message_id and reaction are each left out when null.
     */
    @POST("savemessagereaction")
    suspend fun saveMessageReaction(
        @Header("Api-Token") apiToken: String?,
        @Query("message_id") message_id: Long?,
        @Query("reaction") reaction: String?,
    ): NetworkResponse<BaseResponse, Error>

    /**
     * The access token travels in the form body rather than the URL, the only field on this form
     * request.
     */
    @FormUrlEncoded
    @POST("paypal/saveapicredentials")
    suspend fun savePayPalCredentials(
        @Header("Api-Token") apiToken: String,
        @Field("access_token") personalAccessToken: String,
    ): NetworkResponse<BaseResponse, Error>

    /**
     * order_id is non-null and always sent. appointment_id, amount and type are nullable strings
     * omitted when null.
     */
    @POST("savepaymentdetails")
    suspend fun savePayment(
        @Header("Api-Token") apiToken: String?,
        @Query("appointment_id") appointmentID: String?,
        @Query("amount") amount: String?,
        @Query("type") type: String?,
        @Query("order_id") orderID: String,
    ): NetworkResponse<SavePaymentResponse, Error>

    /**
     * All ids and the nonce are nullable and omitted when null.
     */
    @POST("square/savecustomercard")
    suspend fun saveSquareCard(
        @Header("Api-Token") apiToken: String?,
        @Query("stylist_id") stylistId: Int?,
        @Query("client_id") clientID: Int?,
        @Query("card_nonce") cardNonce: String?,
    ): NetworkResponse<SaveSquareCardResponse, Error>

    /**
     * application_id and active go into the URL, while the access token goes into the form-encoded
     * body.
     */
    @FormUrlEncoded
    @POST("square/saveapicredentials")
    suspend fun saveSquareCredentials(
        @Header("Api-Token") apiToken: String,
        @Query("application_id") appId: String,
        @Field("access_token") personalAccessToken: String,
        @Query("active") active: Int,
    ): NetworkResponse<BaseResponse, Error>

    /**
     * All four values are required, and setAsDefault is an Int flag.
     */
    @POST("savecardtoken")
    suspend fun saveStripeCard(
        @Header("Api-Token") apiToken: String,
        @Query("cardToken") cardToken: String,
        @Query("email") email: String,
        @Query("setAsDefault") setAsDefault: Int,
    ): NetworkResponse<SaveStripeCardResponse, Error>

    /**
     * Shares SendPushNotificationResponse with sendPushNotification but sends a typed channel
     * instead of a title. The enum is written with its string conversion.
     */
    @POST("sendmarketingcampaignmessage")
    suspend fun sendMarketingCampaignMessage(
        @Header("Api-Token") apiToken: String,
        @Query("type") type: GetLastCustomNotificationResponse.NotificationType,
        @Query("message") message: String,
        @Query("only_open") onlyOpen: Int,
        @Query("only_open_interval") interval: String,
    ): NetworkResponse<SendPushNotificationResponse, Error>

    /**
     * Posts phone and text as query values to sendsms.
     */
    @POST("sendsms")
    suspend fun sendSMS(
        @Header("Api-Token") apiToken: String, @Query("phone") phone: String, @Query("text") text: String
    ): NetworkResponse<SendSMSResponse, Error>

    /**
     * year and month are strings, so their formatting, such as zero padding, is up to the caller.
     */
    @POST("sendstatementstoemail")
    suspend fun sendStatementsToEmail(
        @Header("Api-Token") apiToken: String, @Query("year") year: String, @Query("month") month: String
    ): NetworkResponse<BaseResponse, Error>

    /**
     * All six fields are required strings and are sent in the query.
     */
    @POST("sendteaminfoemail")
    suspend fun sendTeamInfoEmail(
        @Header("Api-Token") apiToken: String,
        @Query("empNumber") empNumber: String,
        @Query("date") date: String,
        @Query("time") time: String,
        @Query("name") name: String,
        @Query("phone") phone: String,
        @Query("notes") notes: String,
    ): NetworkResponse<BaseResponse, Error>

    /**
     * Same sendsms path as sendSMS, but form-encoded, with a recipient user id and the text in the
     * body instead of a phone number in the URL.
     */
    @FormUrlEncoded
    @POST("sendsms")
    suspend fun sendTest(
        @Header("Api-Token") apiToken: String,
        @Field("to_user_id") to_user_id: Long,
        @Field("text") text: String,
    ): NetworkResponse<SendSMSResponse, Error>

    /**
     * Both ids are Ints and always sent.
     */
    @POST("sendunconfirmedreminder")
    suspend fun sendUnconfirmedReminder(
        @Header("Api-Token") apiToken: String,
        @Query("to_user_id") toUserId: Int,
        @Query("appointment_id") appointmentId: Int,
    ): NetworkResponse<SendReminderResponse, Error>

    /**
     * Same path as setSupportMessageRead but with no message_id or read key. Only a possibly null
     * token header is sent.
     */
    @POST("setsupportmessageread")
    suspend fun setAllSupportMessageRead(
        @Header("Api-Token") apiToken: String?
    ): NetworkResponse<BaseResponse, Error>

    /**
     * The body comes before the header in the signature, which Retrofit ignores. UploadClients is
     * serialized as the request body.
     */
    @POST("importclients")
    suspend fun uploadClients(
        @Body uploadClients: UploadClients,
        @Header("Api-Token") apiToken: String
    ): NetworkResponse<BaseResponse, Error>

}
