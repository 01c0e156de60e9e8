/*
 * Loads the stylist's profile from the API, caches it in ProfileManager, builds the profile menu
 * and then loads the country list. getProfile is the entry point: a non-null profile body triggers
 * createMenu, copies avatar and sync_calendar onto the local User and saves it, then chains
 * getCountriesFromApi. The loading dialog shown at the start stays open across both requests and
 * is closed by the countries callback on success or by whichever callback fails. Menu items arrive
 * through an Rx observable on the io scheduler and are delivered to the view on the main thread.
 */
package com.bratenex.app.stylist.profile.presenters

import com.bratenex.app.R
import com.bratenex.app.common.api.ApiClient
import com.bratenex.app.common.api.ApiInterface
import com.bratenex.app.stylist.profile.contracts.ProfileMenuContract
import com.bratenex.app.stylist.profile.managers.ProfileManager
import com.bratenex.app.stylist.profile.models.CountriesModel
import com.bratenex.app.stylist.profile.models.ProfileMenuItem
import com.bratenex.app.stylist.profile.models.UserProfileModel
import com.bratenex.app.stylist.profile.observable.ProfileMenuObservables
import com.bratenex.core.utils.User
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Profile menu presenter.
 */
class ProfileMenuPresenter(var mView: ProfileMenuContract.View?) : ProfileMenuContract.Presenter {

    private val profileMenuObservables = ProfileMenuObservables()
    /**
     * Holds the menu subscription so it can be cleared when the menu is rebuilt.
     */
    private var subscriptions: CompositeDisposable = CompositeDisposable()
    /**
     * Read once at construction; its api_token authenticates the profile request.
     */
    private var user: User? = User.getRandom()

    val apiService = ApiClient.getClient().create(ApiInterface::class.java)

    private fun createMenu() {
        val menuCreatedObservable = profileMenuObservables.getProfileMenuItems()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        // Disposes any earlier menu subscription first, so calling getProfile again does not leave
        // two subscriptions pushing items to the view.
        subscriptions.clear()
        val menuCreatedSubscription = menuCreatedObservable.subscribe( { menuItems -> run {
                updateMenuAdapter(menuItems)
            }
            },
            { error -> run {
                handleError(error)
            }
        })
        subscriptions.add(menuCreatedSubscription)
    }

    override fun getProfile() {
        mView?.showLoadingDialog()
        apiService.getProfile(user?.api_token).enqueue(object : Callback<UserProfileModel> {
            override fun onResponse(call: Call<UserProfileModel>, response: Response<UserProfileModel>) {
                // Retrofit gives a null body for non-success responses, and these are reported the
                // same way as a network failure.
                if (response.body() != null) {
                    ProfileManager.userProfileModel = response.body()
                    createMenu()
                    user?.avatar = ProfileManager.userProfileModel?.profile?.avatar
                    user?.sync_calendar = ProfileManager.userProfileModel?.settings?.sync_calendar
                    user?.save()
                    // Started only after the profile is cached, so ProfileManager holds both the
                    // profile and the countries by the time initProfileDataToSend runs.
                    getCountriesFromApi()
                } else {
                    mView?.dismissLoadingDialog()
                    mView?.showErrorDialog(R.string.no_internet_connection)
                }
            }
            override fun onFailure(call: Call<UserProfileModel>, t: Throwable) {
                mView?.dismissLoadingDialog()
                mView?.showErrorDialog(R.string.no_internet_connection)
            }
        })
    }

    private fun getCountriesFromApi(){

        apiService.getCountries().enqueue(object : Callback<CountriesModel> {
            override fun onResponse(call: Call<CountriesModel>, response: Response<CountriesModel>) {
                mView?.dismissLoadingDialog()
                // The body is stored as returned, including null when the response was not
                // successful.
                ProfileManager.countriesModel = response.body()
                ProfileManager.initProfileDataToSend()
            }
            override fun onFailure(call: Call<CountriesModel>, t: Throwable) {
                mView?.dismissLoadingDialog()
                mView?.showErrorDialog(R.string.no_internet_connection)
            }
        })
    }

    internal fun updateMenuAdapter(menuItems: List<ProfileMenuItem>) {
        mView?.onMenuCreated(menuItems)
    }

    internal fun handleError(error: Throwable) {
    }
}
