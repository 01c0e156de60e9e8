/*
 * Wraps the payment, payout-settings and card-management calls of the injected WebService as
 * suspend functions, one per endpoint. Nearly every method passes its arguments straight to the
 * matching WebService call and unwraps the result: on NetworkResponse.Success it returns the body,
 * otherwise it pushes true to NetworkConnectivityManager.noConnection and returns null (or Unit).
 * Two kinds of shared state are involved. offlineCharge and saveSignature read the current payment
 * from PaymentFlowManager, and savePaymentsSettings writes the PaymentManager singleton before it
 * sends its request.
 */
package com.bratenex.core.datalayer

import com.bratenex.core.App
import com.bratenex.core.NetworkConnectivityManager
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.enumeration.PaymentProcessor
import com.bratenex.core.managers.PaymentFlowManager
import com.bratenex.core.managers.PaymentManager
import com.bratenex.core.net.NetworkResponse
import com.bratenex.core.net.WebService
import com.bratenex.core.net.models.BaseResponse
import com.bratenex.core.net.models.BraintreeClientTokenResponse
import com.bratenex.core.net.models.BraintreeCustomerCardsResponse
import com.bratenex.core.net.models.ChargeSquareResponse
import com.bratenex.core.net.models.GetApplicationIdResponse
import com.bratenex.core.net.models.GetEphemeralKeyResponse
import com.bratenex.core.net.models.GetLastCustomNotificationResponse
import com.bratenex.core.net.models.GetSquareCustomerCardsResponse
import com.bratenex.core.net.models.GetSquareLocationsResponse
import com.bratenex.core.net.models.GetStripeDetailsResponse
import com.bratenex.core.net.models.GetStripeTransactionsResponse
import com.bratenex.core.net.models.MakePaymentResponse
import com.bratenex.core.net.models.PayPalCredentialResponse
import com.bratenex.core.net.models.SaveBraintreeCardResponse
import com.bratenex.core.net.models.SaveSignatureResponse
import com.bratenex.core.net.models.SaveSquareCardResponse
import com.bratenex.core.net.models.SquareCredentialsResponse
import com.bratenex.core.net.models.StripeChargeListResponseModel
import com.bratenex.core.net.models.payments.GetStripePaymentIntentResponse
import com.bratenex.core.net.models.payments.GetStripePaymentMethods
import com.bratenex.core.net.models.payments.GetStripeSetupIntentResponse
import com.bratenex.core.net.models.stylists.GetStatementsResponse
import com.bratenex.core.net.models.subscription.SubscriptionResponse
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * The class holds no state besides webService, so separate instances behave the same; each one
 * runs its own injection when it is constructed.
 */
class PaymentsRepo {

    /**
     * This field is lateinit and filled only by the inject call in init, so every method depends
     * on that injection having completed before it runs.
     */
    @Inject
    lateinit var webService: WebService

    /**
     * Construction needs App.getInstance() to return the application, because the core component
     * that performs the injection is obtained from it.
     */
    init {
        CoreInjectHelper.provideCoreComponent(App.getInstance()).inject(this)

    }

    /**
     * Every value except the token is read from PaymentFlowManager at call time, so the flow's
     * clientID, stylistID, total, paymentType and appointmentID must be set before this runs;
     * stale values from an earlier flow would be sent as they are.
     */
    suspend fun offlineCharge(apiToken: String?): BaseResponse? {
        val clientID = PaymentFlowManager.clientID
        val stylistID = PaymentFlowManager.stylistID
        val total = PaymentFlowManager.total
        val paymentType = PaymentFlowManager.paymentType
        val appointmentID = PaymentFlowManager.appointmentID
        val baseResponse = webService.offlineCharge(
            apiToken,
            clientID,
            stylistID,
            total,
            paymentType,
            appointmentID
        )
        // Any result other than Success, whatever its cause, is reported as lost connectivity and
        // turned into null; callers therefore cannot tell a server-side error from a network
        // failure by the return value alone.
        return if (baseResponse is NetworkResponse.Success) {
            baseResponse.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
            null
        }
    }

    /**
     * The eleven arguments are forwarded in the same order to WebService.makePayment. Because the
     * parameters share types (several String? values in a row), swapping two of them at a call
     * site compiles without complaint.
     */
    suspend fun makePayment(
        apiToken: String?,
        cardToken: String?,
        customerId: Int?,
        stylistId: Int?,
        amount: Float?,
        paymentType: String?,
        cardID: String?,
        email: String?,
        phone: String?,
        appointmentId: String?,
        currency: String?
    ): MakePaymentResponse? {
        val baseResponse = webService.makePayment(
            apiToken,
            cardToken,
            customerId,
            stylistId,
            amount,
            paymentType,
            cardID,
            email,
            phone,
            appointmentId,
            currency
        )

        return if (baseResponse is NetworkResponse.Success) {
            baseResponse.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
            null
        }
    }

    /**
     * The client comes from PaymentFlowManager, but the appointment comes from the caller. The two
     * must describe the same payment for the signature to be linked consistently.
     */
    suspend fun saveSignature(
        apiToken: String?,
        signature: File,
        appointmentId: Int?
    ): SaveSignatureResponse? {
        // OkHttp's asRequestBody reads the file only when the body is written, so the file must
        // still exist and be readable until the webService call below returns.
        val requestFile = signature.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        // The part is sent under the form field name "signature", and the file's own name is used
        // as the uploaded filename.
        val body = MultipartBody.Part.createFormData("signature", signature.name, requestFile)
        val clientID = PaymentFlowManager.clientID

        val baseResponse = webService.saveSignature(
            apiToken,
            clientID,
            body,
            appointmentId
        )
        return if (baseResponse is NetworkResponse.Success) {
            baseResponse.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
            null
        }
    }

    /**
     * Unlike most methods here, apiToken and stylistId are non-null, so callers must resolve them
     * first.
     */
    suspend fun getStripeDetails(apiToken: String, stylistId: Int): GetStripeDetailsResponse? {
        val baseResponse = webService.getStripeDetailsForUser(apiToken, stylistId)
        return if (baseResponse is NetworkResponse.Success) {
            baseResponse.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
            null
        }
    }

    /**
     * Nothing is returned. On success nothing happens here; on failure the noConnection flag is
     * raised.
     */
    suspend fun savePurchaseToken(apiToken: String?, purchaseToken: String?) {
        val baseResponse = webService.savePurchaseToken(
            apiToken,
            purchaseToken
        )
        if (baseResponse !is NetworkResponse.Success) {
            NetworkConnectivityManager.noConnection.onNext(true)
        }
    }

    /**
     * This is the only method in the class that also pushes false to noConnection, when the
     * request succeeds. A screen that shows the offline state from that flag is cleared only after
     * a successful subscription fetch or by some other code.
     */
    suspend fun getSubscriptionDetails(apiToken: String): SubscriptionResponse? {
        val baseResponse = webService.getSubscriptionDetails(apiToken)
        return if (baseResponse is NetworkResponse.Success) {
            NetworkConnectivityManager.noConnection.onNext(false)
            baseResponse.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
            null
        }
    }

    suspend fun getStatements(apiToken: String): GetStatementsResponse? {
        val baseResponse = webService.getStatements(apiToken)
        return if (baseResponse is NetworkResponse.Success) {
            baseResponse.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
            null
        }
    }

    /**
     * The raw charge list is returned as delivered; no filtering or paging is done here.
     */
    suspend fun getStripeCharges(apiToken: String): StripeChargeListResponseModel? {
        val baseResponse = webService.getStripeCharges(apiToken)
        return if (baseResponse is NetworkResponse.Success) {
            baseResponse.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
            null
        }
    }

    /**
     * The chargeId is a Long and is passed unchanged; the Square counterpart below has the same
     * shape and differs only in the endpoint it calls.
     */
    suspend fun refundStripeCharge(apiToken: String, chargeId: Long): BaseResponse? {
        val baseResponse = webService.refundStripeCharge(apiToken, chargeId)
        return if (baseResponse is NetworkResponse.Success) {
            baseResponse.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
            null
        }
    }

    suspend fun refundSquareCharge(apiToken: String, chargeId: Long): BaseResponse? {
        val baseResponse = webService.refundSquareCharge(apiToken, chargeId)
        return if (baseResponse is NetworkResponse.Success) {
            baseResponse.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
            null
        }

    }

    /**
     * The flags are compared with 1, so any other value, including 0 or 2, counts as off.
     * PaymentManager is updated before the request is made and is not rolled back if the request
     * fails, so local state can differ from what the server saved.
     */
    suspend fun savePaymentsSettings(
        apiToken: String,
        acceptPayments: Int,
        acceptStripe: Int,
        acceptSquare: Int,
        acceptPayPal: Int
    ): BaseResponse? {
        val paymentManager = PaymentManager.getInstance()
        // paymentEnabled is set to true only when acceptPayments is exactly 1, and it is written
        // on every call.
        paymentManager.paymentEnabled = acceptPayments == 1

        // The three checks run in order, and each later one overwrites the earlier. For example,
        // with acceptStripe=1, acceptSquare=1 and acceptPayPal=0 the processor ends as Square, and
        // with all three at 1 it ends as PayPal. If all three are 0, paymentProcessor keeps
        // whatever value it had before.
        if (acceptStripe == 1) {
            paymentManager.paymentProcessor = PaymentProcessor.Stripe
        }

        if (acceptSquare == 1) {
            paymentManager.paymentProcessor = PaymentProcessor.Square
        }

        if (acceptPayPal == 1) {
            paymentManager.paymentProcessor = PaymentProcessor.PayPal
        }


        // The server receives all four raw flags, so it may record several processors as accepted
        // even though locally only one is kept.
        val baseResponse = webService.savePaymentsSettings(
            apiToken,
            acceptPayments,
            acceptStripe,
            acceptSquare,
            acceptPayPal
        )
        return if (baseResponse is NetworkResponse.Success) {
            baseResponse.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
            null
        }
    }

    /**
     * The PayPal token is sent as given, with no trimming or validation in this method.
     */
    suspend fun savePayPalCredentials(
        apiToken: String,
        personalAccessToken: String
    ): BaseResponse? {
        val baseResponse = webService.savePayPalCredentials(
            apiToken,
            personalAccessToken
        )
        return if (baseResponse is NetworkResponse.Success) {
            baseResponse.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
            null
        }
    }

    /**
     * Callers supply only the app id and the token; the fourth argument to the web call is always
     * the constant 1 and cannot be set from outside.
     */
    suspend fun saveSquareCredentials(
        apiToken: String,
        appId: String,
        personalAccessToken: String
    ): BaseResponse? {
        val baseResponse = webService.saveSquareCredentials(
            apiToken,
            appId,
            personalAccessToken,
            1
        )
        return if (baseResponse is NetworkResponse.Success) {
            baseResponse.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
            null
        }
    }

    /**
     * The credentials arrive in the response body; nothing is cached here, so each call makes a
     * new request.
     */
    suspend fun getSquareCredentials(
        apiToken: String
    ): SquareCredentialsResponse? {
        val baseResponse = webService.getSquareCredentials(
            apiToken
        )
        return if (baseResponse is NetworkResponse.Success) {
            baseResponse.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
            null
        }
    }

    suspend fun getPayPalCredentials(
        apiToken: String
    ): PayPalCredentialResponse? {
        val baseResponse = webService.getPayPalCredentials(
            apiToken
        )
        return if (baseResponse is NetworkResponse.Success) {
            baseResponse.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
            null
        }
    }

    /**
     * The card nonce must be turned into a saved card through this call before chargeSquare can
     * reference the card by card_id.
     */
    suspend fun saveSquareCard(
        apiToken: String?,
        stylistId: Int?,
        clientID: Int?,
        cardNonce: String?
    ): SaveSquareCardResponse? {
        val baseResponse = webService.saveSquareCard(
            apiToken,
            stylistId,
            clientID,
            cardNonce
        )
        return if (baseResponse is NetworkResponse.Success) {
            baseResponse.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
            null
        }
    }

    /**
     * The nine arguments are forwarded positionally in the declared order. The amount is a Float
     * here, while getStripePaymentIntent takes its amount as a String.
     */
    suspend fun chargeSquare(
        apiToken: String?,
        stylistId: Int?,
        clientId: Int?,
        amount: Float?,
        card_id: String?,
        appointment_id: Int?,
        location_id: String?,
        type: String?,
        payment_note: String?
    ): ChargeSquareResponse? {
        val baseResponse = webService.chargeSquare(
            apiToken,
            stylistId,
            clientId,
            amount,
            card_id,
            appointment_id,
            location_id,
            type,
            payment_note
        )
        return if (baseResponse is NetworkResponse.Success) {
            baseResponse.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
            null
        }
    }

    /**
     * The returned locations supply the location_id that chargeSquare expects.
     */
    suspend fun getSquareLocations(
        apiToken: String?,
        stylistId: Int?
    ): GetSquareLocationsResponse? {
        val baseResponse = webService.getSquareLocations(
            apiToken,
            stylistId
        )
        return if (baseResponse is NetworkResponse.Success) {
            baseResponse.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
            null
        }
    }

    /**
     * Cards are looked up per stylist and client pair, matching the stylistId and clientID pair
     * used by saveSquareCard.
     */
    suspend fun getSquareCustomerCards(
        apiToken: String?,
        stylistId: Int?,
        clientId: Int?
    ): GetSquareCustomerCardsResponse? {
        val baseResponse = webService.getSquareCustomerCards(
            apiToken,
            stylistId,
            clientId
        )
        return if (baseResponse is NetworkResponse.Success) {
            baseResponse.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
            null
        }
    }

    /**
     * The user id here is a Long, whereas the other Stripe methods take Int ids, so callers may
     * need to convert it.
     */
    suspend fun getStripeEphemeralKey(
        apiToken: String?,
        userID: Long?
    ): GetEphemeralKeyResponse? {
        val baseResponse = webService.getEphemeralKey(
            apiToken,
            userID
        )
        return if (baseResponse is NetworkResponse.Success) {
            baseResponse.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
            null
        }

    }

    /**
     * Only the token is sent; which transactions come back is decided by the server for that
     * token.
     */
    suspend fun getStripeTransactions(
        apiToken: String
    ): GetStripeTransactionsResponse? {
        val baseResponse = webService.getStripeTransactions(apiToken)
        return if (baseResponse is NetworkResponse.Success) {
            baseResponse.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
            null
        }
    }

    /**
     * The Success branch is empty on purpose. The method returns Unit either way, and the only
     * visible effect of a failure is the noConnection flag.
     */
    suspend fun deleteStripeCard(apiToken: String?, cardId: String?, stylistId: Int?) {
        val baseResponse = webService.deleteStripeCard(
            apiToken,
            cardId,
            stylistId
        )
        if (baseResponse is NetworkResponse.Success) {
            // no op
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
        }
    }

    /**
     * This has the same shape as deleteStripeCard: the card is identified by a String id plus the
     * stylist, and nothing is returned.
     */
    suspend fun deleteSquareCard(
        apiToken: String?,
        cardId: String?,
        stylistId: Int?
    ) {
        val baseResponse = webService.deleteSquareCard(
            apiToken,
            cardId,
            stylistId
        )
        if (baseResponse is NetworkResponse.Success) {
            // no op
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
        }
    }

    /**
     * The argument order differs from the web call: idOrder is sent last, after appointmentId,
     * amount and type. Kotlin's toString on a null Long gives the text "null", so a missing order
     * id is sent as that string rather than being left out.
     */
    suspend fun savePayment(apiToken: String?, idOrder: Long?, appointmentId: String?, amount: String?, type: String?) {
        val baseResponse = webService.savePayment(
            apiToken,
            appointmentId,
            amount,
            type,
            idOrder.toString()
        )

        if (baseResponse is NetworkResponse.Success) {
            // no op
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
        }
    }

    /**
     * The response carries the application id for the given stylist; a null return means only that
     * the request did not succeed.
     */
    suspend fun getApplicationId(
        apiToken: String?,
        stylistId: Int?
    ): GetApplicationIdResponse? {
        val baseResponse = webService.getApplicationId(
            apiToken,
            stylistId
        )

        return if (baseResponse is NetworkResponse.Success) {
            baseResponse.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
            null
        }
    }

    /**
     * Both userId and stylistId are forwarded unchanged, and the server decides which Stripe
     * account the setup intent belongs to.
     */
    suspend fun getStripeSetupIntent(
        apiToken: String?,
        userId: Int?,
        stylistId: Int?
    ): GetStripeSetupIntentResponse? {
        val baseResponse = webService.getStripeSetupIntent(
            apiToken,
            userId,
            stylistId
        )

        return if (baseResponse is NetworkResponse.Success) {
            baseResponse.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
            null
        }
    }

    suspend fun setDefaultStripePaymentMethod(
        apiToken: String?,
        id: String?,
        stylistId: Int?
    ) {
        // Nothing is returned, so a failed request can only be seen through the noConnection flag.
        val baseResponse = webService.setDefaultStripePaymentMethod(
            apiToken,
            id,
            stylistId
        )
        if (baseResponse !is NetworkResponse.Success) {
            NetworkConnectivityManager.noConnection.onNext(true)
        }
    }

    /**
     * The listed methods are for one client under one stylist, and their ids are what
     * setDefaultStripePaymentMethod and getStripePaymentIntent take as their method id.
     */
    suspend fun getStripePaymentMethods(
        apiToken: String?,
        clientId: Int?,
        stylistId: Int?
    ): GetStripePaymentMethods? {
        val baseResponse = webService.getStripePaymentMethods(
            apiToken,
            clientId,
            stylistId
        )

        return if (baseResponse is NetworkResponse.Success) {
            baseResponse.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
            null
        }
    }

    /**
     * The amount and the currency are both strings and are passed as given, so any formatting or
     * conversion to minor units has to happen before this call. paymentMethodId should come from
     * getStripePaymentMethods.
     */
    suspend fun getStripePaymentIntent(
        apiToken: String?,
        stylistId: Int?,
        clientId: Int?,
        amount: String?,
        currency: String?,
        receiptEmail: String?,
        appointmentId: Int?,
        paymentType: String?,
        paymentMethodId: String?,
        paymentNote: String?
    ): GetStripePaymentIntentResponse? {
        val baseResponse = webService.getStripePaymentIntent(
            apiToken,
            stylistId,
            clientId,
            amount,
            currency,
            receiptEmail,
            appointmentId,
            paymentType,
            paymentMethodId,
            paymentNote
        )

        return if (baseResponse is NetworkResponse.Success) {
            baseResponse.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
            null
        }
    }

    /**
     * The client token must be fetched before a nonce can be produced for
     * saveBraintreeCustomerCard.
     */
    suspend fun getBraintreeClientToken(
        apiToken: String?
    ): BraintreeClientTokenResponse? {
        val baseResponse = webService.getBraintreeClientToken(
            apiToken
        )
        return if (baseResponse is NetworkResponse.Success) {
            baseResponse.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
            null
        }
    }

    /**
     * Only the token is sent, so the cards listed are the ones the server ties to that token's
     * account.
     */
    suspend fun getBraintreeCustomerCards(
        apiToken: String?
    ): BraintreeCustomerCardsResponse? {
        val baseResponse = webService.getBraintreeCustomerCards(
            apiToken
        )
        return if (baseResponse is NetworkResponse.Success) {
            baseResponse.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
            null
        }
    }

    /**
     * Unlike the Square and Stripe card methods, nonce and stylistId are non-null here.
     */
    suspend fun saveBraintreeCustomerCard(
        apiToken: String?,
        nonce: String,
        stylistId: Int
    ): SaveBraintreeCardResponse? {
        val baseResponse = webService.saveBraintreeCustomerCard(
            apiToken,
            nonce,
            stylistId
        )
        return if (baseResponse is NetworkResponse.Success) {
            baseResponse.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
            null
        }
    }

    /**
     * Unlike the Stripe and Square deletes, this one returns the response body, so the caller can
     * read the server's result instead of relying on the noConnection flag alone.
     */
    suspend fun deleteBraintreeCustomerCard(
        apiToken: String?,
        paymentToken: String
    ): BaseResponse? {
        val baseResponse = webService.deleteBraintreeCustomerCard(
            apiToken,
            paymentToken
        )
        return if (baseResponse is NetworkResponse.Success) {
            baseResponse.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
            null
        }
    }

    /**
     * The notification type enum is handed to WebService as is, so how it is serialised is decided
     * there. The number and the payment token are also forwarded unchanged.
     */
    suspend fun chargeMarketingCampaignPayment(
        apiToken: String?,
        number: Int,
        type: GetLastCustomNotificationResponse.NotificationType,
        paymentToken: String
    ): BaseResponse? {
        val baseResponse = webService.chargeMarketingCampaignPayment(
            apiToken,
            number,
            type,
            paymentToken
        )
        return if (baseResponse is NetworkResponse.Success) {
            baseResponse.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
            null
        }
    }
}
