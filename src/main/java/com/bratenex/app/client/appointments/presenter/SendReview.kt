/*
 * Sends a rating, review text and title for one review token to the user repository on behalf of
 * the current user.
 */
package com.bratenex.app.client.appointments.presenter

import com.bratenex.core.net.models.ProfileReviewsTokenResponse

suspend fun sendReview(
    presenter: MyAppointmentsPresenter,
    reviewToken: ProfileReviewsTokenResponse,
    rating: Int,
    review: String,
    title: String,
) {
    // Returns silently when no user is stored.
    val user = presenter.userRepo.getUser() ?: return
    // The account being reviewed is the appointment's userId, not the reviewer's own id.
    presenter.userRepo.sendReview(
        reviewToken.token,
        rating,
        review,
        user.api_token,
        reviewToken.appointment_details.userId,
        title
    )
}
