/*
 * Loads and edits a user's referral program data for a screen that observes the LiveData fields.
 * Each public call launches a coroutine in viewModelScope that first gets the current user from
 * UserRepo, then uses its api_token for the request, with loading set around the work. Referred
 * users and payouts are paged through one shared referrals list with shared currentPage, isEndPage
 * and isFetching, so reset() must run before switching from one list to the other or before
 * reloading from the first page. userRepo is injected in init, so it is set before any call.
 */
package com.bratenex.marketing.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bratenex.core.App
import com.bratenex.core.datalayer.UserRepo
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.net.models.GetReferralPayoutsResponse
import com.bratenex.core.net.models.GetReferredUsersResponse
import com.bratenex.core.net.models.ReferralCode
import com.bratenex.core.net.models.ReferralPayouts
import com.bratenex.marketing.depinjection.DaggerMarketingComponent

import javax.inject.Inject

import kotlinx.coroutines.launch

class ReferralProgramViewModel : ViewModel() {

    @Inject
    lateinit var userRepo: UserRepo

    val loading = MutableLiveData<Boolean>()
    val referralCode = MutableLiveData<ReferralCode>()

    val referredUsers = MutableLiveData<List<GetReferredUsersResponse.ReferredUser>>()

    val referralPayouts = MutableLiveData<ReferralPayouts>()

    // Accumulated pages of referred users or payout items
    private val referrals = mutableListOf<Any>()

    /**
     * Set while a paged fetch runs, so a second getReferredUsers or getReferralPayouts call
     * returns at once instead of requesting the same page twice.
     */
    private var isFetching = false
    /**
     * True once a page comes back shorter than limit; for example, 12 items with limit 30 marks
     * the end. The fetch methods only set it and never check it before requesting.
     */
    var isEndPage = false

    private val limit = 30
    /**
     * The next 1-based page to request. It advances only after a non-null response, so a failed
     * request retries the same page.
     */
    var currentPage = 1

    init {
        DaggerMarketingComponent.builder()
            .coreComponent(CoreInjectHelper.provideCoreComponent(App.getInstance()))
            .build()
            .inject(this)
    }

    fun fetchUserAndTextData() = viewModelScope.launch {
        loading.value = true
        getUserDetails()
        loading.value = false
    }

    private suspend fun getUserDetails() {
        val user = userRepo.getUser()

        // With no stored user nothing is fetched, and referralCode keeps its previous value.
        user ?: return

        val data = userRepo.getStylistInformation(user.api_token, user.id)
        data?.let { info ->
            this.referralCode.value = info.referral_code
        }
    }

    fun getReferredUsers() = viewModelScope.launch {

        if (isFetching) {
            return@launch
        }

        loading.value = true

        isFetching = true

        val user = userRepo.getUser()

        // The flag must be cleared on this early exit, otherwise every later fetch would be
        // blocked.
        if (user == null) {
            isFetching = false
            loading.value = false
            return@launch
        }

        val response = userRepo.getReferredUsers(user.api_token, currentPage, limit)
        response?.let { value ->
            referrals.addAll(value.users)
            isEndPage = value.users.isEmpty() || value.users.size < limit
            currentPage++
            referredUsers.value = referrals.filterIsInstance<GetReferredUsersResponse.ReferredUser>()
        }
        isFetching = false
        loading.value = false
    }

    fun getReferralPayouts() = viewModelScope.launch {

        if (isFetching) {
            return@launch
        }

        loading.value = true

        isFetching = true

        val user = userRepo.getUser()

        if (user == null) {
            isFetching = false
            loading.value = false
            return@launch
        }

        val information = userRepo.getStylistInformation(user.api_token, user.id)

        // Missing stylist information or a missing referral code gives an empty PayPal email, and
        // the payout update still goes ahead.
        val paypalEmail = information?.referral_code?.paypal_email ?: ""

        val response = userRepo.getReferralPayouts(user.api_token, currentPage, limit)
        // Each update emits every accumulated page filtered to payout items, together with the
        // balance from the latest page only.
        response?.let { value ->
            referrals.addAll(value.items)
            isEndPage = value.items.isEmpty() || value.items.size < limit
            currentPage++

            referralPayouts.value = ReferralPayouts(
                paypalEmail,
                value.balance.toDouble(),
                referrals.filterIsInstance<GetReferralPayoutsResponse.ReferralItem>()
            )

        }
        isFetching = false
        loading.value = false
    }

    fun saveReferralCode(
        email: String? = null,
        termsAccepted: Int? = null
    ) = viewModelScope.launch {

        loading.value = true

        val user = userRepo.getUser()

        if (user == null) {
            loading.value = false
            return@launch
        }

        // Null arguments from the defaults are passed to the repository unchanged.
        val response = userRepo.saveReferralCode(user.api_token, termsAccepted, email)
        response?.let { code ->
            this@ReferralProgramViewModel.referralCode.value = code.referral_code
        }

        loading.value = false
    }

    /**
     * Returns paging to page 1 and drops the accumulated items; values already emitted stay until
     * the next fetch replaces them.
     */
    fun reset() {
        isFetching = false
        currentPage = 1
        isEndPage = false
        referrals.clear()
    }
}
