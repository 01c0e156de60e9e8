/*
 * Submits a feedback message to the server and reports the outcome to a view. sendFeedback shows
 * the loading dialog and enqueues an asynchronous request. Each callback path hides the dialog,
 * then reports either success or an error.
 */
package com.bratenex.app.stylist.feedback.presenter

import com.bratenex.app.R
import com.bratenex.app.common.api.ApiClient
import com.bratenex.app.common.api.ApiInterface
import com.bratenex.app.common.models.BaseResponse
import com.bratenex.app.stylist.feedback.contract.FeedbackContract
import com.bratenex.core.unescapeJava
import com.bratenex.core.utils.User
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FeedbackPresenter
constructor(var mView: FeedbackContract.View?) : com.bratenex.app.stylist.feedback.contract.FeedbackContract.Presenter {
    // Its api_token goes with the request; a null user sends a null token.
    var user = User.getRandom()
    val apiService: ApiInterface = ApiClient.getClient().create(ApiInterface::class.java)

    override fun sendFeedback(email: String?, feedbackText: String?) {
        mView?.showLoadingDialog()
        // The feedback text passes through unescapeJava before sending, while the email goes as
        // given.
        val call = apiService?.saveSupportTicket(user?.api_token, email, feedbackText?.unescapeJava())
        call?.enqueue(object : Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                mView?.hideLoadingDialog()
                val responseBody = response.body()
                // Success needs a parsed body whose isError() is false; a body flagged as an error
                // shows its own message instead.
                if (responseBody != null && !responseBody.isError()) {
                    mView?.onFeedbackSent()
                } else if (response.body() != null) {
                    if (responseBody != null && responseBody.isError()) {
                        mView?.showErrorDialog(responseBody.message)
                    }
                } else {
                    // Retrofit gives a null body for non-2xx status codes, so this falls back to
                    // the HTTP status message.
                    mView?.showErrorDialog(response.message())
                }
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                mView?.hideLoadingDialog()
                // Any transport or conversion failure is reported with the no-internet-connection
                // string, whatever the actual cause.
                mView?.showErrorDialog(R.string.no_internet_connection)
            }
        })
    }
}
