/*
 * Backs a screen for adding a service: on creation it injects its repositories and loads
 * categories and colors for the stored user, then saves a service on request. Both operations post
 * a Loading state when they begin and when they end. The final state carries a message when the
 * server reports an error or returns nothing. Results reach observers through read-only LiveData
 * views of private mutable fields. A successful save refreshes the service list before it signals
 * success.
 */
package com.bratenex.service.viewmodels

import android.net.Uri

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
import com.bratenex.core.room.models.Category
import com.bratenex.core.room.models.Color
import com.bratenex.service.R
import com.bratenex.service.depinjection.DaggerMyServicesComponent

import javax.inject.Inject

import kotlinx.coroutines.async

class AddServiceViewModel : ViewModel() {

    @Inject
    lateinit var servicesRepo: ServicesRepo

    @Inject
    lateinit var userRepo: UserRepo

    private val _loading = MutableLiveData<Loading>()
    private val _categories = MutableLiveData<List<Category>>()
    private val _colors = MutableLiveData<List<Color>>()
    /**
     * Only ever set to true, after a successful save.
     */
    private val _serviceSave = MutableLiveData<Boolean>()

    val categories: LiveData<List<Category>>
        get() = _categories

    val colors: LiveData<List<Color>>
        get() = _colors

    val loading: LiveData<Loading>
        get() = _loading

    val serviceSave: LiveData<Boolean>
        get() = _serviceSave


    init {
        // Injection must come before fetchCategories, which reads the lateinit repositories;
        // reversing the order would throw UninitializedPropertyAccessException.
        DaggerMyServicesComponent.builder()
            .coreComponent(
                CoreInjectHelper.provideCoreComponent(
                    App.getInstance()
                )
            )
            .build()
            .inject(this)

        fetchCategories()
    }

    private fun fetchCategories() = viewModelScope.async {
        _loading.postValue(Loading(true))
        // With no stored user, loading ends with no message and no categories or colors are
        // posted.
        val user = userRepo.getUser() ?: return@async _loading.postValue(Loading(false))
        val response = servicesRepo.getCategoryFromApi(user.api_token)
        response?.let {
            if (it.error)
                _loading.postValue(Loading(false, it.message))
            else {
                _categories.postValue(it.categories)
                _colors.postValue(it.colors)
                _loading.postValue(Loading(false))
            }

        } ?: run {
            // A null response is reported as no internet connection.
            _loading.postValue(Loading(false, getString(R.string.no_internet_connection)))
        }
    }.start()

    fun saveService(data: HashMap<String, String>, uri: Uri?) = viewModelScope.async {
        _loading.postValue(Loading(true))
        val user = userRepo.getUser() ?: return@async _loading.postValue(Loading(false))
        val response = servicesRepo.saveService(user.api_token, data, uri)
        if (response == null)
            _loading.postValue(Loading(false, getString(R.string.no_internet_connection)))
        else if (response.error)
            _loading.postValue(Loading(false, response.message))
        else {
            // The refresh is called before serviceSave is posted, so observers see success only
            // after fetchServices returns.
            servicesRepo.fetchServices(user.api_token)
            _serviceSave.postValue(true)
            _loading.postValue(Loading(false))
        }
    }.start()


}
