/*
 * Mirrors likePortfolioImage: it asks the user repository to remove the current user's like from
 * one portfolio image.
 */
package com.bratenex.app.client.appointments.presenter

import com.bratenex.core.net.models.StylistsModel

suspend fun unLikePortfolioImage(presenter: MyAppointmentsPresenter, stylistDetails: StylistsModel.StylistModel, image: StylistsModel.PortfolioImage) {
    // When no user is stored, no request is sent.
    val user = presenter.userRepo.getUser() ?: return
    presenter.userRepo.unLikePortfolioImage(user.api_token, stylistDetails.id, image.id, user.id)
}
