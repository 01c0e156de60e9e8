/*
 * Callbacks that stylist rows raise for user actions on a stylist: delete, portfolio, booking,
 * tip, policy, payment method, and liking or unliking an image. Special offers pass only the
 * offer.
 */
package com.bratenex.app.client.mystylists.adapter

import com.bratenex.core.net.models.StylistsModel.PortfolioImage
import com.bratenex.core.net.models.StylistsModel.SpecialOffer
import com.bratenex.core.net.models.StylistsModel.StylistModel

interface StylistAdapterListener {
    fun onDeleteStylistClicked(stylist: StylistModel)

    fun onViewPortfolioClicked(stylist: StylistModel)

    fun onBookClicked(stylist: StylistModel)

    fun onTipClicked(stylist: StylistModel)

    fun onSpecialOfferClick(specialOffer: SpecialOffer)

    fun onShowStylistPolicyClicked(stylist: StylistModel)

    fun onAddPaymentMethodClicked(stylist: StylistModel)

    fun likePortfolioImage(image: PortfolioImage, stylist: StylistModel)

    fun unLikePortfolioImage(image: PortfolioImage, stylist: StylistModel)
}
