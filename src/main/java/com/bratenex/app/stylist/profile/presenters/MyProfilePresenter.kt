/*
 * Drives a stylist's profile screen: it makes asynchronous Retrofit calls for the profile, the
 * country list, the avatar, portfolio images, password and profile edits, and reports each outcome
 * to a MyProfileView. A full profile load stores the model and portfolio URL and copies avatar and
 * sync_calendar into the locally saved user. It then fetches countries, whose callback fills the
 * spinner, renders the profile and selects the user's country, so countries load only after a
 * profile load with fromUpload false. Uploads and edits chain into profile or portfolio reloads.
 * After onDestroy nulls the view, late callbacks skip every view call through the safe calls.
 */
package com.bratenex.app.stylist.profile.presenters

import com.kbeanie.multipicker.api.ImagePicker
import com.bratenex.app.R
import com.bratenex.app.common.api.ApiClient
import com.bratenex.app.common.api.ApiInterface
import com.bratenex.app.stylist.profile.models.CountriesModel
import com.bratenex.app.stylist.profile.models.PortfolioImagesModel
import com.bratenex.app.stylist.profile.models.UserProfileModel
import com.bratenex.core.net.models.BaseResponse
import com.bratenex.core.utils.User
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyProfilePresenter(var view: MyProfileView?) {
    /**
     * Obtained from User.getRandom(); its api_token goes with every request except getCountries,
     * and avatar and sync_calendar changes are persisted through save().
     */
    private var user: User? = User.getRandom()

    val apiService: ApiInterface =
        ApiClient.getClient().create(ApiInterface::class.java)
    var userProfileModel: UserProfileModel? = null
    var countryModel: ArrayList<CountriesModel.CountryModel>? = null
    var imagePicker: ImagePicker? = null
    var mProfileUrl: String? = null

    fun initPresenter() {
        view?.initActions()
    }

    /**
     * With fromUpload true, no dialog is shown and only the avatar is refreshed, leaving
     * userProfileModel and the countries untouched; with false, the full load and country fetch
     * run.
     */
    fun getProfileFromAPI(fromUpload: Boolean) {
        if (!fromUpload) {
            view?.showLoadingDialog()
        }
        apiService.getProfile(user?.api_token).enqueue(object : Callback<UserProfileModel> {
            override fun onResponse(
                call: Call<UserProfileModel>,
                response: Response<UserProfileModel>
            ) {
                view?.dismissLoadingDialog()
                // A null body, which Retrofit gives for a non-2xx response, is reported with the
                // no-connection message.
                if (response.body() != null) {
                    if (!fromUpload) {
                        userProfileModel = response.body()
                        mProfileUrl = userProfileModel?.portfolioUrl
                        user?.avatar = userProfileModel?.profile?.avatar
                        user?.sync_calendar = userProfileModel?.settings?.sync_calendar
                        user?.save()
                        // Countries are fetched only after userProfileModel is set, because
                        // generateCountryList compares country ids against it.
                        getCountriesFromApi()
                    } else {
                        user?.avatar = response.body()?.profile?.avatar
                        user?.save()
                    }

                    // An empty or missing avatar leaves the current picture in place.
                    if (response.body()?.profile?.avatar != null && response.body()?.profile?.avatar!!.isNotEmpty())
                        view?.updateProfilePicture(response.body()?.profile?.avatar)

                    view?.getProfileFromApiInMain()
                } else {
                    view?.showErrorDialog(R.string.no_internet_connection)
                }
            }

            override fun onFailure(call: Call<UserProfileModel>, t: Throwable) {
                view?.dismissLoadingDialog()
                view?.showErrorDialog(R.string.no_internet_connection)
            }

        })

    }

    private fun getCountriesFromApi() {
        apiService.getCountries().enqueue(object : Callback<CountriesModel> {
            override fun onResponse(
                call: Call<CountriesModel>,
                response: Response<CountriesModel>
            ) {
                view?.dismissLoadingDialog()
                // A null body leaves countryModel null, so generateCountryList sends an empty list
                // and selects nothing.
                countryModel = response.body()?.countryModel
                generateCountryList()
            }

            override fun onFailure(call: Call<CountriesModel>, t: Throwable) {
                view?.dismissLoadingDialog()
                view?.showErrorDialog(R.string.no_internet_connection)
            }

        })
    }

    /**
     * Names are added in server order, so spinner index i is countryModel index i; getCountryId
     * relies on this match.
     */
    private fun generateCountryList() {
        val countries = ArrayList<String>()
        if (countryModel != null) {
            for (model in countryModel!!) {
                countries.add(model.name)
            }
        }
        view?.updateCountrySpinner(countries)
        // Runs after the spinner is filled and before the matching country is selected.
        view?.updateViews(userProfileModel)
        if (countryModel != null) {
            // selectCountrySpinner is called once for each entry whose id equals the profile's
            // country_id.
            for (i in 0 until countryModel!!.size) {
                if (countryModel?.get(i)?.id == userProfileModel?.profile?.country_id) {
                    view?.selectCountrySpinner(i)
                }
            }
        }
    }

    /**
     * A null file gives a null part, and the request is still sent with it; the part is named
     * "image".
     */
    fun uploadProfilePicture(resizedfile: File?) {
        val requestFile =
            resizedfile?.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val body =
            requestFile?.let {
                MultipartBody.Part.createFormData(
                    "image",
                    resizedfile?.name,
                    it
                )
            }
        apiService.saveProfileImage(
            user?.api_token,
            body
        ).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                // The response is not inspected, so any server reply triggers an avatar-only
                // reload.
                getProfileFromAPI(true)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.dismissLoadingDialog()
                view?.showErrorDialog(R.string.no_internet_connection)
            }
        })
    }

    fun getPortfolioImages() {
        view?.showLoadingDialog()
        apiService.getPortfolioImages(user?.api_token).enqueue(object : Callback<PortfolioImagesModel> {
            override fun onResponse(
                call: Call<PortfolioImagesModel>,
                response: Response<PortfolioImagesModel>
            ) {
                view?.dismissLoadingDialog()
                // The server's isError flag counts as a failure even when a body arrived.
                if (response.body() != null && !response.body()!!.isError) {
                    view?.onPortfolioImagesReceived(response.body())
                } else {
                    view?.showErrorDialog(R.string.no_internet_connection)
                }
            }

            override fun onFailure(call: Call<PortfolioImagesModel>, t: Throwable) {
                view?.dismissLoadingDialog()
                view?.showErrorDialog(R.string.no_internet_connection)
            }

        })
    }

    /**
     * Any response only dismisses the dialog; an error status shows nothing to the user.
     */
    fun updatePassword(password: String?) {
        apiService.setpasswordprofile(user?.api_token, password).enqueue(object :
            Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                view?.dismissLoadingDialog()
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.dismissLoadingDialog()
                view?.showErrorDialog(R.string.no_internet_connection)
            }

        })
    }

    /**
     * Updates only the local user; no request is made.
     */
    fun updateSyncCalendar(synCalendar: Int) {
        user?.sync_calendar = synCalendar
        user?.save()
    }

    /**
     * The index comes from the spinner built in generateCountryList. An index past the list
     * throws, and a null countryModel returns the text "null" because null.toString() gives
     * "null".
     */
    fun getCountryId(index: Int): String {
        return countryModel?.get(index)?.id.toString()
    }

    /**
     * Nulling view turns the pending callbacks' view calls into no-ops.
     */
    fun onDestroy() {
        view?.dismissLoadingDialog()
        view = null
    }

    /**
     * On any response, three things start at once: the view's own reload, a full profile reload,
     * and a password update when the "password" entry is non-empty. Whichever finishes first
     * dismisses the shared loading dialog.
     */
    fun saveUser(data: HashMap<String, String>) {
        view?.showLoadingDialog()
        apiService.saveprofile(user?.api_token, data).enqueue(object :
            Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                view?.getProfileFromApiInMain()
                getProfileFromAPI(false)
                if (!data["password"].isNullOrEmpty()) {
                    updatePassword(data["password"])
                } else {
                    view?.dismissLoadingDialog()
                }
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                view?.dismissLoadingDialog()
                view?.showErrorDialog(R.string.no_internet_connection)
            }

        })
    }

    /**
     * Type 0 opens the portfolio on the web and 1 shares it; other values do nothing. mProfileUrl
     * is null until a full profile load has succeeded.
     */
    fun generatePortfolioUrl(type: Int) {
        when (type) {
            0 -> view?.viewPortfolioOnWeb(mProfileUrl)
            1 -> view?.sharePortfolio(mProfileUrl)
        }
    }

    /**
     * imagePosition picks the portfolio slot; a non-null body triggers getPortfolioImages, which
     * shows the dialog again while the list reloads.
     */
    fun savePortfolioPicture(image: File, imagePosition: Int) {
        view?.showLoadingDialog()
        val requestFile =
            image.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val body =
            MultipartBody.Part.createFormData(
                "image",
                image.name,
                requestFile
            )
        apiService.savePortfolioImage(user?.api_token, imagePosition, body).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
                view?.dismissLoadingDialog()
                if (response?.body() != null) {
                    getPortfolioImages()
                } else {
                    view?.showErrorDialog(R.string.no_internet_connection)
                }
            }

            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                view?.dismissLoadingDialog()
                view?.showErrorDialog(R.string.no_internet_connection)
            }

        })
    }

    /**
     * Same flow as savePortfolioPicture: a non-null body reloads the portfolio list, and a null
     * body shows the no-connection message.
     */
    fun deletePortfolioPicture(imagePosition: Int) {
        view?.showLoadingDialog()
        apiService.deletePortfolioImage(user?.api_token, imagePosition).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
                view?.dismissLoadingDialog()
                if (response?.body() != null) {
                    getPortfolioImages()
                } else {
                    view?.showErrorDialog(R.string.no_internet_connection)
                }
            }

            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                view?.dismissLoadingDialog()
                view?.showErrorDialog(R.string.no_internet_connection)
            }

        })
    }

    companion object {
        const val VIEW_PROFILE_BASE_URL = "https://www.salon-booking.example/stylist-profile/"
    }
}
