/*
 * Runs a payment through the processor that PaymentManager reports and exposes its progress to the
 * fragment as loading and error LiveData. Stripe payments go straight to completion. Square
 * payments are first recorded with savePayment, and loading stays true until that call answers.
 * Errors post a message and never invoke the completion.
 */
package com.bratenex.payments.stylist.ui.fragments.digitalreceipt

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bratenex.core.enumeration.PaymentProcessor
import com.bratenex.core.managers.PaymentFlowManager
import com.bratenex.core.managers.PaymentManager
import com.stripe.android.model.PaymentIntent

class DigitalReceiptViewModel : ViewModel() {

    private val _loading: MutableLiveData<Boolean> = MutableLiveData()
    val loading: LiveData<Boolean> get() = _loading
    private val _error: MutableLiveData<String> = MutableLiveData()
    val error: LiveData<String> get() = _error

    fun makePayment(completion: (Boolean) -> Unit) {
        // Calls completion(true) only after either path succeeds. It calls nothing on failure, and
        // nothing for any processor other than Stripe or Square.
        when (PaymentManager.instance.paymentProcessor) {
            PaymentProcessor.Stripe -> {
                makeStripePayment("payment") { paymentIntent, balanceID ->
                    completion(true)
                }
            }
            PaymentProcessor.Square -> {
                makeSquarePayment { balanceID ->
                    completion(true)
                }
            }
            else -> Unit
        }
    }

    private fun makeStripePayment(
        paymentType:String,
        completion: (PaymentIntent?, Long?) -> Unit
    ) {
        // postValue may be called from any thread, so these updates do not depend on which thread
        // PaymentManager calls back on.
        _loading.postValue(true)
        PaymentManager.instance.makePayment(paymentType) { hasError, errorMessage, paymentIntent, balanceID ->
            if (hasError) {
                _loading.postValue(false)
                _error.postValue(errorMessage)
            } else {
                _loading.postValue(false)
                completion(paymentIntent, balanceID)
            }
        }
    }

    private fun makeSquarePayment(completion: (Long?) -> Unit) {
        _loading.postValue(true)
        PaymentManager.instance.makeSquarePayment { hasError, errorMessage, balanceID ->
            if (hasError) {
                _loading.postValue(false)
                _error.postValue(errorMessage)
            } else {

                // The Square balanceID is stored as the order ID, with appointment, amount and
                // type read from PaymentFlowManager at this moment. A null appointment ID passes
                // null.
                PaymentManager.instance.savePayment(
                    orderID = balanceID,
                    appointmentID = PaymentFlowManager.appointmentID?.toString(),
                    amount = PaymentFlowManager.total,
                    type = PaymentFlowManager.type
                ) {
                    _loading.postValue(false)
                    completion(balanceID)
                }

            }
        }
    }

}
