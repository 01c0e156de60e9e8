package com.bratenex.app.client.appointments.presenter

// Shows the review widget for the latest unused review token, if there is one.
suspend fun loadProfileReviewsTokens(presenter: MyAppointmentsPresenter) {
    val user = presenter.userRepo.getUser() ?: return
    val tokens = presenter.userRepo.getProfileReviewsTokens(user.api_token) ?: return
    if (tokens.none { it.used == 0 }) return
    // This relies on the check above, because last() throws NoSuchElementException when nothing
    // matches.
    val tokenResponse = tokens.last { it.used == 0 }
    val stylistDetails = presenter.userRepo.getStylistInformation(user.api_token, tokenResponse.appointment_details.userId.toLong())
    // The widget is shown even when the stylist lookup returns null.
    presenter.view?.showReviewWidget(tokenResponse, stylistDetails?.stylist, user)
}
