/*
 * Saves the cancellation, no-show and lateness part of the stylist policy and reports the result
 * to the view. saveStylistPolicy sends nine fields from the model after the token, leaving the
 * four deposit arguments and the last two arguments null. It handles the asynchronous reply the
 * same way as the other policy presenters in this package.
 */
package com.bratenex.app.stylist.deposits.presenters

import com.bratenex.app.R
import com.bratenex.app.common.api.ApiClient
import com.bratenex.app.common.api.ApiInterface
import com.bratenex.app.common.models.BaseResponse
import com.bratenex.app.stylist.deposits.contracts.DepositsCancellationDetailsContract
import com.bratenex.app.stylist.deposits.models.SaveStylistPolicyModel
import com.bratenex.core.utils.User

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DepositsCancellationDetailsPresenter(var mView: DepositsCancellationDetailsContract.View?) :
        DepositsCancellationDetailsContract.Presenter {

    var user: User? = User.getRandom()
    val apiService: ApiInterface? = ApiClient.getClient().create(ApiInterface::class.java)

    /**
     * fromCheckbox does not change the request; it is only handed back unchanged to
     * onResponseReceived on success.
     */
    override fun saveStylistPolicy(saveStylistPolicyModel: SaveStylistPolicyModel, fromCheckbox: Boolean) {
        mView?.showLoadingDialog()
        val call = apiService?.saveStylistPolicy(
                user?.api_token, null, null, null, null,
                saveStylistPolicyModel.cancel, saveStylistPolicyModel.cancelAdvanceHours, saveStylistPolicyModel.cancelFee,
                saveStylistPolicyModel.noShowFee, saveStylistPolicyModel.cancelPolicy, saveStylistPolicyModel.beingLate,
                saveStylistPolicyModel.lateMinutes, saveStylistPolicyModel.lateFee,
                saveStylistPolicyModel.lateMinutesCancel, null, null)
        call?.enqueue(object : Callback<BaseResponse> {

            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                mView?.hideLoadingDialog()
                // A null body, as Retrofit gives for a non-2xx status, only hides the dialog and
                // tells the view nothing else.
                if (response.body() != null && response.body()?.isError == false) {
                    // The first argument is true only when cancel equals 1; for example cancel 0
                    // gives false, so the view learns the cancellation state that was just saved.
                    mView?.onResponseReceived(saveStylistPolicyModel.cancel == 1, fromCheckbox)
                } else if (response.body() != null && response.body()?.isError == true) {
                    mView?.showErrorDialog(response.body()?.message)
                }
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                mView?.hideLoadingDialog()
                // Every transport failure shows the no-internet message, whatever the Throwable
                // is.
                mView?.showErrorDialog(R.string.no_internet_connection)
            }
        })
    }
}
