/*
 * Records one stylist's payment methods in PaymentManager's shared maps and card list. Its counter
 * is shared with the other stylists' callbacks, so completion fires after the last expected
 * response.
 */
package com.bratenex.core.managers

import com.bratenex.core.R
import com.bratenex.core.net.models.StylistsModel
import com.bratenex.core.net.models.payments.PaymentMethod
import kotlin.jvm.internal.Ref

internal class FetchMyCardsPaymentMethodsCallback(
    private val reqCount: Ref.IntRef,
    private val manager: PaymentManager,
    private val stylist: StylistsModel.StylistModel,
    private val stylistId: Int,
    private val stylistsList: List<StylistsModel.StylistModel>,
    private val completion: () -> Unit
) : (List<PaymentMethod>) -> Unit {

    override fun invoke(cardList: List<PaymentMethod>) {
        // The counter is shared across stylists; with three stylists, the third response brings it
        // to 3.
        reqCount.element++
        if (cardList.isNotEmpty()) {
            manager.stylistsAndCards[stylist] = cardList.map { it to stylistId }
            manager.stylistWithCards[stylistId] = cardList
            manager.stripeCards.addAll(cardList)
        } else {
            // A stylist without cards maps to the no-card string resource instead of card pairs.
            manager.stylistsAndCards[stylist] = R.string.no_card_added
        }
        // Every stylist's card request has answered
        if (reqCount.element == stylistsList.size) {
            completion()
        }
    }
}
