/*
 * Fetches the stylist's deposit policy on each getStylistPolicy call and shows a loading dialog
 * while the Retrofit request runs. A body with isError false goes to onResponseReceived, a body
 * with isError true shows its message, and a transport failure shows the no-connection string
 * resource.
 */
package com.bratenex.app.stylist.deposits.presenters

import com.bratenex.app.R
import com.bratenex.app.common.api.ApiClient
import com.bratenex.app.common.api.ApiInterface
import com.bratenex.app.stylist.deposits.contracts.PolicySummaryContract
import com.bratenex.app.stylist.deposits.models.DepositsStylistPolicyResponseModel
import com.bratenex.core.utils.User
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PolicySummaryPresenter(var mView: PolicySummaryContract.View?) : PolicySummaryContract.Presenter {

    /**
     * Taken from User.getRandom() at construction. Its api_token, which may be null, is sent with
     * the request.
     */
    var user: User? = User.getRandom()
    val apiService: ApiInterface? = ApiClient.getClient().create(ApiInterface::class.java)

    override fun getStylistPolicy() {
        mView?.showLoadingDialog()

        val mCall: Call<DepositsStylistPolicyResponseModel?>? = apiService?.getstylistpolicy(user?.api_token)
        mCall?.enqueue(object : Callback<DepositsStylistPolicyResponseModel?> {
            override fun onResponse(call: Call<DepositsStylistPolicyResponseModel?>?, response: Response<DepositsStylistPolicyResponseModel?>?) {
                mView?.hideLoadingDialog()
                val depositsStylistPolicyResponseModel: DepositsStylistPolicyResponseModel? = response?.body()

                // A null body, such as one from a non-2xx response, matches neither branch, so the
                // loading dialog closes and nothing else is shown.
                if(depositsStylistPolicyResponseModel != null && !depositsStylistPolicyResponseModel?.isError!!) {
                    mView?.onResponseReceived(depositsStylistPolicyResponseModel)
                } else{
                    if (response?.body() != null && depositsStylistPolicyResponseModel != null && depositsStylistPolicyResponseModel?.isError!!) {
                        mView?.showErrorDialog(depositsStylistPolicyResponseModel?.message);
                    }
                }
            }

            override fun onFailure(call: Call<DepositsStylistPolicyResponseModel?>?, t: Throwable?) {
                mView?.hideLoadingDialog()
                mView?.showErrorDialog(R.string.no_internet_connection)
            }
        })
    }
}
