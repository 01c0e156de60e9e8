/*
 * Uploads the pending profile edits held in ProfileManager.tempProfileDataToSend, then reloads the
 * profile so the view can redraw from the fresh copy. saveProfile opens the loading dialog, and it
 * stays open through the follow-up getProfileFromAPI call, which closes it whether or not data
 * came back. The calendar sync flag is handled separately and only written to the local User.
 */
package com.bratenex.app.stylist.profile.presenters

import com.bratenex.app.R
import com.bratenex.app.common.api.ApiClient
import com.bratenex.app.common.api.ApiInterface
import com.bratenex.app.stylist.profile.contracts.SyncContract
import com.bratenex.app.stylist.profile.managers.ProfileManager
import com.bratenex.app.stylist.profile.models.UserProfileModel
import com.bratenex.core.net.models.BaseResponse
import com.bratenex.core.utils.User
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Sync Presenter.
 */
class SyncPresenter(var mView: SyncContract.View?) : SyncContract.Presenter {

    private var user: User? = User.getRandom()
    val apiService = ApiClient.getClient().create(ApiInterface::class.java)


    override fun saveProfile() {
        mView?.showLoadingDialog()
        apiService.saveprofile(user?.api_token, ProfileManager.tempProfileDataToSend).enqueue(object : Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                if (response.body() != null) {
                    // Runs before the reload, so ProfileManager's send data is updated even if the
                    // follow-up request fails.
                    ProfileManager.updateProfileDataToSend(true)
                    getProfileFromAPI()
                } else {
                    mView?.dismissLoadingDialog()
                }
            }
            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                mView?.dismissLoadingDialog()
                mView?.showErrorDialog(R.string.no_internet_connection)
            }
        })
    }

    fun getProfileFromAPI(){
        apiService.getProfile(user?.api_token).enqueue(object : Callback<UserProfileModel> {
            override fun onResponse(call: Call<UserProfileModel>, response: Response<UserProfileModel>) {
                mView?.dismissLoadingDialog()
                // updateViews is only called once a new profile is cached; a null body just closes
                // the dialog.
                if(response.body() != null){
                    ProfileManager.userProfileModel = response.body()
                    mView?.updateViews()
                }
            }
            override fun onFailure(call: Call<UserProfileModel>, t: Throwable) {
                mView?.dismissLoadingDialog()
                mView?.showErrorDialog(R.string.no_internet_connection)
            }
        })
    }

    override fun updateSyncCalendar(synCalendar: Int){
        // Nothing is sent to the API here.
        user?.sync_calendar = synCalendar
        user?.save()
    }
}
