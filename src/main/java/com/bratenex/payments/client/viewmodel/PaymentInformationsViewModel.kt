/*
 * Loads the signed-in user's Stripe transactions once, when the view model is created, and exposes
 * them with loading and error state. Injection in init has to run before fetchTransaction, which
 * reads the repositories.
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
import com.bratenex.core.net.models.Transaction
import com.bratenex.payments.depinjection.DaggerPaymentsComponent

import javax.inject.Inject

import kotlinx.coroutines.async

class PaymentInformationsViewModel: ViewModel() {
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

    private val transactionData = MutableLiveData<List<Transaction>>()
    val transaction: LiveData<List<Transaction>>
        get() = transactionData


    init {
        DaggerPaymentsComponent.builder()
            .coreComponent(CoreInjectHelper.provideCoreComponent(App.getInstance()))
            .build()
            .inject(this)

        fetchTransaction()
    }

    /**
     * Sets loading to true at the start and back to false on both exits: no user, or after the
     * repository responds.
     */
    private fun fetchTransaction() = viewModelScope.async{
        // Setting value directly works only on the main thread; viewModelScope launches on the
        // main dispatcher.
        loadingData.value = true

        val user = userRepo.getUser()
        if (user == null) {
            loadingData.value = false
            return@async
        }
        // A null response sets neither error nor transactions. Otherwise response.error decides
        // whether the message or the transaction list is published.
        paymentsRepo.getStripeTransactions(user.api_token)?.let { response ->
            if (response.error) {
                errorData.value = response.message
            } else {
                transactionData.value = response.transactions
            }
        }

        loadingData.value = false
    }.start()
}
