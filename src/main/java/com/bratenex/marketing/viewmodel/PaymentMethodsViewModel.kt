/*
 * Backs a payment-methods screen through three observable values: a loading flag, an error message
 * and the card list. A load first reads the user, then the marketing campaign settings, which give
 * defaultCard, and then asks PaymentManager for the card list. Deleting a card and saving the
 * campaign payment method both call getBraintreeCards again on success, so the list and the
 * default are reloaded together. Every path sets loading to true first and clears it when it
 * stops. A missing user or a null response ends the path quietly, with no error posted.
 */
package com.bratenex.marketing.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratenex.core.App
import com.bratenex.core.datalayer.ServicesRepo
import com.bratenex.core.datalayer.UserRepo
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.managers.PaymentManager
import com.bratenex.core.net.models.BraintreeCustomerCardsResponse
import com.bratenex.marketing.depinjection.DaggerMarketingComponent
import javax.inject.Inject
import kotlinx.coroutines.async

class PaymentMethodsViewModel : ViewModel() {


    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val braintreeCards: MutableLiveData<List<BraintreeCustomerCardsResponse.BraintreeCard>> =
        MutableLiveData()
    val error: MutableLiveData<String> = MutableLiveData()
    /**
     * @return Card token
     * */
    var defaultCard: String = ""
        /**
         * Written only from the campaign settings' payment_method in getBraintreeCards, so it
         * stays empty until the first load succeeds.
         */
        private set
    /**
     * Braintree authorization token
     * */
    var braintreeToken: String? = null
        /**
         * Written only by fetchBraintreeToken, and it stays null when PaymentManager hands back no
         * token.
         */
        private set

    @Inject
    lateinit var userRepo: UserRepo

    @Inject
    lateinit var servicesRepo: ServicesRepo

    /**
     * Injection must run here, before any method reads userRepo or servicesRepo, because reading
     * an unset lateinit property throws.
     */
    init {
        DaggerMarketingComponent.builder()
                .coreComponent(CoreInjectHelper.provideCoreComponent(App.getInstance()))
                .build().inject(this)
    }

    /**
     * Fetches the default card from the marketing campaign settings and the card list from Braintree
     * */
    fun getBraintreeCards() {
        viewModelScope.async {
            loading.value = true
            // With no stored user the load ends quietly: loading is cleared and error is left
            // unchanged.
            val user = userRepo.getUser() ?: run {
                loading.value = false
                return@async
            }
            val result = servicesRepo
                    .getMarketingCampaignSettings(user.api_token) ?: run {
                loading.value = false
                return@async
            }
            // An error response posts its message and stops, so the card list is not requested and
            // defaultCard keeps its old value.
            if (result.error) {
                error.value = result.message
                loading.value = false
            } else {
                // defaultCard is updated before the card request is sent, so it already holds the
                // new default when braintreeCards changes.
                defaultCard = result.settings.payment_method
                PaymentManager.getInstance().getBraintreeCustomerCards { braintreeCustomerCards ->
                    braintreeCards.value = braintreeCustomerCards
                    // Loading is cleared only inside this callback, so it stays true until
                    // PaymentManager replies.
                    loading.value = false
                }
            }
        }.start()
    }

    fun fetchBraintreeToken(callback: (String) -> Unit) {
        PaymentManager.getInstance().getBraintreeClientToken {
            braintreeToken = it
            // A null token reaches the caller as an empty string, while braintreeToken itself
            // stays null.
            callback(it ?: "")
        }
    }

    fun deleteBraintreeCard(paymentToken: String) {
        loading.value = true
        // On success loading stays true and getBraintreeCards reloads the list, clearing loading
        // when that chain ends.
        PaymentManager.getInstance().removeBraintreeCard(paymentToken) { failed: Boolean, message: String ->
            if (failed) {
                error.value = message
                loading.value = false
            } else {
                getBraintreeCards()
            }
        }
    }

    fun saveMarketingCampaignPaymentMethod(paymentToken: String) {
        viewModelScope.async {
            loading.value = true
            val user = userRepo.getUser() ?: run { loading.value = false; return@async }
            val saveResult = servicesRepo
                    .saveMarketingCampaignPaymentMethod(
                            user.api_token, paymentToken) ?: run { loading.value = false; return@async }

            if (saveResult.error) {
                error.value = saveResult.message
                loading.value = false
            } else {
                // A successful save reloads the settings and cards, so defaultCard picks up the
                // new payment method.
                getBraintreeCards()
            }
        }.start()
    }

    /**
     * Observers receive null here rather than false, so they must handle null.
     */
    fun clear() {
        loading.value = null
        error.value = null
    }
}
