/*
 * Records one stylist's Square cards in PaymentManager's shared maps and Square card list, tagging
 * each card with its stylist. It counts the response in a counter shared across stylists, so
 * completion runs once every expected response has arrived.
 */
package com.bratenex.core.managers

import com.bratenex.core.R
import com.bratenex.core.net.models.SquareCard
import com.bratenex.core.net.models.StylistsModel
import kotlin.jvm.internal.Ref

internal class FetchMyCardsSquareCardsCallback(
    private val reqCount: Ref.IntRef,
    private val manager: PaymentManager,
    private val stylist: StylistsModel.StylistModel,
    private val stylistId: Int,
    private val stylistsList: List<StylistsModel.StylistModel>,
    private val completion: () -> Unit
) : (List<SquareCard>) -> Unit {

    override fun invoke(cardList: List<SquareCard>) {
        reqCount.element++
        if (cardList.isNotEmpty()) {
            // Cards are tagged before storage so each carries its stylist's id and a "first last"
            // display name.
            cardList.forEach {
                it.stylistId = stylistId
                it.stylistName = "${stylist.first_name} ${stylist.last_name}"
            }
            manager.stylistsAndCards[stylist] = cardList.map { it to stylistId }
            manager.stylistWithCards[stylistId] = cardList
            manager.squareCards.addAll(cardList)
        } else {
            // An empty list stores the no-card string resource instead.
            manager.stylistsAndCards[stylist] = R.string.no_card_added
        }
        // Every stylist's card request has answered
        if (reqCount.element == stylistsList.size) {
            completion()
        }
    }
}
