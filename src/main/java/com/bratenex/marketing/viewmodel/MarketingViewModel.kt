/*
 * Reads whether the stored user's special offer is active and exposes the result as
 * specialOfferStatus. userRepo is injected in the constructor, and getSpecialOfferStatus runs the
 * lookup in viewModelScope.
 */
package com.bratenex.marketing.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratenex.core.App
import com.bratenex.core.datalayer.UserRepo
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.toBoolean
import com.bratenex.marketing.depinjection.DaggerMarketingComponent
import javax.inject.Inject
import kotlinx.coroutines.async

class MarketingViewModel : ViewModel() {
    @Inject
    lateinit var userRepo: UserRepo

    private val _loading = MutableLiveData<Boolean>()
    val specialOfferStatus = MutableLiveData<Boolean>()

    init {
        val marketingComponent = DaggerMarketingComponent
            .builder()
            .coreComponent(CoreInjectHelper.provideCoreComponent(App.getInstance()))
            .build()
        marketingComponent.inject(this)
    }

    val loading: LiveData<Boolean> = _loading

    fun getSpecialOfferStatus() {
        viewModelScope.async {
            // With no stored user the coroutine ends without setting the status.
            val user = userRepo.getUser() ?: return@async
            val response =
                userRepo.getSpecialOffers(user.api_token, user.id.toString())
            // The direct value assignment needs the main thread; viewModelScope resumes on the
            // main dispatcher after the suspending call. A null response or offer leaves the
            // status unchanged.
            response?.special_offer?.let { offer ->
                specialOfferStatus.value = offer.active.toBoolean()
            }
        }.start()
    }
}
