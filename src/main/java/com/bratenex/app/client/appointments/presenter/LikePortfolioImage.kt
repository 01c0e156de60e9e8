/*
 * Asks the user repository to record a like on one portfolio image for the current user.
 */
package com.bratenex.app.client.appointments.presenter

import com.bratenex.core.net.models.StylistsModel

suspend fun likePortfolioImage(presenter: MyAppointmentsPresenter, stylistDetails: StylistsModel.StylistModel, image: StylistsModel.PortfolioImage) {
    // With no stored user there is no token or id, so it returns without sending any request.
    val user = presenter.userRepo.getUser() ?: return
    presenter.userRepo.likePortfolioImage(user.api_token, stylistDetails.id, image.id, user.id)
}
