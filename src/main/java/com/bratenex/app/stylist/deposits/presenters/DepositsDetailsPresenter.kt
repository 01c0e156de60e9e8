/*
 * Saves the deposit part of the stylist policy, but a checkbox change that turns deposits on skips
 * the network. In that case saveStylistPolicy answers the view at once with true. Otherwise it
 * shows a loading dialog, sends deposits, depositType, depositFee and depositPolicy with every
 * other policy argument null, and reports either the saved state or an error when the reply
 * arrives.
 */
package com.bratenex.app.stylist.deposits.presenters

import com.bratenex.app.R
import com.bratenex.app.common.api.ApiClient
import com.bratenex.app.common.api.ApiInterface
import com.bratenex.app.common.models.BaseResponse
import com.bratenex.app.stylist.deposits.contracts.DepositsDetailsContract
import com.bratenex.app.stylist.deposits.models.SaveStylistPolicyModel
import com.bratenex.core.utils.User

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DepositsDetailsPresenter(var mView: DepositsDetailsContract.View?) :
        DepositsDetailsContract.Presenter {

    var user: User? = User.getRandom()
    val apiService: ApiInterface? = ApiClient.getClient().create(ApiInterface::class.java)

    override fun saveStylistPolicy(saveStylistPolicyModel: SaveStylistPolicyModel, fromCheckbox: Boolean) {
        // Enabling deposits from the checkbox only reports back; the policy is saved later with its details.
        if (!(fromCheckbox == true && saveStylistPolicyModel.deposits == 0) && fromCheckbox == true) {
            // The condition reduces to fromCheckbox being true and deposits not being 0. For
            // example, fromCheckbox true with deposits 1 lands here with no dialog or request.
            mView?.onResponseReceived(true, fromCheckbox)
        } else {
            // A non-checkbox call, or a checkbox change with deposits 0, reaches this branch, so
            // turning deposits off from the checkbox is saved right away.
            mView?.showLoadingDialog()
            val call = apiService?.saveStylistPolicy(
                    user?.api_token, saveStylistPolicyModel.deposits, saveStylistPolicyModel.depositType, saveStylistPolicyModel.depositFee,
                    saveStylistPolicyModel.depositPolicy, null, null, null,
                    null, null, null, null,
                    null, null, null, null)
            call?.enqueue(object : Callback<BaseResponse> {

                override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                    mView?.hideLoadingDialog()
                    // A null body, as Retrofit gives for a non-2xx status, only hides the dialog
                    // and tells the view nothing else.
                    if (response.body() != null && response.body()?.isError == false) {
                        // The first argument is true only when deposits equals 1, so saving
                        // deposits 0 reports false; fromCheckbox is passed back unchanged.
                        mView?.onResponseReceived(saveStylistPolicyModel.deposits == 1, fromCheckbox)
                    } else if (response.body() != null && response.body()?.isError == true) {
                        mView?.showErrorDialog(response.body()?.message)
                    }
                }

                override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                    mView?.hideLoadingDialog()
                    // Every transport failure shows the no-internet message, whatever the
                    // Throwable is.
                    mView?.showErrorDialog(R.string.no_internet_connection)
                }
            })
        }
    }
}
