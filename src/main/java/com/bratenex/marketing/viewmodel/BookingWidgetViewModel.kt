/*
 * Backs a booking-widget screen by loading the stored user's profile link and book-now settings
 * through the injected userRepo and publishing the results as LiveData. The constructor injects
 * userRepo, and both methods need it. getProfileLink posts the user's email and a portfolio URL
 * rewritten for the app flavour. getBookNowSettings installs fetched translations in
 * StringManager, then posts the widget script chosen by widgetType. Last, it clears loading and
 * signals that translations are ready.
 */
package com.bratenex.marketing.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratenex.core.App
import com.bratenex.core.AppType
import com.bratenex.core.BuildConfig
import com.bratenex.core.datalayer.UserRepo
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.managers.StringManager
import com.bratenex.marketing.depinjection.DaggerMarketingComponent
import javax.inject.Inject
import kotlinx.coroutines.launch

class BookingWidgetViewModel : ViewModel() {
    @Inject
    lateinit var userRepo: UserRepo

    private val _loading = MutableLiveData<Boolean>()
    private val _profileLink = MutableLiveData<String>()

    val translationLoaded = MutableLiveData<Boolean>()
    val scriptCode = MutableLiveData<String>()
    val email = MutableLiveData<String>()

    /**
     * Injection runs in the constructor, so userRepo is set before either method can run; reading
     * the lateinit field earlier would throw.
     */
    init {
        val marketingComponent = DaggerMarketingComponent
            .builder()
            .coreComponent(CoreInjectHelper.provideCoreComponent(App.getInstance()))
            .build()
        marketingComponent.inject(this)
    }

    val loading: LiveData<Boolean> = _loading

     /**
      * Returns the same LiveData at once and fills it later, so each call starts another fetch
      * that posts into the one shared holder.
      */
     fun getProfileLink(): LiveData<String> {
        viewModelScope.launch {
            // With no stored user nothing is posted, and observers keep whatever email and link
            // they last saw.
            val user = userRepo.getUser() ?: return@launch
            email.postValue(user.email)
            val response = userRepo.getUserProfile(
                user.api_token
            )
            // A null profile response or a null portfolio_url leaves the link unposted.
            response?.portfolio_url?.let {
                // Adapt the link to the flavour of the app
                val link = when(BuildConfig.AppType) {
                    // String.replace swaps every case-sensitive match, so ".../stylist/abc"
                    // becomes ".../barber/abc".
                    AppType.RMB -> it.replace("stylist", "barber")
                    AppType.RML -> it.replace("stylist", "loctician")
                    AppType.RMG -> it.replace("stylist", "groomer")
                    else -> it
                }
                _profileLink.postValue(link)
            }
        }
        return _profileLink
    }


    /**
     * Only 1 and 2 pick a widget; the default 0, or any other value, posts an empty script.
     */
    fun getBookNowSettings(widgetType: Int = 0) {
        _loading.postValue(true)
        viewModelScope.launch {
            // With no stored user the coroutine clears loading and returns here, so
            // translationLoaded is never posted.
            val user = userRepo.getUser() ?: run { _loading.postValue(false); return@launch }
            val bookNowResponse = userRepo.fetchBookNowSettings(user.api_token)
            bookNowResponse?.let { res->
                val str = res.translations
                str?.let {
                    // Strings are installed before translationLoaded is posted, so observers
                    // reacting to that flag read the new translations.
                    StringManager.setStrings(it)
                }
            }
            // 1: book now widget, 2: profile widget
            if (widgetType == 1) {
                // If the response, widget or content is null, scriptCode keeps its previous value,
                // but loading and translationLoaded are still posted below.
                bookNowResponse?.bookNowWidget?.let { widget ->
                    widget.widget_content?.let {
                        scriptCode.postValue(it)
                    }
                }
            } else if (widgetType == 2) {
                bookNowResponse?.bookNowWidgetProfileSetting?.let {profileWidget ->
                    profileWidget.widget_content?.let {
                        scriptCode.postValue(it)
                    }
                }
            } else scriptCode.postValue("")
            _loading.postValue(false)
            translationLoaded.postValue(true)
        }
    }
}
