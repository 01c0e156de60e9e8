/*
 * Backs the payment-type screen by exposing a loading flag, an error message and the client's
 * saved cards, fetched through PaymentManager for the client and stylist held in
 * PaymentFlowManager. Each request raises loading first, then lowers it and posts the result in
 * its callback.
 */
package com.bratenex.payments.stylist.ui.fragments.selectpaymenttype

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bratenex.core.enumeration.PaymentProcessor
import com.bratenex.core.managers.PaymentFlowManager
import com.bratenex.core.managers.PaymentManager
import com.bratenex.core.net.models.BaseResponse

class SelectPaymentTypeViewModel : ViewModel() {

    private val _loading = MutableLiveData<Boolean>()
    private val _error = MutableLiveData<String>()
    private val _cards = MutableLiveData<List<Any>>()

    val loading: LiveData<Boolean>
        get() = _loading

    val error: LiveData<String>
        get() = _error

    // Reading the cards also starts loading them from the active payment processor.
    val cards: LiveData<List<Any>>
        get() {
            // If the processor is neither Square nor Stripe, no request starts and the same
            // LiveData is returned with whatever it already holds.
            if (PaymentManager.instance.paymentProcessor == PaymentProcessor.Square) {
                getSquareCards()
            } else if (PaymentManager.instance.paymentProcessor == PaymentProcessor.Stripe) {
                getStripeCards()
            }
            return _cards
        }

    private fun getSquareCards() {
        // postValue can be called from any thread, so the thread PaymentManager runs the callback
        // on does not matter.
        _loading.postValue(true)
        val customerID = PaymentFlowManager.clientID
        val stylistID = PaymentFlowManager.stylistID
        PaymentManager.instance.getSquareCards(customerID, stylistID) {
            _loading.postValue(false)
            _cards.postValue(it)
        }
    }

    private fun getStripeCards() {
        _loading.postValue(true)
        val customerID = PaymentFlowManager.clientID
        val stylistID = PaymentFlowManager.stylistID
        PaymentManager.instance.getStripePaymentMethods(customerID, stylistID) {
            _loading.postValue(false)
            _cards.postValue(it)
        }
    }

    /**
     * Charges offline through PaymentManager and hands the response, which may be null, to
     * completion after loading is cleared; nothing is posted to cards or error.
     */
    fun makePayment(completion: (BaseResponse?) -> Unit) {
        _loading.postValue(true)
        PaymentManager.instance.offlineCharge {
            _loading.postValue(false)
            completion.invoke(it)
        }
    }
}
