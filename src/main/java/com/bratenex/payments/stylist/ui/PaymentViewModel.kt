/*
 * Saves a Square card entry result through PaymentManager and reports loading, failure and success
 * to observers through LiveData. saveSquareCard posts loading as true, and the callback posts it
 * false again before storing the returned card id in PaymentFlowManager and signalling
 * squareCardSaved, or posting an error message. postValue lets the callback run off the main
 * thread.
 */
package com.bratenex.payments.stylist.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.bratenex.core.getString
import com.bratenex.core.managers.PaymentFlowManager
import com.bratenex.core.managers.PaymentManager
import com.bratenex.payments.R

import sqip.CardEntryActivityResult

class PaymentViewModel : ViewModel() {

    private val _loading: MutableLiveData<Boolean> = MutableLiveData()
    val loading: LiveData<Boolean> get() = _loading

    private val _error: MutableLiveData<String> = MutableLiveData()
    val error: LiveData<String> get() = _error

    private val _squareCardSaved: MutableLiveData<Boolean> = MutableLiveData()
    val squareCardSaved: LiveData<Boolean> get() = _squareCardSaved

    fun saveSquareCard(cardDetails: CardEntryActivityResult.Success) {
        _loading.postValue(true)
        PaymentManager.getInstance().saveSquareCard(cardDetails) { cardId, errorMessage ->
            _loading.postValue(false)
            if (cardId != null) {
                // Stored before the success signal is posted, so observers reacting to
                // squareCardSaved can read the id.
                PaymentFlowManager.cardId = cardId
                _squareCardSaved.postValue(true)
            } else {
                // A generic string resource stands in when the manager supplies no message.
                _error.postValue(errorMessage ?: R.string.something_went_wrong.getString())
            }
        }
    }
}
