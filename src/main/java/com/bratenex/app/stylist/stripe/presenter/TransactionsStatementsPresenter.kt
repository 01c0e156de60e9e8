/*
 * Loads statements for the transactions screen with a single getStatements2 call that carries the
 * user's api token. The loading dialog is shown before the request and hidden in both callbacks. A
 * good response is passed whole to the view, unlike StripeDetailsPresenter, which hands over only
 * the statements list and switch settings. Failures show the no-connection string.
 */
package com.bratenex.app.stylist.stripe.presenter

import com.bratenex.app.R
import com.bratenex.app.common.api.ApiClient
import com.bratenex.app.common.api.ApiInterface
import com.bratenex.app.stylist.stripe.contracts.TransactionsStatementsContract
import com.bratenex.core.net.models.stylists.GetStatementsResponse
import com.bratenex.core.utils.User

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * mView is nullable and may be cleared. All view calls use ?., so responses that arrive after that
 * are ignored.
 */
class TransactionsStatementsPresenter(var mView: TransactionsStatementsContract.View?): TransactionsStatementsContract.Presenter {

    var user: User? = User.getRandom()
    val apiService: ApiInterface? = ApiClient.getClient().create<ApiInterface>(ApiInterface::class.java)


    override fun getStatements() {
        mView?.showLoadingDialog()
        // This response type is the core-net GetStatementsResponse, which differs from the
        // stylist.stripe.models type used by StripeDetailsPresenter. Its flag is error rather than
        // isError.
        val call = apiService?.getStatements2(user?.api_token)
        call?.enqueue(object : Callback<GetStatementsResponse> {
            override fun onResponse(
                call: Call<GetStatementsResponse>?,
                response: Response<GetStatementsResponse>?
            ) {
                mView?.hideLoadingDialog()
                // A null body closes the dialog without a message. A body with error true shows
                // the server's message.
                val statementsResponse = response?.body()
                if(statementsResponse != null && !statementsResponse.error) {
                    mView?.onStatementsReceived(statementsResponse)
                } else if(response?.body() != null && statementsResponse != null && statementsResponse.error) {
                    mView?.showErrorDialog(statementsResponse.message)
                }
            }

            // Timeouts, connection loss and body conversion errors all end here with the same
            // string resource.
            override fun onFailure(call: Call<GetStatementsResponse>?, t: Throwable?) {
                mView?.hideLoadingDialog()
                mView?.showErrorDialog(R.string.no_internet_connection)
            }

        })
    }
}
