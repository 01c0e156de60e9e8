/*
 * Saves the age-limit part of the stylist policy. saveStylistPolicy shows a loading dialog and
 * sends the user's api_token and ageLimit with every other policy argument null. On the
 * asynchronous reply it hides the dialog, then either calls onSaved or shows an error.
 */
package com.bratenex.app.stylist.deposits.presenters

import com.bratenex.app.R
import com.bratenex.app.common.api.ApiClient
import com.bratenex.app.common.api.ApiInterface
import com.bratenex.app.common.models.BaseResponse
import com.bratenex.app.stylist.deposits.contracts.AgesUpContract
import com.bratenex.app.stylist.deposits.models.SaveStylistPolicyModel
import com.bratenex.core.utils.User

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AgesUpPresenter(var mView: AgesUpContract.View?) : AgesUpContract.Presenter {

    var user: User? = User.getRandom()
    val apiService: ApiInterface? = ApiClient.getClient().create(ApiInterface::class.java)

    override fun saveStylistPolicy(saveStylistPolicyModel: SaveStylistPolicyModel) {
        mView?.showLoadingDialog()
        // Only the last argument comes from the model; all the other policy arguments are null.
        val call = apiService?.saveStylistPolicy(
                user?.api_token, null, null, null, null, null,
                null, null, null, null, null, null,
                null, null, null, saveStylistPolicyModel.ageLimit)
        call?.enqueue(object : Callback<BaseResponse> {

            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                mView?.hideLoadingDialog()
                // A reply with a null body, as Retrofit gives for a non-2xx status, hides the
                // dialog but calls neither onSaved nor showErrorDialog; an isError of null behaves
                // the same way.
                if (response.body() != null && response.body()?.isError == false) {
                    mView?.onSaved()
                } else if (response.body() != null && response.body()?.isError == true) {
                    mView?.showErrorDialog(response.body()?.message)
                }
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                mView?.hideLoadingDialog()
                // Any transport failure is shown as the no-internet message, whatever the
                // Throwable is.
                mView?.showErrorDialog(R.string.no_internet_connection)
            }
        })
    }
}
