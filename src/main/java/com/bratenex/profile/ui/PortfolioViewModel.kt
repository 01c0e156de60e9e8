/*
 * Backs a portfolio screen by calling the user repository and publishing loading, error and
 * image-list state through LiveData. Each action posts loading true, looks up the stored user and
 * calls the repository with that user's api_token inside viewModelScope, then clears loading. A
 * null response is reported as the no-internet string, a response with error set posts its
 * message, and a successful delete or upload triggers a fresh fetch of the list. If no user is
 * stored, loading is cleared and no error is posted.
 */
package com.bratenex.profile.ui

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bratenex.core.App
import com.bratenex.core.AppType
import com.bratenex.core.BuildConfig
import com.bratenex.core.datalayer.UserRepo
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.getString
import com.bratenex.core.net.models.portfolio.PortfolioImage
import com.bratenex.core.utils.ScalingUtils
import com.bratenex.profile.R
import com.bratenex.profile.depinjection.DaggerProfileComponent
import com.bratenex.profile.manager.ProfileManager

import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution

import io.reactivex.disposables.CompositeDisposable

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class PortfolioViewModel : ViewModel() {

    @Inject
    lateinit var userRepo: UserRepo

    init {
        // Injection runs in init so userRepo is assigned before any method can touch the lateinit
        // field.
        DaggerProfileComponent.builder().coreComponent(CoreInjectHelper.provideCoreComponent(App.getInstance()))
                .build().inject(this)
    }

    private val _loading: MutableLiveData<Boolean> = MutableLiveData()
    val loading: LiveData<Boolean> get() = _loading

    private val _error: MutableLiveData<String> = MutableLiveData()
    val error: LiveData<String> get() = _error

    private val _portfolioImages: MutableLiveData<List<PortfolioImage>> = MutableLiveData()

    /**
     * Every read of this property starts a new fetch before returning the same LiveData, so each
     * access costs one network call.
     */
    val portfolioImages: LiveData<List<PortfolioImage>>
        get() {
            fetchPortfolioImages()
            return _portfolioImages
        }

    private val compositeDisposable = CompositeDisposable()

    /**
     * Loading is posted before the coroutine starts, so observers see it even if the user lookup
     * returns at once.
     */
    internal fun fetchPortfolioImages(): Unit = _loading.postValue(true).run {
        viewModelScope.async {
            val user = userRepo.getUser() ?: return@async _loading.postValue(false)
            val response = userRepo.fetchPortfolioImages(user.api_token)
            _loading.postValue(false)
            response?.let {
                if (!it.error)
                    // The list is sorted in place before posting, highest id first: ids 3, 7, 5
                    // become 7, 5, 3.
                    _portfolioImages.postValue(it.images.apply {
                        if (size > 1)
                            sortByDescending { image -> image.id }
                    }) // Sorting The List
                else
                    _error.postValue(it.message)
            } ?: _error.postValue(getString(R.string.no_internet_connection))
        }.start()
    }

    /**
     * Only the substring "stylist" is swapped per app type, so ".../stylist/x" becomes
     * ".../barber/x" for RMB; a null portfolioURL stays null.
     */
    fun getPortfolioURL() = when (BuildConfig.AppType) {
        AppType.RMB -> ProfileManager.portfolioURL?.replace("stylist", "barber")
        AppType.RML -> ProfileManager.portfolioURL?.replace("stylist", "loctician")
        AppType.RMG -> ProfileManager.portfolioURL?.replace("stylist", "groomer")
        else -> ProfileManager.portfolioURL
    }

    /**
     * The rotation is truncated by toInt, so 90.7 is sent as 90.
     */
    fun rotatePortfolioPicture(image: PortfolioImage, rotation: Float): Unit = _loading.postValue(true).run {
        viewModelScope.async {
            val user = userRepo.getUser() ?: return@async _loading.postValue(false)
            // The result is ignored here, so no error is posted and the list is not refetched
            // after rotating.
            userRepo.rotatePortfolioImage(user.api_token, image.id, rotation.toInt())
            _loading.postValue(false)
        }
    }

    fun deletePortfolioPicture(image: PortfolioImage): Unit = _loading.postValue(true).run {
        viewModelScope.async {
            val user = userRepo.getUser() ?: return@async _loading.postValue(false)
            val response = userRepo.deletePortfolioImage(user.api_token, image.id)
            _loading.postValue(false)
            response?.let {
                if (it.error)
                    _error.postValue(it.message)
                else
                    fetchPortfolioImages()
            } ?: _error.postValue(getString(R.string.no_internet_connection))
        }.start()
    }

    fun savePicture(uri: Uri, image: PortfolioImage?): Unit = run {
        // The content Uri is resolved to a File on the calling thread, before loading is shown.
        val fileToUpload = ScalingUtils.fileFromContentUri(App.getInstance(), uri)
        _loading.postValue(true)
        viewModelScope.launch {
            // Compression targets 400 by 400 at quality 100 before the file is wrapped as
            // multipart.
            val compressedImageFile: File = Compressor.compress(App.getInstance(), fileToUpload) {
                quality(100)
                resolution(400, 400)
            }
            val requestFile = compressedImageFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            // The part is sent under the form field "image" with the compressed file's name.
            val body = MultipartBody.Part.createFormData("image", compressedImageFile.name, requestFile)
            viewModelScope.async {
                val user = userRepo.getUser() ?: return@async _loading.postValue(false)
                // The existing image's id is passed when one is given, otherwise null.
                val response = userRepo.saveProfilePicture(user.api_token, body, image?.id)
                _loading.postValue(false)
                response?.let {
                    if (it.error)
                        _error.postValue(it.message)
                    else
                        fetchPortfolioImages()
                } ?: _error.postValue(getString(R.string.no_internet_connection))
            }.start()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The disposable container is released with the ViewModel.
        compositeDisposable.dispose()
    }

}
