/*
 * Defines the two sides of the feedback screen: the view shows loading, error and success states,
 * and the presenter submits the feedback.
 */
package com.bratenex.app.stylist.feedback.contract

interface FeedbackContract {
    interface View {
        fun showLoadingDialog()
        fun hideLoadingDialog()
        fun showErrorDialog(resource: Int)
        fun showErrorDialog(message: String?)
        fun onFeedbackSent()
    }

    interface Presenter {
        fun sendFeedback(email: String?, feedbackText: String?)
    }
}
