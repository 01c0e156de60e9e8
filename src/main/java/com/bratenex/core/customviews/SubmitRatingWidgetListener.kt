/*
 * Callbacks from SubmitRatingWidget; both carry the review token stored by setData, and the widget
 * passes a null title on submit.
 */
package com.bratenex.core.customviews

import com.bratenex.core.net.models.ProfileReviewsTokenResponse

interface SubmitRatingWidgetListener {
    fun onWidgetClose(stylistName: String, reviewToken: ProfileReviewsTokenResponse)
    fun onWidgetSubmitted(reviewToken: ProfileReviewsTokenResponse, rating: Int, review: String?, title: String?)
}
