/*
 * Manages a list of service categories for a screen. When created, it injects the repositories
 * through a Dagger component and fetches the categories from the API with the stored user's token.
 * Save, reorder and delete each run a coroutine in viewModelScope and post progress and an
 * optional error message to the loading pair. Save and delete then fetch the categories again.
 * They use the user cached by that fetch, so until it has posted a user they only clear loading.
 */
package com.bratenex.service.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratenex.core.App
import com.bratenex.core.datalayer.ServicesRepo
import com.bratenex.core.datalayer.UserRepo
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.models.MultipleOrder
import com.bratenex.core.net.models.GetCategoryResponse
import com.bratenex.core.room.models.Category
import com.bratenex.core.room.models.User
import com.bratenex.core.utils.Constants
import com.bratenex.service.depinjection.DaggerMyServicesComponent
import javax.inject.Inject
import kotlinx.coroutines.async

class CategoryViewModel : ViewModel() {

    @Inject
    lateinit var servicesRepo: ServicesRepo

    @Inject
    lateinit var userRepo: UserRepo


    /**
     * The first element is whether a request is running. The second is an error message, which is
     * null on success or when no user is stored.
     */
    private val loading = MutableLiveData<Pair<Boolean, String?>>()
    private val user = MutableLiveData<User>()
    private val _data = MutableLiveData<GetCategoryResponse>()
    private val _category = MutableLiveData<Pair<Category, Boolean>>()

    val data: LiveData<GetCategoryResponse>
        get() = _data

    val category: LiveData<Pair<Category, Boolean>>
        get() = _category

    fun loading(): LiveData<Pair<Boolean, String?>> {
        return loading
    }

    /**
     * Injection must finish before getCategories, because its coroutine reads the lateinit
     * repositories.
     */
    init {
        DaggerMyServicesComponent.builder().coreComponent(
            CoreInjectHelper.provideCoreComponent(
                App.getInstance() as Context
            )
        ).build().inject(this)
        getCategories()
    }


    private fun getCategories() {
        loading.postValue(Pair(true, null))
        viewModelScope.async {
            // With no stored user, loading is cleared with no error and nothing is fetched.
            val user = userRepo.getUser() ?: return@async loading.postValue(Pair(false, null))
            this@CategoryViewModel.user.postValue(user)
            val response = servicesRepo.getCategoryFromApi(user.api_token)
            // A null response and one flagged as an error both report the same message.
            if (response == null) loading.postValue(Pair(false, "No network"))
            response?.let {
                if (it.error) {
                    loading.postValue(Pair(false, "No network"))
                } else {
                    _data.postValue(response)
                    loading.postValue(Pair(false, null))
                }
            }
        }.start()
    }

    fun saveCategory(category: Category, refresh: Boolean) {
        loading.postValue(Pair(true, null))
        viewModelScope.async {
            // Reads the user cached by getCategories rather than the repository, so it returns
            // early if that fetch has not yet posted one.
            val user = user.value ?: return@async loading.postValue(Pair(false, null))
            val response = servicesRepo.saveCategory(user.api_token, category)
            if (response == null || response.error) {
                loading.postValue(Pair(false, Constants.NO_INTERNET_CONNECTION))
            } else {
                // Observers of category receive the saved category together with the caller's
                // refresh flag, unchanged.
                _category.postValue(Pair(category, refresh))
                loading.postValue(Pair(false, null))
                // getCategories posts loading as true again, so the indicator comes back while the
                // list reloads.
                getCategories()
            }
        }.start()
    }

    fun saveCategoriesOrder(categoriesOrder: List<MultipleOrder>) {
        viewModelScope.async {
            // Unlike the other actions, this one posts no loading state first, and a missing user
            // ends it silently.
            val user = userRepo.getUser() ?: return@async

            val response = servicesRepo.setMultipleCategoriesOrder(user.api_token, categoriesOrder)
            if (response == null || response.error) {
                // Falls back to the connection message when there is no response or message.
                loading.postValue(Pair(false, response?.message ?: Constants.NO_INTERNET_CONNECTION))
            } else {
                loading.postValue(Pair(false, null))
            }
        }.start()
    }

    fun deleteCategoryFromApi(id: Int) {
        loading.postValue(Pair(true, null))
        viewModelScope.async {
            val user = user.value ?: return@async loading.postValue(Pair(false, null))
            val response = servicesRepo.deleteCategoryFromApi(user.api_token, id)
            if (response == null || response.error) {
                loading.postValue(Pair(false, response?.message ?: Constants.NO_INTERNET_CONNECTION))
            } else {
                // Here the reload starts before loading is cleared, the reverse of the order in
                // saveCategory.
                getCategories()
                loading.postValue(Pair(false, null))
            }
        }.start()
    }
}
