/*
 * Saves the pending profile edits in ProfileManager.tempProfileDataToSend, then fetches the
 * profile again so the view shows what the server stored. saveProfile opens the loading dialog,
 * and the dialog stays open through the chained getProfileFromAPI call, which closes it when the
 * second request ends. Both requests send the api_token of the User taken once from
 * User.getRandom() when the presenter is built. A network failure in either step closes the dialog
 * and shows the no-connection error. While mView is null, every view call is skipped.
 */
package com.bratenex.app.stylist.profile.presenters

import com.bratenex.app.R
import com.bratenex.app.common.api.ApiClient
import com.bratenex.app.common.api.ApiInterface
import com.bratenex.app.stylist.profile.contracts.BioContract
import com.bratenex.app.stylist.profile.managers.ProfileManager
import com.bratenex.app.stylist.profile.models.UserProfileModel
import com.bratenex.core.net.models.BaseResponse
import com.bratenex.core.utils.User
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BioPresenter(var mView: BioContract.View?): BioContract.Presenter
{
    private var user: User? = User.getRandom()
    val apiService = ApiClient.getClient().create(ApiInterface::class.java)

    override fun saveProfile()
    {
        mView?.showLoadingDialog()
        apiService.saveprofile(user?.api_token,ProfileManager.tempProfileDataToSend).enqueue(object:
            Callback<BaseResponse> {
            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                mView?.dismissLoadingDialog()
                mView?.showErrorDialog(R.string.no_internet_connection)
            }
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>)
            {
                // Any non-null body counts as success; its contents are not read. A null body only
                // closes the dialog, with no message and no refetch.
                if (response.body() != null)
                {
                    ProfileManager.updateProfileDataToSend(true)
                    getProfileFromAPI()
                }
                else
                    mView?.dismissLoadingDialog()
            }
        })
    }
    fun getProfileFromAPI()
    {
        apiService.getProfile(user?.api_token).enqueue(object:
            Callback<UserProfileModel> {
            override fun onFailure(call: Call<UserProfileModel>, t: Throwable) {
                mView?.dismissLoadingDialog()
                mView?.showErrorDialog(R.string.no_internet_connection)
            }
            override fun onResponse(call: Call<UserProfileModel>, response: Response<UserProfileModel>)
            {
                mView?.dismissLoadingDialog()
                if (response.body() != null)
                {
                    // The shared model is replaced before updateViews runs, so the view reads the
                    // new data.
                    ProfileManager.userProfileModel = response.body()
                    mView?.updateViews()
                }
            }
        })
    }
}
