/*
 * Holds the state for a services screen: injected repositories supply the user's settings, the
 * currency and a count of services and categories, and each result is posted to LiveData that the
 * screen observes. The constructor injects the repositories first and then starts three loads.
 * Requests run in viewModelScope and share one loading value, which is set to true before a
 * request and to false, with an optional message, when it ends. A currency change is sent with the
 * user's token first, and only a successful response updates the stored code and the observed
 * currency.
 */
package com.bratenex.service.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bratenex.core.App
import com.bratenex.core.getString
import com.bratenex.core.toInt
import com.bratenex.core.datalayer.ServicesRepo
import com.bratenex.core.datalayer.UserRepo
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.models.Loading
import com.bratenex.core.room.models.Settings
import com.bratenex.service.R
import com.bratenex.service.depinjection.DaggerMyServicesComponent

import java.util.Currency

import javax.inject.Inject

import kotlinx.coroutines.async

class MyServicesViewModel : ViewModel() {
    @Inject
    lateinit var servicesRepo: ServicesRepo

    @Inject
    lateinit var userRepo: UserRepo
    private val _settings = MutableLiveData<Settings>()
    private val _currency = MutableLiveData<Currency>()
    private val _loading = MutableLiveData<Loading>()
    /**
     * The first value is the number of services across all categories, and the second is the
     * category count minus one.
     */
    private val _counter = MutableLiveData<Pair<Int, Int>>()

    init {
        // Injection must come before the three loads below, because they read the lateinit
        // repositories and would throw if those were still unset.
        DaggerMyServicesComponent
            .builder()
            .coreComponent(
                CoreInjectHelper.provideCoreComponent(
                    App.getInstance()
                )
            ).build()
            .inject(this)
        getUserSettings()
        loadCurrency()
        getService()
    }


    val currency: LiveData<Currency> get() = _currency
    val counter: LiveData<Pair<Int, Int>> get() = _counter
    val loading: LiveData<Loading> get() = _loading
    val settings: LiveData<Settings> get() = _settings
    fun getService() {
        _loading.postValue(Loading(true))

        viewModelScope.async {
            // If there is no user, the request is skipped and loading is cleared without a
            // message.
            val user = userRepo.getUser() ?: return@async _loading.postValue(Loading(false))
            val serviceResponse = servicesRepo.getCategoryWithServices(user.api_token)

            serviceResponse?.run {
                if (error) {
                    _loading.postValue(Loading(false, message))
                } else {
                    val size = category_services.flatMap { it.services }.size
                    // For example, three categories holding 2, 4 and 1 services post the pair (7,
                    // 2).
                    val categories = category_services.size - 1
                    _counter.postValue(size to categories)
                    _loading.postValue(Loading(false))
                }

            } ?: kotlin.run {
                // A null response is reported as a lost connection.
                _loading.postValue(Loading(false, getString(R.string.no_internet_connection)))
            }

        }.start()
    }

    private fun getUserSettings() {
        viewModelScope.async {
            val settings = userRepo.getSettings()
            settings?.run {
                _settings.postValue(settings)
            }
        }.start()
    }

    private fun loadCurrency() {
        // Runs directly on the constructor's thread, not in a coroutine like the other loads.
        val db = servicesRepo.getCurrency()
        _currency.postValue(db)
    }

    fun saveCurrencyToApi(code: String) {
        _loading.postValue(Loading(true))
        viewModelScope.async {
            val user = userRepo.getUser() ?: return@async _loading.postValue(Loading(false))
            user.run {
                // The save runs in a second coroutine started from inside the one that looked up
                // the user.
                viewModelScope.async {
                    val response = servicesRepo.saveCurrency(api_token, code)
                    response?.run {
                        if (!error) {
                            servicesRepo.setCurrency(code)
                            // Currency.getInstance expects an ISO 4217 code such as "EUR".
                            _currency.postValue(Currency.getInstance(code))
                            _loading.postValue(Loading(false))
                        } else {
                            // Uses the server's message when it has one, and falls back to the
                            // no-connection text otherwise.
                            _loading.postValue(Loading(false, message ?: getString(R.string.no_internet_connection)))
                        }
                    } ?: kotlin.run {
                        _loading.postValue(Loading(false, getString(R.string.no_internet_connection)))
                    }
                }.start()
            }
        }.start()
    }

    fun updateDisplayPrices(isChecked: Boolean) {
        _loading.postValue(Loading(true))
        viewModelScope.async {
            val user = userRepo.getUser() ?: return@async _loading.postValue(Loading(false))
            val response = servicesRepo.saveDisplayPrices(user.api_token, isChecked.toInt())
            response?.run {
                // Unlike saveCurrencyToApi, a server error here always shows the no-connection
                // text, and any server message is dropped.
                if (!error)
                    _loading.postValue(Loading(false))
                else
                    _loading.postValue(Loading(false, getString(R.string.no_internet_connection)))
            } ?: kotlin.run {
                _loading.postValue(Loading(false, getString(R.string.no_internet_connection)))
            }
        }.start()
    }
}
