package com.bratenex.payments.stylist.ui.fragments.addcreditcard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratenex.core.App
import com.bratenex.core.datalayer.PaymentsRepo
import com.bratenex.core.datalayer.UserRepo
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.managers.PaymentFlowManager
import com.bratenex.payments.depinjection.DaggerPaymentsComponent
import javax.inject.Inject
import kotlinx.coroutines.launch

class CreateStripeCreditCardTokenViewModel : ViewModel() {

    @Inject
    lateinit var paymentsRepo: PaymentsRepo

    @Inject
    lateinit var userRepo: UserRepo

    /** The SetupIntent secret the entered card is confirmed against; null until the server gives one. */
    var clientSecret: String? = null
        private set

    init {
        DaggerPaymentsComponent.builder()
            .coreComponent(CoreInjectHelper.provideCoreComponent(App.getInstance()))
            .build()
            .inject(this)
    }

    /** A SetupIntent for the appointment's client with the stylist. */
    fun fetchClientSecret() = viewModelScope.launch {
        val user = userRepo.getUser() ?: return@launch
        clientSecret = paymentsRepo.getStripeSetupIntent(user.api_token, PaymentFlowManager.clientID, PaymentFlowManager.stylistID)?.client_secret
    }
}
