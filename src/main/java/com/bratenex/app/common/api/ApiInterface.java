/*
 * Declares the Retrofit service contract for the app's HTTP backend. Each method maps one endpoint
 * path, plus its token header and its query, path, form or multipart parameters, to a typed
 * response. Retrofit builds the implementation at runtime, so nothing here runs until a caller
 * gets a proxy from a Retrofit instance and invokes a method. Methods returning Call send only
 * when the caller executes or enqueues them. Observable and Single methods send on subscription
 * and need an RxJava call adapter on that Retrofit instance. Several paths appear twice with
 * different return types so callers can choose callback or reactive style.
 */
package com.bratenex.app.common.api;

import com.bratenex.app.client.appointments.models.AppointmentsModel;
import com.bratenex.app.client.invite.models.InviteMessageModel;
import com.bratenex.app.client.invite.models.SaveInviteModel;
import com.bratenex.app.client.searchstylist.models.StylistsProfileModel;
import com.bratenex.app.common.models.BaseResponse;
import com.bratenex.app.common.models.StripeChargeResponse;
import com.bratenex.app.login.models.UserModel;
import com.bratenex.app.stylist.addclient.models.AddClientModel;
import com.bratenex.app.stylist.addclient.models.UserDetailsModel;
import com.bratenex.app.stylist.book.models.StylistModel;
import com.bratenex.app.stylist.deposits.models.ClientFeeOptionsResponseModel;
import com.bratenex.app.stylist.deposits.models.ClientsListModel;
import com.bratenex.app.stylist.deposits.models.DepositsStylistPolicyResponseModel;
import com.bratenex.app.stylist.hairhealth.models.HairHealthCustomerModel;
import com.bratenex.app.stylist.notifications.models.MessagesModel;
import com.bratenex.app.stylist.profile.models.CountriesModel;
import com.bratenex.app.stylist.profile.models.PortfolioImagesModel;
import com.bratenex.app.stylist.profile.models.UserProfileModel;
import com.bratenex.app.stylist.reports.models.ReportModel;
import com.bratenex.app.stylist.services.models.CategoriesModel;
import com.bratenex.app.stylist.services.models.SaveServiceResponse;
import com.bratenex.app.stylist.services.models.WorkSettingsModel;
import com.bratenex.app.stylist.specialoffers.data.SaveSpecialOfferObject;
import com.bratenex.app.stylist.specialoffers.data.SpecialOfferObject;
import com.bratenex.app.stylist.stripe.models.GetStatementsResponse;
import com.bratenex.app.stylist.stripe.models.GetStripeDetailsResponse;
import com.bratenex.app.stylist.visits.models.ResponseTypeSave;
import com.bratenex.app.stylist.visits.models.VisitModel;
import com.bratenex.core.models.AppointmentDetailsModel;
import com.bratenex.core.models.ServicesModel;
import com.bratenex.core.net.models.StripeChargeListResponseModel;
import com.bratenex.core.net.models.StylistsModel;
import com.bratenex.core.net.models.TimeZones;
import com.bratenex.core.net.models.chat.GetUnreadMessageCountResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Because the interface is deprecated, every reference to it raises a compile-time warning,
 * including the Retrofit create call. At runtime the annotation changes nothing, and Retrofit
 * still builds a working proxy.
 */
@Deprecated
public interface ApiInterface {



    /**
     * The image part is added as given and is skipped if null. Every entry of the options map
     * becomes a query parameter, not a multipart field. Retrofit throws IllegalArgumentException
     * when building the request if the map or any value in it is null, so callers must leave
     * absent fields out of the map rather than store null.
     */
    @POST("addclientuser")
    @Multipart
    Call<AddClientModel> addClientUser(@Header("Api-Token") String authToken,
                                       @Part MultipartBody.Part image, @QueryMap Map<String, String> options);



    /**
     * The cancel data travels as query parameters on a POST with no body. The two Integer flags
     * are boxed, so null drops them from the URL. For example, cancelRecurring null and
     * skipCurrent 1 gives ?id=5&cancel_details=...&skip_current=1. The int appointment id is
     * always sent.
     */
    @POST("cancelappointment")
    Call<ResponseBody> cancelAppointment(@Header("Api-Token") String authToken, @Query("id") int appointmentId,
                                         @Query("cancel_details") String details, @Query("cancel_recurring") Integer cancelRecurring,  @Query("skip_current") Integer skipCurrent);


    /**
     * offset and limit are boxed, so passing null omits them and leaves paging to whatever the
     * request carries without them. current_datetime is sent as the caller formats it. Each new
     * subscription sends a fresh request.
     */
    @POST("getappointmentslist")
    Observable<AppointmentsModel> getAllclienttappointmentsObservable(@Header("Api-Token") String authToken,
                                                                      @Query("current_datetime") String currentDatetime,
                                                                      @Query("offset") Integer offset,
                                                                      @Query("limit") Integer limit);

    /**
     * The id fills the {id} path segment and Retrofit URL-encodes it. A null id makes Retrofit
     * throw IllegalArgumentException instead of building a request.
     */
    @GET("getappointmentdetails/{id}")
    Observable<AppointmentDetailsModel> getAppointmentDetailObservable(@Header("Api-Token") String authToken, @Path("id") String appointmentId, @Query("current_datetime") String currentDatetime);

    /**
     * calendarID and eventID are String query values, and a null for either is simply omitted. A
     * confirmation without calendar data therefore still sends id and current_datetime.
     */
    @POST("confirmappointment")
    Call<ResponseBody> confirmappointment(@Header("Api-Token") String authToken, @Query("id") int appointmentId,
                                          @Query("current_datetime") String currentDatetime, @Query("calendarID") String calendarID,
                                          @Query("eventID") String eventID);

    /**
     * A non-2xx reply reaches the subscriber as onError with an HttpException, not as an empty
     * model.
     */
    @GET("getmessages")
    Observable<MessagesModel> getNotificationsObservable(@Header("Api-Token") String token);


    @GET("getportfolioimages")
    Call<PortfolioImagesModel> getPortfolioImages(@Header("Api-Token") String authToken);


    @Multipart
    @POST("saveportfolioimage")
    Call<ResponseBody> savePortfolioImage(@Header("Api-Token") String authToken,
                                          @Query("pic_order") int picOrder,
                                          @Part MultipartBody.Part image);

    /**
     * Every note field is a query parameter, so long text is percent-encoded into the URL. A null
     * string is omitted, while both int ids are always present.
     */
    @POST("saveclientnotes")
    Call<ResponseTypeSave> saveNotes(@Header("Api-Token") String authToken,
                                     @Query("client_id") int clientId,
                                     @Query("notes") String notes,
                                     @Query("qnote1") String qnote1,
                                     @Query("qnote2") String qnote2,
                                     @Query("qnote3") String qnote3,
                                     @Query("appointment_id") int appointmentId
    );

    /**
     * This uses the same upload shape as savePortfolioImage, but the slot is addressed by
     * client_id, appointment_id, images_from and pic_order together. deleteImage below takes the
     * identical four query values.
     */
    @Multipart
    @POST("saveimages")
    Call<ResponseBody> saveVisitImages(@Header("Api-Token") String authToken,
                                       @Query("client_id") int clientId,
                                       @Query("appointment_id") int appointmentId,
                                       @Query("images_from") String imagesFrom,
                                       @Query("pic_order") int picOrder,
                                       @Part MultipartBody.Part image );

    @POST("deleteimage")
    Call<ResponseBody> deleteImage(@Header("Api-Token") String authToken,
                                   @Query("client_id") int clientId,
                                   @Query("appointment_id") int appointmentId,
                                   @Query("images_from") String imagesFrom,
                                   @Query("pic_order") int picOrder
    );

    /**
     * pic_order selects which portfolio slot to remove, matching the value used by
     * savePortfolioImage.
     */
    @POST("deleteportfolioimage")
    Call<ResponseBody> deletePortfolioImage(@Header("Api-Token") String authToken,
                                          @Query("pic_order") int picOrder);

    /**
     * getServicesObservable below calls the same path and parses the same ServicesModel through
     * RxJava.
     */
    @GET("getservices")
    Call<ServicesModel> getServices(@Header("Api-Token") String authToken);

    @GET("getservices")
    Observable<ServicesModel> getServicesObservable(@Header("Api-Token") String authToken);

    /**
     * Both maps are appended to the query string in turn: string entries first, then integer
     * entries converted with toString. A key present in both maps is sent twice, not merged. For
     * example, {name=Cut} and {price=30} give ?name=Cut&price=30. A null value in either map
     * throws when the request is built.
     */
    @POST("saveservice")
    Call<SaveServiceResponse> saveService(@Header("Api-Token") String authToken,
                                          @QueryMap  Map<String, String> stringValues,
                                          @QueryMap  Map<String, Integer>  intValues);

    /**
     * block is a primitive int, so it is always present. The client id is a String here, although
     * deleteclient below takes an int id.
     */
    @POST("blockclient")
    Call<BaseResponse> blockClient(@Header("Api-Token") String authToken,
                                   @Query("client_id") String clientId,
                                   @Query("block")  int block);

    /**
     * The raw ResponseBody must be closed by the subscriber, or OkHttp does not release the
     * underlying connection.
     */
    @POST("deleteclient")
    Observable<ResponseBody> deleteclientObservable(@Header("Api-Token") String authToken,
                                                            @Query("id")  int id);
    /**
     * If device_token is null, Retrofit omits the parameter and the POST carries only the header.
     */
    @POST("deletedevicetokens")
    Call<ResponseBody> deletedevicetokens(@Header("Api-Token") String authToken,
                                                    @Query("device_token")  String device_token);

    /**
     * The stylist id fills the path segment and must not be null.
     */
    @GET("getstylist/{id}")
    Observable<StylistModel> getStylistObservable(@Header("Api-Token") String header, @Path("id") String stylistId);


    @GET("getservicecategories")
    Call<CategoriesModel> getservicecategories(@Header("Api-Token") String authToken);

    /**
     * getStylistsObservable below calls the same path and returns the same model as an Observable.
     */
    @GET("getstylists")
    Call<StylistsModel> getStylists(@Header("Api-Token") String authToken);

    @GET("getstylists")
    Observable<StylistsModel> getStylistsObservable(@Header("Api-Token") String authToken);

    @GET("profile")
    Call<UserProfileModel> getProfile(@Header("Api-Token") String authToken);

    @GET("profile")
    Observable<UserProfileModel> getProfileObservable(@Header("Api-Token") String authToken);

    /**
     * This shares its path with saveprofileObservable but parses the reply into the core
     * BaseResponse. That class differs from the BaseResponse imported above, so it is written with
     * its full package name. Null map values throw, as in addClientUser.
     */
    @POST("saveprofile")
    Call<com.bratenex.core.net.models.BaseResponse> saveprofile(@Header("Api-Token") String authToken,
                                   @QueryMap Map<String, String> options);

    @POST("saveprofile")
    Observable<ResponseBody> saveprofileObservable(@Header("Api-Token") String authToken,
                                   @QueryMap Map<String, String> options);

    /**
     * getStatements and getStatements2 call the same endpoint and differ only in which model class
     * the converter fills from the reply.
     */
    @GET("getstatements")
    Call<GetStatementsResponse> getStatements(@Header("Api-Token") String authToken);

    /**
     * The fully qualified name is needed because this model's simple name clashes with the
     * imported GetStatementsResponse.
     */
    @GET("getstatements")
    Call<com.bratenex.core.net.models.stylists.GetStatementsResponse> getStatements2(@Header("Api-Token") String authToken);

    @POST("switchuseraccount")
    Call<UserModel> switchUserAccount(@Header("Api-Token") String authToken);

    /**
     * No Api-Token header is sent, so the request can be made before any session token exists.
     */
    @GET("getcountries")
    Call<CountriesModel> getCountries();

    @GET("gettimezoneslist/{countryCode}")
    Call<TimeZones> getTimeZones(@Nullable  @Header("Api-Token") String authToken, @Path("countryCode") String countryCode);

    /**
     * saveProfileImageObservable below posts the same multipart image to the same path, but
     * returns an Observable that sends on subscription.
     */
    @Multipart
    @POST("saveprofileimage")
    Call<ResponseBody> saveProfileImage(@Header("Api-Token") String authToken,
                                        @Part MultipartBody.Part image);

    @Multipart
    @POST("saveprofileimage")
    Observable<ResponseBody> saveProfileImageObservable(@Header("Api-Token") String authToken,
                                        @Part MultipartBody.Part image);
    @Multipart
    @POST("updateclientuser")
    Call<AddClientModel> updateclientuser(@Header("Api-Token") String authToken,
                                       @Nullable @Part MultipartBody.Part image, @QueryMap Map<String, String> options);

    /**
     * This sets the order value for one category by id. setMultipleServiceOrder below sends many
     * entries in a single JSON body instead.
     */
    @POST("setservicecategoryorder")
    Call<ResponseBody> setServiceCategoryOrder(@Header("Api-Token") String authToken,
                               @Query("id") int id,
                               @Query("order") int order);

    /**
     * The Retrofit converter serializes the list as the request body, each map becoming one object
     * with its keys as given. The fixed Content-Type header replaces the media type the converter
     * would otherwise attach. Accept asks for JSON back.
     */
    @Headers({ "Accept: application/json", "Content-Type: application/json" })
    @POST("setmultipleserviceorder")
    Call<ResponseBody> setMultipleServiceOrder(@Header("Api-Token") String authToken,
                                               @Body List<Map<String, String>> order);


    /**
     * id is a boxed Long, so null drops it from the query.
     */
    @POST("getinvitesmessage")
    Call<InviteMessageModel> getInvitesMessage(@Header("Api-Token") String authToken, @Query("id")  Long id);

    @POST("saveinvite")
    Call<SaveInviteModel> saveInvite(@Header("Api-Token") String authToken, @Query("phone")  String phone);

    /**
     * Only name can be left out by passing null. id, active and color_id are primitive ints and
     * are always sent, zero included.
     */
    @POST("saveservicecategory")
    Call<ResponseBody> saveServiceCategory(@Header("Api-Token") String authToken,
                                    @Query("id") int id,
                                    @Query("name") String name,
                                    @Query("active") int active,
                                    @Query("color_id") int colorId);

    /**
     * seenmessage marks one message by its int id. seenmessages below takes a date string instead,
     * which is sent unchanged.
     */
    @POST("seenmessage")
    Observable<ResponseBody> seenMessageObservable(@Header("Api-Token") String authToken,
                                                       @Query("id") int id);

    @POST("seenmessages")
    Observable<ResponseBody> seenMessagesObservable(@Header("Api-Token") String authToken,
                                                   @Query("date") String date);

    @FormUrlEncoded
    @POST("saveuserhealth")
    Call<ResponseTypeSave> saveUserHealth(@Header("Api-Token") String authToken,
                                          @Field("client_id") int clientId,
                                          @Field("hair_condition")int hairCondition,
                                          @Field("hair_condition_notes")String hairConditionNotes,
                                          @Field("scalp_condition")int scalpCondition,
                                          @Field("scalp_condition_notes")String scalpConditionNotes,
                                          @Field("heat")int heat,
                                          @Field("hair_texture[]") String[] hairTexture,
                                          @Field("color_treatment[]")String[] colorTreatment,
                                          @Field("perms[]") String[] perms,
                                          @Field("developer")String developer,
                                          @Field("formula")String formula,
                                          @Field("formula_notes")String formulaNotes,
                                          @Field("product")String product,
                                          @Field("product_ozs") int productOzs,
                                          @Field("product_color")String productColor,
                                          @Field("product_last_time") String productLastTime,
                                          @Field("comments") String comments,
                                          @Field("porosity[]") String[] porosity

                                          );


    /**
     * Both ids are primitive ints and are always present in the query.
     */
    @POST("getuserhealth")
    Call<HairHealthCustomerModel> getUserHealth(@Header("Api-Token") String authToken,
                                                @Query("client_id") int clientId,
                                                @Query("stylist_id") int stylistId);
    @POST("getuserdetails")
    Observable<UserDetailsModel> getuserdetails(@Header("Api-Token") String authToken,
                                                       @Query("id") int id);

    /**
     * user_id and client_id are both required ints. current_datetime is omitted when null.
     */
    @POST("clientvisits")
    Call<VisitModel> getUserVisits(@Header("Api-Token") String authToken,
                                  @Query("user_id") int userId,
                                  @Query("client_id")int clientId,
                                  @Query("current_datetime")String currentDatetime
    );

    @GET
    Call<ResponseBody> downloadFileWithDynamicUrlSync(@Url String fileUrl);

    /**
     * Every policy argument is boxed or a String, so any null argument is omitted from the query.
     * For example, a call with everything null except deposit 1 and deposit_fee 20 sends just
     * deposit=1&deposit_fee=20 after the token header.
     */
    @POST("savestylistpolicy")
    Call<BaseResponse> saveStylistPolicy(@Header("Api-Token") String authToken,
                                         @Query("deposit") Integer deposit,
                                         @Query("deposit_type") String deposit_type,
                                         @Query("deposit_fee") Integer deposit_fee,
                                         @Query("deposit_policy") String deposit_policy,
                                         @Query("cancel") Integer cancel,
                                         @Query("cancel_advance_hours") Integer cancel_advance_hours,
                                         @Query("cancel_fee") Integer cancel_fee,
                                         @Query("noshow_fee") Integer noshow_fee,
                                         @Query("cancel_policy") String cancel_policy,
                                         @Query("being_late") Integer being_late,
                                         @Query("late_minutes") Integer late_minutes,
                                         @Query("late_fee") Integer late_fee,
                                         @Query("late_minutes_cancel") Integer late_minutes_cancel,
                                         @Query("type") String type,
                                         @Query("age_limit") Integer age_limit

    );

    /**
     * The ids and the agree flag are boxed, so null values are left out rather than sent as zero.
     */
    @POST("savestylistpolicyagreement")
    Call<BaseResponse> saveStylistPolicyAgreement(@Header("Api-Token") String authToken,
                                                  @Query("stylist_id") Integer stylist_id,
                                                  @Query("client_id") Integer client_id,
                                                  @Query("agree") Integer agree
    );

    /**
     * Unlike most endpoints here, the id is a String.
     */
    @POST("getreports")
    Call<ReportModel> getReports(@Header("Api-Token") String authToken,
                                  @Query("id") String id,
                                  @Query("current_datetime") String currentDatetime
    );

    /**
     * A Single emits exactly one parsed model or one error per subscription. offset and top are
     * primitive ints and are always sent. search is omitted when null.
     */
    @GET("getstylistprofileslist ")
    Single<StylistsProfileModel> getStylistProfilesList(@Header("Api-Token") String authToken,
                                                  @Query("search") String search,
                                                  @Query("offset") int offset,
                                                  @Query("top") int top
    );


    @POST("saveacceptpayments")
    Call<BaseResponse> saveAcceptPayments(@Header("Api-Token") String authToken,
                                          @Query("accept_payments") int accept_payments
    );

    @GET("getworksettings")
    Observable<WorkSettingsModel> getworksettings(@Header("Api-Token") String authToken);


    /**
     * Every map entry is sent as a query parameter. A null map value throws when the request is
     * built, so no request goes out.
     */
    @POST("saveworksettings")
    Observable<ResponseBody> saveworksettings(@Header("Api-Token") String authToken, @QueryMap Map<String, String> options
    );

    /**
     * The charge data is sent entirely as query parameters. amount is a float rendered with
     * Float.toString, so 12.5f becomes 12.5 and 20f becomes 20.0. appointmentId is boxed and
     * omitted when null. customerId and stylistId are always present.
     */
    @POST("stripecharge")
    Call<StripeChargeResponse> stripeCharge(@Header("Api-Token") String authToken,
                                            @Query("cardToken") String cardToken,
                                            @Query("customerId") int customerId,
                                            @Query("stylistId") int stylistId,
                                            @Query("amount") float amount,
                                            @Query("paymentType") String paymentType,
                                            @Query("card") String card,
                                            @Query("email") String email,
                                            @Query("phone") String phone,
                                            @Query("appointmentId") Integer appointmentId,
                                            @Query("currency") String currency

    );

    /**
     * amount and the ids are Strings sent unchanged, so the caller controls their format. Any null
     * is dropped from the query.
     */
    @POST("savepaymentdetails")
    Observable<ResponseBody> savepaymentdetails(@Header("Api-Token") String authToken,
                                                @Query("appointment_id") String appointment_id,
                                                @Query("amount") String amount,
                                                @Query("type") String type,
                                                @Query("order_id") String order_id

    );

    /**
     * This asks about the user given by from_user_id. getStripeDetailsForClient below takes no id,
     * but parses into the same response type.
     */
    @POST("getstripedetails")
    Call<GetStripeDetailsResponse> getStripeDetailsForUser(@Header("Api-Token") String authToken,
                                                           @Query("from_user_id") String userId);


    @POST("getstripedetailsclient")
    Call<GetStripeDetailsResponse> getStripeDetailsForClient(@Header("Api-Token") String authToken);


    /**
     * setAsDefault is a primitive int and is always sent. email is omitted when null.
     */
    @POST("savecardtoken")
    Call<BaseResponse> saveCardToken(@Header("Api-Token") String authToken,
                                           @Query("cardToken") String userId,
                                           @Query("email") String email,
                                           @Query("setAsDefault") int defaultCard);

    /**
     * deleteCard and setDefaultCard below both send the card reference as the cardId query value.
     */
    @POST("deletecard")
    Call<BaseResponse> deleteCard(@Header("Api-Token") String authToken,
                                      @Query("cardId") String cardToken  );

    @POST("setdefaultcard")
    Call<BaseResponse> setDefaultCard(@Header("Api-Token") String authToken,
                                  @Query("cardId") String cardToken  );

    @GET("getstripechargeslist")
    Call<StripeChargeListResponseModel> getstripechargeslist(@Header("Api-Token") String authToken);

    /**
     * orderId is a primitive long, so it is always present, rendered in decimal.
     */
    @POST("refundstripecharge")
    Call<BaseResponse> refundstripecharge(@Header("Api-Token") String authToken, @Query("order_id") long orderId);

    @GET("getstylistpolicy")
    Call<DepositsStylistPolicyResponseModel> getstylistpolicy(@Header("Api-Token") String authToken);

    /**
     * The client id fills the path segment here. saveclientfeeoptions below takes it as an int
     * query value instead.
     */
    @GET("getclientfeeoptions/{client_id}")
    Call<ClientFeeOptionsResponseModel> getclientfeeoptions(@Header("Api-Token") String authToken, @Path("client_id") String clientId);

    /**
     * All five options are primitive ints, so every one is always sent. The being_late key takes
     * its value from the parameter named late.
     */
    @POST("saveclientfeeoptions")
    Call<BaseResponse> saveclientfeeoptions(@Header("Api-Token") String authToken,
                                            @Query("client_id") int clientId,
                                            @Query("deposit") int deposit,
                                            @Query("cancel") int cancel,
                                            @Query("being_late") int late,
                                            @Query("reschedule") int reschedule);

    /**
     * include_blocked is an int and is always sent. search and current_datetime are omitted when
     * null.
     */
    @POST("getclientslist")
    Observable<ClientsListModel> getclientslistObservable(@Header("Api-Token") String authToken, @Query("search") String search, @Query("current_datetime") String currentDatetime, @Query("include_blocked") int includeBlocked);
    @POST("savedisplayprices")
    Call<ResponseBody> saveDisplayPrices(@Header("Api-Token") String authToken, @Query("display") int display);

    @POST("savecurrency")
    Call<ResponseBody> saveCurrency(@Header("Api-Token") String authToken, @Query("code") String currency);

    /**
     * deleteservice and deleteservicecategory take an int id, while deletestylist between them
     * takes its id as a String.
     */
    @POST("deleteservice")
    Call<ResponseBody> deleteService(@Header("Api-Token") String authToken,
                                     @Query("id") int id);
    @POST("deletestylist")
    Call<ResponseBody> deletestylist(@Header("Api-Token") String authToken,
                                     @Query("id") String id);

    @POST("deleteservicecategory")
    Call<ResponseBody> deleteServiceCategory(@Header("Api-Token") String authToken,
                                     @Query("id") int id);
    @POST("savesupportticket")
    Call<BaseResponse> saveSupportTicket(@Header("Api-Token") String authToken,
                                             @Query("email") String email,
                                             @Query("feedback") String feedback);

    /**
     * The notes travel percent-encoded in the query string. The raw ResponseBody must be closed by
     * whoever subscribes.
     */
    @POST("updateclientnotes")
    Observable<ResponseBody> updateClientNotes(@Header("Api-Token") String authToken,
                                             @Query("client_id") int clientId,
                                             @Query("notes") String notes);

    @GET("getunreadsupportmessagescount")
    Call<GetUnreadMessageCountResponse> getUnreadMessagesCount(@Header("Api-Token") String authToken);


    /**
     * The argument named stylist_id is sent under the query name id.
     */
    @POST("getspecialoffer")
    Observable<SpecialOfferObject> getspecialoffer(@Header("Api-Token") String authToken,
                                             @Query("id") String stylist_id);


    /**
     * restricted is boxed, so null omits it. active is a primitive int and is always sent.
     */
    @POST("savespecialoffer")
    Observable<SaveSpecialOfferObject> savespecialoffer(@Header("Api-Token") String authToken,
                                         @Query("active") int active,
                                         @Query("text") String text,
                                         @Query("restricted") Integer restricted,
                                         @Query("zip") String zip);

    /**
     * to_user_id, phone and text are query values, and any null one is omitted.
     */
    @POST("sendsms")
    Call<BaseResponse> sendTwilioSms(@Header("Api-Token") String authToken,
                                         @Query("to_user_id") String to_user_id,
                                         @Query("phone") String phone,
                                         @Query("text") String text);

    /**
     * This form-encoded POST sends no Api-Token header. The token travels as a body field next to
     * both password values.
     */
    @FormUrlEncoded
    @POST("setpassword")
    Call<ResponseBody> setpassword(@Field("token") String token,
                                         @Field("password") String password,
                                         @Field("password_confirm") String password_confirm);

    /**
     * The parsed BaseResponse is emitted once per subscription. Nothing is sent until then.
     */
    @POST("sendunconfirmedreminder")
    Observable<BaseResponse> sendUnconfirmedReminder(@Header("Api-Token") String authToken,
                                                     @Query("to_user_id") int id,
                                                     @Query("appointment_id") int appointmentId);
    /**
     * Only the new password is a form field. The account is identified by the Api-Token header
     * alone.
     */
    @FormUrlEncoded
    @POST("setpasswordprofile")
    Call<ResponseBody> setpasswordprofile(@Header("Api-Token") String authToken,
                                         @Field("password") String password);
    /**
     * id_stylist, name and phone are String query values, and null ones are omitted.
     */
    @POST("setreferral")
    Call<ResponseBody> setreferral(@Header("Api-Token") String authToken,
                                          @Query("id_stylist") String id_stylist,
                                          @Query("name") String name,
                                          @Query("phone") String phone);

}
