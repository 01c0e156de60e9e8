/*
 * Drives the time-zone profile screen: it saves the edited profile, reloads it, loads the country
 * list, then loads the time zones for the chosen country, and pushes each result to the view. The
 * calls chain through Retrofit callbacks in a fixed order: saveProfile, getProfileFromAPI,
 * getCountriesFromApi, generateCountryList, then fetchTimeZones. The first two steps continue only
 * when the response body is non-null. Profile and country data are shared through ProfileManager,
 * while the loaded zones stay in the private timezones list that the position lookups read.
 */
package com.bratenex.app.stylist.profile.presenters

import com.bratenex.app.R
import com.bratenex.app.common.api.ApiClient
import com.bratenex.app.common.api.ApiInterface
import com.bratenex.app.stylist.profile.contracts.TimeZoneContract
import com.bratenex.app.stylist.profile.managers.ProfileManager
import com.bratenex.app.stylist.profile.models.CountriesModel
import com.bratenex.app.stylist.profile.models.UserProfileModel
import com.bratenex.core.net.models.BaseResponse
import com.bratenex.core.net.models.RemoteTimeZone
import com.bratenex.core.net.models.TimeZones
import com.bratenex.core.utils.User
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TimeZonePresenter(var mView: TimeZoneContract.View?) : TimeZoneContract.Presenter {
    /**
     * Set once from User.getRandom() in init; its api_token goes with the save, profile and
     * time-zone requests, and it is passed as null when user is null.
     */
    private var user: User? = null
    val apiService: ApiInterface = ApiClient.client.create(ApiInterface::class.java)
    /**
     * Holds the zones from the last time-zone response in server order, and the spinner rows,
     * getTimeZonesAtPosition and getPositionOfTimezone all index into it.
     */
    private val timezones: ArrayList<RemoteTimeZone> = ArrayList()

    init {
        user = User.getRandom()
    }

    /**
     * Reads straight from the list, so a position outside the loaded zones, including any position
     * before the first fetch completes, throws IndexOutOfBoundsException.
     */
    override fun getTimeZonesAtPosition(position: Int): RemoteTimeZone {
        return timezones[position]
    }

    private fun getCountriesFromApi() {
        apiService.getCountries().enqueue(object : Callback<CountriesModel?> {
            override fun onResponse(
                call: Call<CountriesModel?>,
                response: Response<CountriesModel?>
            ) {
                // The loading dialog closes here rather than at the end of the chain, so the
                // time-zone fetch that follows runs without it.
                mView?.dismissLoadingDialog()

                // A null body sets the country list to null, and if ProfileManager.countriesModel
                // itself is null, the safe call skips the assignment.
                ProfileManager.countriesModel?.countryModel = response.body()?.countryModel

                generateCountryList()
            }

            override fun onFailure(
                call: Call<CountriesModel?>,
                t: Throwable
            ) {
                mView?.dismissLoadingDialog()
                mView?.showErrorDialog(R.string.no_internet_connection)
            }
        })
    }

    override fun saveProfile() {
        mView?.showLoadingDialog()
        // Sends the map staged in ProfileManager.tempProfileDataToSend; on success the loading
        // dialog stays up through the profile reload.
        apiService.saveprofile(user?.api_token, ProfileManager.tempProfileDataToSend)
            .enqueue(object : Callback<BaseResponse?> {
                override fun onResponse(
                    call: Call<BaseResponse?>,
                    response: Response<BaseResponse?>
                ) {
                    // A null body, as Retrofit gives for a non-2xx response, ends the chain here
                    // with the dialog dismissed and no error shown.
                    if (response.body() != null) {
                        ProfileManager.updateProfileDataToSend(true)
                        getProfileFromAPI()
                    } else
                        mView?.dismissLoadingDialog()
                }

                override fun onFailure(
                    call: Call<BaseResponse?>,
                    t: Throwable
                ) {
                    mView?.dismissLoadingDialog()
                    mView?.showErrorDialog(R.string.no_internet_connection)
                }
            })
    }

    override fun generateCountryList() {
        val countryNameList: ArrayList<String> =
                ArrayList()
        ProfileManager.countriesModel?.countryModel?.map { it.name }
            ?.toCollection(countryNameList)
        mView?.updateCountrySpinner(countryNameList)

        // Falls back to US when no country matches the profile's country_id or the matching entry
        // has no code.
        var countryCode = "US"
        // Selected Country
        for (i in ProfileManager.countriesModel?.countryModel?.indices ?: IntRange.EMPTY) {
            if (ProfileManager.countriesModel?.countryModel?.get(i)?.id == ProfileManager.userProfileModel?.profile?.country_id) {
                countryCode = ProfileManager.countriesModel?.countryModel?.get(i)?.code ?: "US"
                mView?.selectCountrySpinner(i)
            }
        }
        fetchTimeZones(countryCode)
    }

    override fun fetchTimeZones(countryCode: String) {

        apiService.getTimeZones(user?.api_token, countryCode)
            .enqueue(object : Callback<TimeZones?> {
                override fun onResponse(
                    call: Call<TimeZones?>,
                    response: Response<TimeZones?>
                ) {
                    // Clearing first stops repeated fetches from appending to the previous
                    // country's zones; a null body leaves the list empty.
                    timezones.clear()
                    response.body()?.timezones_array?.let { timezones.addAll(it) }
                    // Spinner rows show each zone's name while getPositionOfTimezone matches on
                    // value, and both follow the same list order.
                    mView?.updateTimeZonesSpinner(timezones.map { it.name })
                    mView?.updateViews()
                }

                override fun onFailure(
                    call: Call<TimeZones?>,
                    t: Throwable
                ) {
                    // On failure the list and spinner are emptied, so no zones from an earlier
                    // country stay selectable.
                    timezones.clear()
                    mView?.updateTimeZonesSpinner(timezones.map { it.name })
                    mView?.showErrorDialog(R.string.no_internet_connection)
                }
            })
    }

    /**
     * Returns the index of the first zone whose value equals the argument, or -1 when none does or
     * no zones are loaded; for example, a match at position 3 returns 3.
     */
    override fun getPositionOfTimezone(timezone: String): Int {
        var index = -1
        for ((position, zone) in timezones.withIndex()) {
            if (timezone == zone.value) {
                index = position
                break
            }
        }
        return index
    }

    fun getProfileFromAPI() {
        apiService.getProfile(user?.api_token).enqueue(object : Callback<UserProfileModel?>{
            override fun onResponse(
                call: Call<UserProfileModel?>,
                response: Response<UserProfileModel?>
            ) {
                if (response.body() != null) {
                    // The profile is stored before the view is told and before the countries load,
                    // so getProfileFromApiInMain and the selection in generateCountryList both
                    // read the new country_id.
                    ProfileManager.userProfileModel = response.body()

                    mView?.getProfileFromApiInMain()
                    getCountriesFromApi()
                } else
                    mView?.dismissLoadingDialog()

            }

            override fun onFailure(call: Call<UserProfileModel?>, t: Throwable) {
                mView?.dismissLoadingDialog()
                mView?.showErrorDialog(R.string.no_internet_connection)
            }
        })
    }
}
