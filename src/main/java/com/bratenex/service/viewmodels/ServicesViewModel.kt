/*
 * Holds the service catalogue screen's state. It loads categories with their services for the
 * current user, turns them into searchable sections, and runs save, delete and reorder requests,
 * reloading the list after each one succeeds. The init block injects both repositories before
 * anything reads them and then seeds the currency. The last successful response is kept in memory
 * so that searches filter it without a new request. Every section receives the same currency and
 * rearrange LiveData objects, so sections built earlier share later changes to them.
 */
package com.bratenex.service.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bratenex.core.App
import com.bratenex.core.getString
import com.bratenex.core.datalayer.ServicesRepo
import com.bratenex.core.datalayer.UserRepo
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.models.Loading
import com.bratenex.core.net.models.BaseResponse
import com.bratenex.core.net.models.GetServicesResponse
import com.bratenex.core.models.MultipleOrder
import com.bratenex.core.room.models.Category
import com.bratenex.core.room.models.Service
import com.bratenex.service.R
import com.bratenex.service.adapters.ServicesSection
import com.bratenex.service.depinjection.DaggerMyServicesComponent

import java.util.Currency

import javax.inject.Inject

import kotlinx.coroutines.launch

class ServicesViewModel : ViewModel() {
    @Inject
    lateinit var servicesRepo: ServicesRepo

    @Inject
    lateinit var userRepo: UserRepo

    private val _servicesSection = MutableLiveData<List<ServicesSection>>()
    private val _loading = MutableLiveData<Loading>()
    private val _currency = MutableLiveData<Currency>()
    private val _rearrange = MutableLiveData(false)
    /**
     * Null until the first successful load; while it is null, setServicesSection does nothing.
     */
    private var response: GetServicesResponse? = null

    val servicesSection: LiveData<List<ServicesSection>> get() = _servicesSection
    val loading: LiveData<Loading> get() = _loading

    init {
        DaggerMyServicesComponent.builder()
            .coreComponent(CoreInjectHelper.provideCoreComponent(App.getInstance()))
            .build()
            .inject(this)
        // Must come after inject(this). Reading a lateinit repository before injection throws
        // UninitializedPropertyAccessException.
        _currency.value = servicesRepo.getCurrency()
    }

    fun setEditMode(editMode: Boolean) {
        // setValue must run on the main thread. Sections already built hold this same LiveData
        // object, so they see the change without being rebuilt.
        _rearrange.value = editMode
    }

    fun getCategoryWithServices() = viewModelScope.launch {
        _loading.postValue(Loading(true))
        // With no stored user, the load ends and loading is cleared without an error message.
        val user = userRepo.getUser() ?: return@launch _loading.postValue(Loading(false))
        val result = servicesRepo.getCategoryWithServices(user.api_token)
        when {
            result == null -> _loading.postValue(Loading(false, getString(R.string.no_internet_connection)))
            result.error -> _loading.postValue(Loading(false, result.message))
            else -> {
                response = result
                servicesRepo.setCurrency(result.currency)
                _currency.postValue(servicesRepo.getCurrency())
                // Rebuilds with an empty search, which shows every category, so any earlier search
                // filter is dropped on each reload.
                setServicesSection("")
                _loading.postValue(Loading(false))
            }
        }
    }

    /**
     * Sections whose services match the search; an empty search keeps every category.
     */
    fun setServicesSection(search: String) {
        val result = response ?: return
        _servicesSection.postValue(result.category_services.mapNotNull { group ->
            val services = group.services.filter { it.name.contains(search, true) }
            if (search.isNotEmpty() && services.isEmpty()) null
            else ServicesSection(
                Category(group.category_id, group.category, group.color_id),
                services.toMutableList(), result.colors, _currency, _rearrange
            )
        })
    }

    fun getService(onLoaded: (List<Service>) -> Unit) = viewModelScope.launch {
        val user = userRepo.getUser() ?: return@launch
        // A missing user, no response or an error response all end silently: onLoaded is not
        // called and the loading state is untouched.
        servicesRepo.getCategoryWithServices(user.api_token)?.takeIf { !it.error }?.let { result ->
            onLoaded(result.category_services.flatMap { it.services })
        }
    }

    fun saveService(service: Service) = call {
        val params = hashMapOf(
            "id" to "${service.id}", "name" to service.name, "price" to "${service.price}",
            "duration" to "${service.duration}", "active" to "${service.active}",
            "restricted" to "1", "category_id" to "${service.category_id}",
            "color_id" to "${service.color_id}", "description" to service.description
        )
        // Each restriction becomes its own key, set to "1" when enabled and "0" otherwise, and is
        // added after the fixed fields.
        service.restrictions.getServiceRestrictions().forEach { params[it.key] = if (it.enabled) "1" else "0" }
        // it is the user's api_token, passed in by call().
        servicesRepo.saveService(it, params)
    }

    fun deleteService(id: Int) = call { servicesRepo.deleteService(it, id) }

    fun saveServicesOrder(order: List<MultipleOrder>) = call { servicesRepo.setMultipleServiceOrder(it, order) }

    /**
     * Runs one request with the user's token, then reloads the list (or reports the failure).
     */
    private fun call(request: suspend (String) -> BaseResponse?) = viewModelScope.launch {
        _loading.postValue(Loading(true))
        val user = userRepo.getUser() ?: return@launch _loading.postValue(Loading(false))
        val result = request(user.api_token)
        when {
            result == null -> _loading.postValue(Loading(false, getString(R.string.no_internet_connection)))
            result.error -> _loading.postValue(Loading(false, result.message))
            else -> {
                // fetchServices runs first. getCategoryWithServices then starts its own coroutine,
                // which turns loading on again and clears it only when the reload ends.
                servicesRepo.fetchServices(user.api_token)
                getCategoryWithServices()
            }
        }
    }
}
