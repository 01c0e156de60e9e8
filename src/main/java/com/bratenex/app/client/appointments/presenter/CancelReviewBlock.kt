/*
 * Asks the user repository to cancel a review, using the review token, the stored user's api token
 * and the user id from the appointment details; with no stored user, nothing is sent.
 */
package com.bratenex.app.client.appointments.presenter

import com.bratenex.core.net.models.ProfileReviewsTokenResponse

class CancelReviewBlock(private val presenter: MyAppointmentsPresenter, private val reviewToken: ProfileReviewsTokenResponse) {

    suspend fun run() {
        val user = presenter.userRepo.getUser()
        user?.let {
            presenter.userRepo.cancelReview(reviewToken.token, it.api_token, reviewToken.appointment_details.userId)
        }
    }
}
