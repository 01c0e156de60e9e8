/*
 * Covers the account screen: uploading a profile picture, saving profile fields and, when a
 * password is present, setting it through its own endpoint. Each path ends by reloading the
 * profile into ProfileManager.userProfileModel. After a save, the profile fetch and the password
 * update start together, so two requests can be in flight at once, and each one dismisses the
 * loading dialog when it finishes. tempProfileDataToSend is the shared input for both the save and
 * the password call.
 */
package com.bratenex.app.stylist.profile.presenters

import com.bratenex.app.R
import com.bratenex.app.common.api.ApiClient
import com.bratenex.app.common.api.ApiInterface
import com.bratenex.app.stylist.profile.contracts.MyAccountContract
import com.bratenex.app.stylist.profile.managers.ProfileManager
import com.bratenex.app.stylist.profile.models.UserProfileModel
import com.bratenex.core.net.models.BaseResponse
import com.bratenex.core.utils.User
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyAccountPresenter(
    var mView: MyAccountContract.View?
) : MyAccountContract.Presenter {
    private var user: User? = User.getRandom()
    val apiService = ApiClient.getClient().create(ApiInterface::class.java)

    override fun uploadProfilePicture(resizedFile: File?) {
        mView?.showLoadingDialog()
        // With a null resizedFile, both requestBody and filePart are null, and the upload is still
        // sent with a null part.
        val requestBody =
            resizedFile?.let { RequestBody.create("multipart/form-data".toMediaTypeOrNull(), it) }

        // The part goes under the form field "image", with the file's own name as the filename.
        val filePart = requestBody?.let { MultipartBody.Part.createFormData("image", resizedFile?.name,it)}

        apiService.saveProfileImage(user?.api_token, filePart).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                mView?.dismissLoadingDialog()
                mView?.showErrorDialog(R.string.no_internet_connection)
            }

            // Every reply leads to a refetch, including error statuses, and the refetch is what
            // closes the dialog.
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                getProfileFromAPI()
            }
        })
    }

    override fun saveProfile() {
        mView?.showLoadingDialog()
        apiService.saveprofile(user?.api_token, ProfileManager.tempProfileDataToSend).enqueue(object :
            Callback<BaseResponse> {
            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                mView?.dismissLoadingDialog()
                mView?.showErrorDialog(R.string.no_internet_connection)
            }

            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                if (response.body() != null) {
                    // The password is read after updateProfileDataToSend(false), so it sees the
                    // map as that call leaves it.
                    ProfileManager.updateProfileDataToSend(false)
                    getProfileFromAPI()
                    val password = ProfileManager.tempProfileDataToSend?.get("password")
                    // A null or empty password closes the dialog here, but the profile fetch
                    // started above still runs and dismisses it again when it ends.
                    if (password != null && password.isNotEmpty()) {
                        updatePassword()
                    } else {
                        mView?.dismissLoadingDialog()
                    }
                } else {
                    mView?.dismissLoadingDialog()
                    mView?.showErrorDialog(R.string.no_internet_connection)
                }
            }
        })
    }

    /**
     * Takes no argument and reads "password" from tempProfileDataToSend itself. saveProfile calls
     * it only after checking that the value is non-empty.
     */
    fun updatePassword() {
        apiService.setpasswordprofile(
            user?.api_token,
            ProfileManager.tempProfileDataToSend?.get("password")
        ).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                mView?.dismissLoadingDialog()
                mView?.showErrorDialog(R.string.no_internet_connection)
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // The response status is not checked, so updateProfileDataToSend(true) runs for
                // any reply, successful or not.
                mView?.dismissLoadingDialog()
                ProfileManager.updateProfileDataToSend(true)
            }
        })
    }

    fun getProfileFromAPI() {
        apiService.getProfile(user?.api_token).enqueue(object : Callback<UserProfileModel> {
            override fun onFailure(call: Call<UserProfileModel>, t: Throwable) {
                mView?.dismissLoadingDialog()
                mView?.showErrorDialog(R.string.no_internet_connection)
            }

            override fun onResponse(
                call: Call<UserProfileModel>,
                response: Response<UserProfileModel>
            ) {
                mView?.dismissLoadingDialog()
                if (response.body() != null) {
                    ProfileManager.userProfileModel = response.body()
                    mView?.updateViews()
                    mView?.getProfileFromApiInMain()
                } else {
                    mView?.showErrorDialog(R.string.no_internet_connection)
                }
            }
        })
    }
}
