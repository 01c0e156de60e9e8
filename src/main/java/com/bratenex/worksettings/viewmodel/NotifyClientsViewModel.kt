/*
 * Loads, saves and tests the client notification settings for a settings screen, and publishes the
 * results through LiveData values and two plain lists. Each public method launches a coroutine in
 * viewModelScope. Most of them read the cached user and pass its api_token to repository calls,
 * and most also switch loading on and off around the work. fetchNotificationSettings fills
 * countries before timezones, because the user's country code is looked up in that list and picks
 * which timezones are fetched. saveNotificationSettings posts the changes and then reruns that
 * fetch. Completion callbacks fire only on success paths, so callers must not expect them to fire
 * every time.
 */
package com.bratenex.worksettings.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratenex.core.App
import com.bratenex.core.AppType
import com.bratenex.core.BuildConfig
import com.bratenex.core.datalayer.ServicesRepo
import com.bratenex.core.datalayer.UserRepo
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.managers.StringManager
import com.bratenex.core.net.models.ClientNotificationSettings
import com.bratenex.core.net.models.CountryModel
import com.bratenex.core.net.models.GetClientNotificationsResponse
import com.bratenex.core.net.models.GetMarketingCampaignSettingsResponse
import com.bratenex.core.net.models.RemoteTimeZone
import com.bratenex.worksettings.depinjection.DaggerWorkSettingsComponent
import javax.inject.Inject
import kotlinx.coroutines.launch

class NotifyClientsViewModel: ViewModel() {
    /**
     * Both repositories are lateinit and are filled by the injection in init, so every method
     * depends on that block having run first.
     */
    @Inject lateinit var servicesRepo: ServicesRepo
    @Inject lateinit var userRepo: UserRepo
    val clientNotificationsSettings: MutableLiveData<GetClientNotificationsResponse> = MutableLiveData()
    val notificationSettingsDefaults: MutableLiveData<ClientNotificationSettings> = MutableLiveData()
    val smsSettings: MutableLiveData<GetMarketingCampaignSettingsResponse.CampaignSettings> = MutableLiveData()
    val loading: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * The same list instance is cleared and refilled on each fetch, so anyone holding it sees it
     * empty while fetchCountries suspends.
     */
    val countries: ArrayList<CountryModel> = ArrayList()
    val timezones: ArrayList<RemoteTimeZone> = ArrayList()

    /**
     * Reading either repository before inject(this) completes would throw
     * UninitializedPropertyAccessException.
     */
    init {
        DaggerWorkSettingsComponent.builder()
            .coreComponent(CoreInjectHelper.provideCoreComponent(App.instance))
            .build()
            .inject(this)
    }

    fun fetchNotificationSettings(completion: () -> Unit = {}) {
        viewModelScope.launch {
            loading.value = true
            countries.clear()
            countries.addAll(userRepo.fetchCountries())

            // The country code stays "US" when there is no cached user, no profile, or no matching
            // country.
            var countryCode: String = "US"
            
            val cachedUser = userRepo.getUser()
            if (cachedUser != null) {
                val userProfileResp = userRepo.getUserProfile(cachedUser.api_token)
                if (userProfileResp != null) {
                    
                    // For example, a profile country_id of 5 that matches a CountryModel with id 5
                    // and code "CA" gives "CA", and a country_id with no match falls back to "US".
                    countryCode = countries.firstOrNull { it.id ==  userProfileResp.profile?.country_id}?.code ?: "US"
                }
            }
            timezones.clear()
            timezones.addAll(userRepo.fetchTimezones(countryCode))

            // The settings arrive through a callback rather than a return value; a null response
            // leaves both LiveData values as they were.
            userRepo.getClientNotificationSettings { resp ->
                if (resp != null) {
                    clientNotificationsSettings.value = resp
                    notificationSettingsDefaults.value = resp.notification_settings_defaults
                }
            }

            // The user is read again here; if it is null, loading is cleared and completion is
            // never called.
            val cachedUser2 = userRepo.getUser()
            if (cachedUser2 == null) {
                loading.value = false
                return@launch
            }

            val resp = servicesRepo.getMarketingCampaignSettings(cachedUser2.api_token)
            // Completion runs only when marketing settings come back, while loading is cleared on
            // both paths.
            if (resp != null) {
                smsSettings.value = resp.settings
                completion()
            }

            loading.value = false
        }
    }
    
    fun fetchNotificationsMaxHours(completion: (Int) -> Unit) {
        viewModelScope.launch {
            // With no cached user, the coroutine ends without invoking completion, so the caller
            // gets no value at all.
            val user = userRepo.getUser() ?: return@launch

            val variables = servicesRepo.getVariousVariables(user.api_token)
            // A missing response, variables block or field all give 0 hours.
            val maxHours = variables?.variables?.notifications_max_hours ?: 0
            completion.invoke(maxHours)
        }
    }

    fun fetchTranslation(completion: () -> Unit = {}) {
        viewModelScope.launch {
            loading.value = true
            
            val cachedUser = userRepo.getUser() ?: run {
                loading.value = false
                return@launch
            }
            // A non-null result replaces the strings held by StringManager before completion runs;
            // a null result only clears loading.
            val resp = userRepo.getTranslation(cachedUser.api_token, "all")
            if (resp != null) {
                StringManager.setStrings(resp)
                loading.value = false
                completion()
            } else {
                loading.value = false
            }
        }
    }

    fun saveNotificationSettings(post: HashMap<String, String>, completion: () -> Unit) {
        viewModelScope.launch {
            // Completion is passed into the refetch, so it fires only after the refreshed
            // marketing settings load.
            userRepo.saveClientNotificationSettings(post)

            fetchNotificationSettings(completion)
        }
    }
    
    fun sendTest(text: String, completion: () -> Unit) {
        viewModelScope.launch {
            loading.value = true
            
            val cachedUser = userRepo.getUser()
            if (cachedUser == null) {
                loading.value = false
                return@launch
            }
            
            // The text starts as the raw template, and it is sent only if the profile loads.
            var post = text

            val userProfile = userRepo.getUserProfile(cachedUser.api_token)
            if (userProfile != null) {
                
                // Fill the template placeholders with sample values for the test message
                post = post.replace("%CLIENT_FNAME%","John")
                    .replace("%CLIENT_LNAME%", "Smith")
                    .replace("%MY_NAME%", "${cachedUser.first_name} ${cachedUser.last_name}")
                    .replace("%SALON%", "${userProfile.profile?.salon ?: ""}")
                    .replace("%APP_DATE_TIME%", "Monday, June 1st at 2:30 PM")
                    .replace("%RESCHEDULE_DATE_TIME%", "Friday, March 3rd at 10:30 AM")


                
                // The link and app-name values depend on BuildConfig.AppType, and any other type
                // takes the else branch. For example, "Hi %CLIENT_FNAME%, try %THIS_APP%" under
                // RML becomes "Hi John, try Beta App".
                when (BuildConfig.AppType) {
                    AppType.RMB -> {
                        post = post.replace("%APPCONFIRM_URL%", "https://www.alpha-app.example/confirm/OA%3D%3D")
                            .replace("%APPDETAILS_URL%", "https://www.alpha-app.example/a/OA%3D%3D")
                            .replace("%THIS_APP%", "Alpha App")
                            .replace("%THIS_APP_LINK%", "https://alpha-app.example/openapp")
                    }
                    AppType.RML -> {
                        post = post.replace("%APPCONFIRM_URL%", "https://www.beta-app.example/confirm/OA%3D%3D")
                            .replace("%APPDETAILS_URL%", "https://www.beta-app.example/a/OA%3D%3D")
                            .replace("%THIS_APP%", "Beta App")
                            .replace("%THIS_APP_LINK%", "https://beta-app.example/openapp")
                    }
                    AppType.RMG -> {
                        post = post.replace("%APPCONFIRM_URL%", "https://www.gamma-app.example/confirm/OA%3D%3D")
                            .replace("%APPDETAILS_URL%", "https://www.gamma-app.example/a/OA%3D%3D")
                            .replace("%THIS_APP%", "Gamma App")
                            .replace("%THIS_APP_LINK%", "https://gamma-app.example/openapp")
                    }
                    else -> {
                        post = post.replace("%APPCONFIRM_URL%", "https://www.delta-app.example/confirm/OA%3D%3D")
                            .replace("%APPDETAILS_URL%", "https://www.delta-app.example/a/OA%3D%3D")
                            .replace("%THIS_APP%", "Delta App")
                            .replace("%THIS_APP_LINK%", "https://delta-app.example/openapp")
                    }
                }

                // When the profile is null, nothing is sent and completion is skipped, but loading
                // is still cleared below.
                userRepo.sendTest(cachedUser, post)

                completion()
            }
            
            loading.value = false
        }
    }
}
