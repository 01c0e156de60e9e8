/*
 * Runs Google Play Billing subscriptions for the app through one shared instance. Construction
 * injects the repos, builds a BillingClient with this object as listener and connects; when setup
 * finishes, subscription details for the configured skus are posted to availableSubscriptions.
 * Successful purchase updates go to handlePurchase, which acknowledges, sets subscribed, posts
 * purchased and uploads every subscription purchase token of the stored user.
 * checkLocalForSubscription and checkBackendForSubscription set subscribed and onHold from the
 * server's details before calling completion. Work runs in workScope, and billing and state
 * changes switch to Main.
 */
package com.bratenex.core.managers

import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryPurchasesAsync
import com.bratenex.core.App
import com.bratenex.core.BuildConfig
import com.bratenex.core.datalayer.PaymentsRepo
import com.bratenex.core.datalayer.UserRepo
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.showLongToast
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SubscriptionManager: PurchasesUpdatedListener, BillingClientStateListener {

    companion object {
        /**
         * Built when the companion is first used, so that first access already injects and starts
         * the billing connection.
         */
        var instance: SubscriptionManager = SubscriptionManager()

        // Kotlin callers use getInstance(); another JVM name keeps it apart from instance's getter.
        @JvmName("instanceOf")
        fun getInstance() = instance
    }

    @Inject
    lateinit var userRepo: UserRepo
    @Inject
    lateinit var paymentsRepo: PaymentsRepo

    /**
     * IO scope with a SupervisorJob, so a failing child coroutine does not cancel the others, such
     * as the separate token uploads.
     */
    private val workScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Written on Main by the purchase flow and by checkBackendForSubscription.
     */
    var subscribed: Boolean = false
    var onHold: Boolean = false

    private val skuArray: Array<String> = BuildConfig.AppType.skus

    val billingClient: BillingClient

    val availableSubscriptions =  MutableLiveData<List<SkuDetails>>()
    val purchased = MutableLiveData<Boolean>()

    init {
        // Must run before any coroutine reads userRepo or paymentsRepo, since an unset lateinit
        // property throws when read.
        CoreInjectHelper.provideCoreComponent(App.instance).inject(this)

        // The billing library refuses to build a client without enablePendingPurchases.
        billingClient = BillingClient
            .newBuilder(App.instance)
            .enablePendingPurchases()
            .setListener(this)
            .build()
        // Connecting loads the subscriptions SubscribeActivity offers and lets purchases go through.
        connect()
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when (billingResult.responseCode) {
            BillingResponseCode.OK -> {
                purchases?.forEach {
                    handlePurchase(it)
                }
            }
            // A cancelled purchase is ignored silently, while every other failure code shows its
            // debug message.
            BillingResponseCode.USER_CANCELED -> {}
            else -> showLongToast(billingResult.debugMessage)
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Products are queried whatever the setup response code is.
        fetchAvailableProducts()
    }

    /**
     * No reconnect happens here; connect() can be called again to retry.
     */
    override fun onBillingServiceDisconnected() { /* DO Nothing */ }

    private fun fetchAvailableProducts() {
        val params = SkuDetailsParams
            .newBuilder()
            .setSkusList(skuArray.asList())
            .setType(BillingClient.SkuType.SUBS)
            .build()

        // The billing result is not read, and a null list leaves availableSubscriptions unchanged.
        billingClient.querySkuDetailsAsync(params) { _, p1 ->
            p1?.let { availableSubscriptions.postValue(it) }
        }
    }

    private fun handlePurchase(purchase: Purchase) {
        // Pending purchases and purchases that are already acknowledged are skipped, so a repeat
        // delivery of the same purchase does nothing.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED
            && !purchase.isAcknowledged) {

            val params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)

            workScope.launch {
                withContext(Dispatchers.Main) {
                    // The suspending acknowledge returns before subscribed and purchased are set.
                    billingClient.acknowledgePurchase(params.build())
                    subscribed = true
                    purchased.postValue(true)

                    sendTokensToServer()
                }
            }
        }
    }

    fun connect() {
        billingClient.startConnection(this)
    }

    fun checkLocalForSubscription(completion: () -> Unit) {
        workScope.launch {
            val user = userRepo.getUser()
            // With no stored user, or a role other than stylist, completion is never called.
            if (user != null) {
                // Only stylists have subscriptions to check
                if (user.role == "stylist") {
                    withContext(Dispatchers.Main) {
                        checkBackendForSubscription(completion)
                    }
                }
            }
        }
    }

    internal fun sendTokensToServer() {
        workScope.launch {
            val user = userRepo.getUser()
            user?.let { authenticatedUser ->
                withContext(Dispatchers.Main) {
                    // This collects the tokens of all subscription purchases, not only the new
                    // one. With two tokens, two separate coroutines save them.
                    val tokens = billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(
                        BillingClient.SkuType.SUBS).build()).purchasesList.map { it.purchaseToken }

                    for (token in tokens) {
                        workScope.launch {
                            withContext(Dispatchers.Main) {
                                paymentsRepo.savePurchaseToken(authenticatedUser.api_token, token)
                            }
                        }
                    }
                }
            }
        }
    }

    internal fun checkBackendForSubscription(completion: () -> Unit) {
        workScope.launch {
            // With no stored user, the coroutine ends without calling completion.
            val user = userRepo.getUser() ?: return@launch
            val data = paymentsRepo.getSubscriptionDetails(user.api_token)
            data?.let { response ->
                withContext(Dispatchers.Main) {
                    // An error response clears subscribed but leaves onHold as it was. A response
                    // with no subscription changes neither field.
                    if (response.error) {
                        subscribed = false
                    } else {
                        response.subscription?.let {
                            subscribed = it.active
                            onHold = it.on_hold
                        }
                    }
                    completion()
                }
            } ?: run {
                withContext(Dispatchers.Main) {
                    subscribed = false
                    completion()
                }
            }
        }
    }
}
