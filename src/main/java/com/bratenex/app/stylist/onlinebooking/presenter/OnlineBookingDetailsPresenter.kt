/*
 * Loads and saves the user's profile and accept-payments setting, and builds portfolio links for a
 * view. Each request shows the loading dialog, enqueues an asynchronous Retrofit call carrying the
 * user's api_token, and hides the dialog in both callbacks before acting on the reply. Profile
 * data lives in the shared ProfileManager, so getProfileFromAPI must store userProfileModel before
 * getLinkWeb has a URL to use. Every view call goes through the nullable mView, so it is skipped
 * once mView is null.
 */
package com.bratenex.app.stylist.onlinebooking.presenter

import com.bratenex.app.R
import com.bratenex.app.common.api.ApiClient
import com.bratenex.app.common.api.ApiInterface
import com.bratenex.app.stylist.onlinebooking.contracts.OnlineBookingDetailsContract
import com.bratenex.app.stylist.profile.managers.ProfileManager
import com.bratenex.app.stylist.profile.models.UserProfileModel
import com.bratenex.core.AppType
import com.bratenex.core.BuildConfig
import com.bratenex.core.net.models.BaseResponse
import com.bratenex.core.utils.User

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OnlineBookingDetailsPresenter(

        var mView: OnlineBookingDetailsContract.View?

) : OnlineBookingDetailsContract.Presenter {
    /**
     * Set once at construction from User.getRandom(); its api_token goes with every request, and a
     * null user sends a null token.
     */
    var user: User? = null
    /**
     * Built once per presenter; all three requests go through it.
     */
    val apiService = ApiClient.getClient().create(ApiInterface::class.java)

    init {
        user = User.getRandom()
    }

    override fun saveProfile() {
        mView?.showLoadingDialog()

        val call = apiService?.saveprofile(user?.api_token, ProfileManager.tempProfileDataToSend)
        call?.enqueue(object : Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                mView?.hideLoadingDialog()
                // Any non-null body counts as saved; a null body, as on a non-2xx reply, leaves
                // the data unsent and shows the reply's status message.
                if (response.body() != null) {
                    //successful
                    ProfileManager.updateProfileDataToSend(true)
                } else {
                    mView?.showErrorDialog(response.message())
                }
            }

            // Any transport failure, whatever the Throwable, shows the same no-internet message.
            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                mView?.hideLoadingDialog()
                mView?.showErrorDialog(R.string.no_internet_connection)
            }
        })
    }

    override fun getProfileFromAPI() {
        mView?.showLoadingDialog()

        val call = apiService?.getProfile(user?.api_token)
        call?.enqueue(object : Callback<UserProfileModel> {
            override fun onResponse(call: Call<UserProfileModel>, response: Response<UserProfileModel>) {
                mView?.hideLoadingDialog()

                // A null body hides the dialog but shows no error and leaves the stored profile
                // and views unchanged. The model is stored first so initProfileDataToSend and
                // updateViews both see it.
                if (response.body() != null) {
                    //store the loaded profile
                    ProfileManager.userProfileModel = response.body()!!

                    //add to the profileData send
                    ProfileManager.initProfileDataToSend()

                    //reload views
                    mView?.updateViews()
                }
            }

            override fun onFailure(call: Call<UserProfileModel>, t: Throwable) {
                mView?.hideLoadingDialog()
                mView?.showErrorDialog(R.string.no_internet_connection)
            }
        })
    }

    override fun saveAcceptPayments(isChecked: Int) {
        mView?.showLoadingDialog()

        val call = apiService?.saveAcceptPayments(user?.api_token, isChecked)
        // Uses the common.models BaseResponse, which carries isError and message, not the core
        // type that saveProfile uses.
        call?.enqueue(object : Callback<com.bratenex.app.common.models.BaseResponse> {
            override fun onResponse(call: Call<com.bratenex.app.common.models.BaseResponse>,
                                    response: Response<com.bratenex.app.common.models.BaseResponse>) {
                mView?.hideLoadingDialog()

                // A body with isError false needs no action, isError true shows the server's
                // message, and a null body shows nothing.
                if (response.body() != null && !response.body()!!.isError) {
                    //successful

                } else if (response.body() != null && response.body()!!.isError) {
                    mView?.showErrorDialog(response.body()?.message)
                }
            }

            override fun onFailure(call: Call<com.bratenex.app.common.models.BaseResponse>, t: Throwable) {
                mView?.hideLoadingDialog()
                mView?.showErrorDialog(R.string.no_internet_connection)
            }
        })
    }

    override fun generatePortfolioUrl(type: Int) {
        // 0 opens the portfolio on the web and 1 shares it; any other value does nothing.
        when (type) {
            0 -> mView?.viewPortfolioOnWeb(getLinkWeb())
            1 -> mView?.sharePortfolio(getLinkWeb())
        }
    }

    override fun getLinkWeb(): String? {
        // Null until getProfileFromAPI stores a profile, and then both view actions receive null.
        val url = ProfileManager.userProfileModel?.portfolioUrl
        // Replaces every "stylist" for the built app type, so "portfolio/stylist/stylist-jo"
        // becomes "portfolio/barber/barber-jo" for RMB; any other type returns the URL unchanged.
        when (BuildConfig.AppType_2) {
            AppType.RMB -> return url?.replace("stylist", "barber")
            AppType.RML -> return url?.replace("stylist", "loctician")
            AppType.RMG -> return url?.replace("stylist", "groomer")
            else -> return url
        }
    }
}
