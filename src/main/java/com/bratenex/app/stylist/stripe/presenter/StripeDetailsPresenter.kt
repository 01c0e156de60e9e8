/*
 * Drives the Stripe details screen through Retrofit calls that carry the user's api token, and
 * reports each outcome to the view. Every request shows the loading dialog first and hides it in
 * both callbacks. The result is then forwarded as data, shown as the server's message, or replaced
 * by the no-connection string on failure. A successful statements fetch also sets one switch
 * through handleSwitchAction. A refund response of any kind is followed by getStripeCharges.
 */
package com.bratenex.app.stylist.stripe.presenter

import com.bratenex.app.R
import com.bratenex.app.common.api.ApiClient
import com.bratenex.app.common.api.ApiInterface
import com.bratenex.app.common.models.BaseResponse
import com.bratenex.app.stylist.stripe.contracts.StripeDetailsContract
import com.bratenex.app.stylist.stripe.models.GetStatementsResponse
import com.bratenex.core.net.models.StripeOrders
import com.bratenex.core.utils.User

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * mView is a nullable var. Once it is set to null, every callback's ?. calls do nothing, so late
 * responses are dropped.
 */
class StripeDetailsPresenter(var mView: StripeDetailsContract.View?): StripeDetailsContract.Presenter {
    /**
     * Read once at construction. Its api_token goes into every request this presenter makes.
     */
    var user: User? = User.getRandom()
    val apiService: ApiInterface? = ApiClient.getClient().create<ApiInterface>(ApiInterface::class.java)

    override fun refund(stripeOrders: StripeOrders) {
        mView?.showLoadingDialog()
        val call = apiService?.refundstripecharge(user?.api_token, stripeOrders.order_id)
        call?.enqueue(object : Callback<BaseResponse> {
            // Retrofit calls onResponse for any HTTP status, so the dialog closes and
            // getStripeCharges runs even when the refund was rejected.
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                mView?.hideLoadingDialog()
                getStripeCharges()
            }

            // Any network or conversion failure shows the same no-connection message, whatever the
            // actual cause.
            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                mView?.hideLoadingDialog()
                mView?.showErrorDialog(R.string.no_internet_connection)
            }


        })
    }

    override fun getStripeCharges() = Unit

    override fun getStatements() {
        mView?.showLoadingDialog()
        val call = apiService?.getStatements(user?.api_token)
        call?.enqueue(object : Callback<GetStatementsResponse> {
            override fun onResponse(
                call: Call<GetStatementsResponse>?,
                response: Response<GetStatementsResponse>?
            ) {
                mView?.hideLoadingDialog()
                val statements = response?.body()
                // A body with isError false goes to the view and sets the switch. A body with
                // isError true shows its message. A null body, as Retrofit gives for non-2xx
                // statuses, only closes the dialog.
                if(statements != null && !statements.isError) {
                    mView?.onStatementsReceived(statements.statements)
                    handleSwitchAction(statements.settings.isStripeAuthorized, statements.settings.isAcceptPayments)
                } else if(response?.body() != null && statements != null && statements.isError) {
                    mView?.showErrorDialog(statements.message)
                }
            }

            override fun onFailure(call: Call<GetStatementsResponse>?, t: Throwable?) {
                mView?.hideLoadingDialog()
                mView?.showErrorDialog(R.string.no_internet_connection)
            }

        })
    }

    override fun saveAcceptPayments(isChecked: Int) {
        mView?.showLoadingDialog()
        val call = apiService?.saveAcceptPayments(user?.api_token, isChecked)
        call?.enqueue(object : Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                mView?.hideLoadingDialog()
                // A successful save produces no view callback beyond hiding the dialog. Only a
                // body flagged isError shows its message.
                if(response.body() != null && response.body()?.isError == true) {
                    mView?.showErrorDialog(response.body()?.message)
                }
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                mView?.hideLoadingDialog()
                mView?.showErrorDialog(R.string.no_internet_connection)
            }

        })
    }

    /**
     * isStripeAuthorized false gives updateSwitchState(false, 0). true or null uses the
     * accept-payments value: for example (null, true) gives updateSwitchState(true, 1), and (true,
     * null) gives updateSwitchState(null, 1).
     */
    private fun handleSwitchAction(isStripeAuthorized: Boolean?, isAcceptPayments: Boolean?) {
        if(isStripeAuthorized == false) {
            mView?.updateSwitchState(isStripeAuthorized, 0)
        } else {
            mView?.updateSwitchState(isAcceptPayments, 1)
        }
    }
}
