/*
 * Loads the current client's payment cards from whichever processor PaymentManager is set to, and
 * exposes them as LiveData along with a loading flag and an error value. Reading cards starts
 * getSquareCards or getStripeCards. Each posts loading true, calls PaymentManager asynchronously,
 * then in the callback posts loading false and the results. Each card is paired with the stylist
 * id that was read when the load began.
 */
package com.bratenex.payments.stylist.ui.fragments.creditcards

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bratenex.core.enumeration.PaymentProcessor
import com.bratenex.core.managers.PaymentFlowManager
import com.bratenex.core.managers.PaymentManager
import com.bratenex.core.net.models.SquareCard
import com.bratenex.core.net.models.payments.PaymentMethod

class CreditCardsViewModel : ViewModel() {
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = _loading

    private val _error = MutableLiveData<String>()
    val error: LiveData<String>
        get() = _error

    private val _cards = MutableLiveData<List<Pair<Any, Int>>>()

    // Every access reloads the cards from the active payment processor.
    val cards: LiveData<List<Pair<Any, Int>>>
        get() {
            // With a processor other than Square or Stripe, no load starts and the returned
            // LiveData holds no value, so observers never fire.
            if (PaymentManager.instance.paymentProcessor == PaymentProcessor.Square) getSquareCards()
            else if (PaymentManager.instance.paymentProcessor == PaymentProcessor.Stripe) getStripeCards()
            return _cards
        }

    private fun getSquareCards() {
        _loading.postValue(true)
        val clientID = PaymentFlowManager.clientID
        val stylistID = PaymentFlowManager.stylistID
        // The ids are read before the call, so the pairs use the values current at request time;
        // postValue lets the callback run on any thread.
        PaymentManager.instance.getSquareCards(clientID, stylistID) { squareCards: List<SquareCard> ->
            _loading.postValue(false)
            _cards.postValue(squareCards.map { item ->
                item to stylistID!!
            })
        }
    }

    private fun getStripeCards() {
        _loading.postValue(true)
        val clientID = PaymentFlowManager.clientID
        val stylistID = PaymentFlowManager.stylistID
        PaymentManager.instance.getStripePaymentMethods(clientID, stylistID) { stripePaymentMethods: List<PaymentMethod> ->
            _loading.postValue(false)
            _cards.postValue(stripePaymentMethods.map { card ->
                card to stylistID!!
            })
        }
    }
}
