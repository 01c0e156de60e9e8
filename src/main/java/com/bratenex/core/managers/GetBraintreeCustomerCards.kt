/*
 * Loads the stored user's Braintree cards and hands them to completion as a list.
 */
package com.bratenex.core.managers

import com.bratenex.core.net.models.BraintreeCustomerCardsResponse

internal suspend fun PaymentManager.getBraintreeCustomerCards(
    completion: (List<BraintreeCustomerCardsResponse.BraintreeCard>) -> Unit
) {
    userRepo.getUser()?.let { user ->

        val braintreeCards = ArrayList<BraintreeCustomerCardsResponse.BraintreeCard>()

        // A null response or card list leaves the list empty rather than failing.
        paymentsRepo.getBraintreeCustomerCards(user.api_token).apply {
            this?.braintreeCards?.let { braintreeCards.addAll(it) }
        }

        completion(braintreeCards)
    }
}
