/*
 * Shows stylists with their saved cards as one mixed list, and deletes cards or sets a default
 * card through the PaymentManager singleton. Each change posts loading as true, picks the manager
 * call by the card's runtime type, and in the manager's callback clears loading and rebuilds the
 * list from the manager.
 */
package com.bratenex.payments.client.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.bratenex.core.App
import com.bratenex.core.datalayer.PaymentsRepo
import com.bratenex.core.datalayer.UserRepo
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.managers.PaymentManager
import com.bratenex.core.net.models.SquareCard
import com.bratenex.core.net.models.payments.PaymentMethod
import com.bratenex.payments.depinjection.DaggerPaymentsComponent

import javax.inject.Inject

class PaymentsViewModel : ViewModel() {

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
     * Holds exactly what getStylistsWithCards returns. Items are typed Any, so observers must
     * check each item's type.
     */
    private val stylistsAndCardsData = MutableLiveData<List<Any>>()
    val stylistsAndCards: LiveData<List<Any>>
        get() = stylistsAndCardsData

    private lateinit var paymentManager: PaymentManager

    init {
        DaggerPaymentsComponent.builder()
            .coreComponent(CoreInjectHelper.provideCoreComponent(App.getInstance()))
            .build()
            .inject(this)

        // The manager is fetched once here and used for every read and change.
        paymentManager = PaymentManager.getInstance()
    }

    fun fetchStylistsWithCards() {
        // Uses setValue, so this must run on the main thread, including when it is called from the
        // manager callbacks below.
        stylistsAndCardsData.value = paymentManager.getStylistsWithCards()
    }

    fun deleteCard(card: Any, stylistId: Int) {
        // postValue is used so this can be called from any thread.
        loadingData.postValue(true)
        // Stripe cards are PaymentMethod and Square cards are SquareCard, and each goes to its own
        // removal call.
        when (card) {
            is PaymentMethod -> {
                paymentManager.removeStripeCard(card, stylistId) {
                    loadingData.postValue(false)
                    fetchStylistsWithCards() // Reload the updated card list
                }
            }
            is SquareCard -> {
                paymentManager.removeSquareCard(card, stylistId) {
                    loadingData.postValue(false)
                    fetchStylistsWithCards() // Reload the updated card list
                }
            }
        }
    }

    /**
     * Only Stripe cards can be made default. For a SquareCard, loading is cleared at once and the
     * list is not reloaded.
     */
    fun setDefaultCard(card: Any, stylistId: Int) {
        loadingData.postValue(true)
        when (card) {
            is PaymentMethod -> {
                paymentManager.setDefaultStripeCard(card, stylistId) {
                    loadingData.postValue(false)
                    fetchStylistsWithCards() // Reload the updated card list
                }
            }
            is SquareCard -> {
                // Square cards have no default handling
                loadingData.postValue(false)
            }
        }
    }
}
