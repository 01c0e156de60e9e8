/*
 * Turns a drawn signature bitmap into a JPEG file and uploads it for the current appointment,
 * reporting progress through LiveData. Dagger injects both repositories when the ViewModel is
 * built. saveSignature compresses the bitmap in memory and writes it to a new temp file in the
 * app's external pictures folder. It then starts a viewModelScope coroutine that loads the user
 * and sends the file with the user's token and the appointment ID. Updates go out through
 * postValue, so they may come from any thread.
 */
package com.bratenex.payments.stylist.ui.fragments.signature

import android.graphics.Bitmap
import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratenex.core.App
import com.bratenex.core.getString
import com.bratenex.core.datalayer.PaymentsRepo
import com.bratenex.core.datalayer.UserRepo
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.managers.PaymentFlowManager
import com.bratenex.payments.R
import com.bratenex.payments.depinjection.DaggerPaymentsComponent
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.async

class SignatureViewModel : ViewModel() {

    @Inject
    lateinit var paymentsRepo: PaymentsRepo

    @Inject
    lateinit var userRepo: UserRepo

    /**
     * Private mutable holders behind the read-only loading, error and signatureSavedState
     * properties that the UI observes.
     */
    private val loadingState = MutableLiveData<Boolean>()
    private val errorState = MutableLiveData<String>()
    private val signatureSaved = MutableLiveData<Boolean>()

    val loading: LiveData<Boolean> get() = this.loadingState
    val error: LiveData<String> get() = this.errorState
    val signatureSavedState: LiveData<Boolean> get() = this.signatureSaved

    /**
     * This must run before saveSignature touches either lateinit repository, or that access
     * throws.
     */
    init {
        DaggerPaymentsComponent.builder()
                .coreComponent(CoreInjectHelper.provideCoreComponent(App.instance))
                .build()
                .inject(this)
    }

    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        // createTempFile adds a unique part between this prefix and the .jpg suffix, so repeated
        // saves within the same second still get distinct names.
        val imageFileName = "JPEG_${timeStamp}_rms_signature_"
        // This may be null when external storage is unavailable; createTempFile then uses the
        // default temp directory.
        val storageDir: File? = App.instance.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
                imageFileName, /* prefix */
                ".jpg", /* suffix */
                storageDir /* directory */
        )
    }

    fun saveSignature(signatureBitmap: Bitmap?) {
        val file = createImageFile()
        val bytes = ByteArrayOutputStream()
        // With a null bitmap nothing is compressed, so the array stays empty and an empty file is
        // written and sent.
        signatureBitmap?.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        val byteArray = bytes.toByteArray()

        if (file != null) {
            loadingState.postValue(true)
            try {
                FileOutputStream(file).use { fos ->
                    fos.write(byteArray)
                    fos.flush()
                    fos.close()
                }
                viewModelScope.async {
                    // With no stored user, the upload ends silently: loading is cleared but no
                    // error is posted.
                    val user = userRepo.getUser() ?: run {
                        loadingState.postValue(false)
                        return@async
                    }
                    val token = user.api_token
                    val appointmentID = PaymentFlowManager.appointmentID
                    val response = paymentsRepo.saveSignature(token, file, appointmentID)
                    loadingState.postValue(false)
                    if (response != null) {
                        if (!response.error) {
                            signatureSaved.postValue(true)
                        } else {
                            errorState.postValue(response.message)
                        }
                    } else {
                        //It will be null in case of no internet
                        errorState.postValue(getString(R.string.no_internet_connection))
                    }
                }.start()
            } catch (ex: IOException) {
                ex.printStackTrace()
                loadingState.postValue(false)
                errorState.postValue(ex.localizedMessage)
            }
        } else {
            loadingState.postValue(false)
            errorState.postValue(getString(R.string.add_signature_error))
        }
    }
}
