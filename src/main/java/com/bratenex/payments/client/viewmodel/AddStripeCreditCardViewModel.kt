/*
 * Gets a Stripe setup-intent client secret for a client and stylist, and sets a chosen Stripe
 * payment method as the stylist's default. The init block injects both repositories before either
 * method runs. fetchClientSecret stores the secret in clientSecret. setDefaultStripePaymentMethod
 * sends the method id, then refreshes the cards through the PaymentManager singleton, and only
 * after that refresh calls completion.
 */
package com.bratenex.payments.client.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bratenex.core.App
import com.bratenex.core.datalayer.PaymentsRepo
import com.bratenex.core.datalayer.UserRepo
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.managers.PaymentFlowManager
import com.bratenex.core.managers.PaymentManager
import com.bratenex.payments.depinjection.DaggerPaymentsComponent
import com.stripe.android.model.PaymentMethod

import javax.inject.Inject

import kotlinx.coroutines.launch

class AddStripeCreditCardViewModel: ViewModel() {

    @Inject
    lateinit var paymentsRepo: PaymentsRepo

    @Inject
    lateinit var userRepo: UserRepo

    private val loadingData = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = loadingData

    private val errorData = MutableLiveData<String>()
    val error: LiveData<String>
        get() = errorData

    /**
     * Only fetchClientSecret writes this, after its coroutine finishes, so it stays null (or holds
     * its old value) until then.
     */
    var clientSecret: String? = null
        private set

    /**
     * The coroutines below read the lateinit repositories, so injection has to happen here before
     * any method is called.
     */
    init {
        DaggerPaymentsComponent.builder()
            .coreComponent(CoreInjectHelper.provideCoreComponent(App.getInstance()))
            .build()
            .inject(this)
    }

    /**
     * The client id from PaymentFlowManager takes precedence over the signed-in user's id; the
     * stylist is the stylistID argument. With no stored user this returns early, and clientSecret
     * keeps its previous value.
     */
    fun fetchClientSecret(stylistID: Int) = viewModelScope.launch {
        val user = userRepo.getUser() ?: return@launch
        val clientId = PaymentFlowManager.clientID ?: user.id.toInt()
        val stylistId = stylistID

        // A null response or a null client_secret leaves clientSecret unchanged.
        paymentsRepo.getStripeSetupIntent(
            apiToken = user.api_token,
            userId = clientId,
            stylistId = stylistId,
        )?.let { getStripeSetupIntentResponse ->
            getStripeSetupIntentResponse.client_secret?.let {
                clientSecret = it
            }
        }
    }

    fun setDefaultStripePaymentMethod(
        paymentMethod: PaymentMethod?,
        stylistID: Int,
        completion: (Boolean) -> Unit,
    ) {
        // With no stored user this returns early, so completion is never called.
        viewModelScope.launch {
            val user = userRepo.getUser() ?: return@launch
            val stylistId = stylistID

            paymentsRepo.setDefaultStripePaymentMethod(
                apiToken = user.api_token,
                id = paymentMethod?.id,
                stylistId = stylistId,
            )

            // The repository call's result is not inspected, and completion always gets true once
            // the card refresh calls back.
            PaymentManager.getInstance().fetchMyCards {
                completion(true)
            }
        }
    }

}
