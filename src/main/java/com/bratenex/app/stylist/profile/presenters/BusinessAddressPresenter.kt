/*
 * Sends the pending edits in ProfileManager.tempProfileDataToSend from the business address
 * screen. If the server accepts them, it reloads the profile into ProfileManager and asks the view
 * to refresh. The save step checks both the HTTP status and the response's error flag, and shows
 * the server's own message when the save is rejected. The loading dialog closes as soon as the
 * save reply arrives, so the follow-up profile fetch runs without it. The token comes from the
 * User picked once at construction.
 */
package com.bratenex.app.stylist.profile.presenters

import com.bratenex.app.R
import com.bratenex.app.common.api.ApiClient
import com.bratenex.app.common.api.ApiInterface
import com.bratenex.app.stylist.profile.contracts.BusinessAddressContract
import com.bratenex.app.stylist.profile.managers.ProfileManager
import com.bratenex.app.stylist.profile.models.UserProfileModel
import com.bratenex.core.net.models.BaseResponse
import com.bratenex.core.utils.User
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BusinessAddressPresenter(var mView: BusinessAddressContract.View?): BusinessAddressContract.Presenter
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
                mView?.dismissLoadingDialog()

                // A non-2xx status falls through silently: no dialog, no message and no refetch.
                if (response.isSuccessful)
                {
                    // This comparison is true only for a non-null body whose error is exactly
                    // false. A null body, or error set to true, goes to the else branch.
                    if (response.body()?.error == false)
                    {
                        getProfileFromAPI()
                    }
                    else{

                        // If the body or its message is missing, an empty string is passed to the
                        // dialog.
                        mView?.showErrorDialog(response.body()?.message?:"")

                    }
                }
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
                    ProfileManager.userProfileModel = response.body()
                    mView?.updateViews()
                }
            }
        })
    }
}
