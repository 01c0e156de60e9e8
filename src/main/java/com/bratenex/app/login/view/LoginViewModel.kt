/*
 * Runs the login flows: email and password login, password reset, requesting a phone code and
 * confirming it. Each flow calls UserRepo inside a viewModelScope coroutine and reports back
 * through three LiveData streams: loading, errorMessage and user. The phone flows also report
 * through completion callbacks. The init block builds the app component and injects userRepo, so
 * every public method depends on that setup. After a successful login the user is logged as a
 * "login" analytics event and saved locally. For users with the "client" role, the user is
 * published only from the callback of PaymentManager's card fetch.
 */
package com.bratenex.app.login.view

import android.content.Context
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bratenex.app.R
import com.bratenex.app.depinjection.DaggerAppComponent
import com.bratenex.core.App
import com.bratenex.core.datalayer.UserRepo
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.managers.PaymentManager
import com.bratenex.core.room.models.User

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class LoginViewModel : ViewModel() {

    /**
     * Set by the inject call in init. Reading it before that call throws.
     */
    @Inject
    lateinit var userRepo: UserRepo

    /**
     * Internal, so code in the same module can post to it. Outside readers see it through user.
     */
    internal val mutableUser = MutableLiveData<User>()

    private val mutableLoading = MutableLiveData<Boolean>()
    private val mutableErrorMessage = MutableLiveData<String>()
    /**
     * Read-only views of the mutable fields, for observers.
     */
    val user: LiveData<User> = mutableUser
    val errorMessage: LiveData<String> = mutableErrorMessage
    val loading: LiveData<Boolean> = mutableLoading

    /**
     * The core component comes from App.instance, so the App singleton must already exist when
     * this view model is created.
     */
    init {
        DaggerAppComponent.builder()
            .coreComponent(CoreInjectHelper.provideCoreComponent(App.instance as Context))
            .build()
            .inject(this)
    }

    /**
     * Posts the user on success, or an error message when the server returns a non-empty one.
     */
    fun doLogin(email: String, password: String) {

        // postValue hands the update to the main thread, and rapid successive posts may merge into
        // one.
        mutableLoading.postValue(true)

        // The block runs on viewModelScope, so it is cancelled when the view model is cleared.
        // async starts at once by default, so the trailing start() changes nothing.
        viewModelScope.async {

            val loginResponse = userRepo.doLogin(email, password)

            if (loginResponse.error) {

                // A null or empty message only clears loading, so observers see the spinner stop
                // with no text.
                if (loginResponse.message != null && loginResponse.message!!.isNotEmpty()) {
                    mutableLoading.postValue(false)
                    mutableErrorMessage.postValue(loginResponse.message)
                } else {
                    mutableLoading.postValue(false)
                }

            } else {

                // The login call decides success, but the user comes from the repository
                // afterwards. If no user is found, loading is cleared and nothing is posted.
                val user = userRepo.getUser()
                if (user != null) {

                    val bundle = Bundle()

                    bundle.putString("email", user.email)
                    bundle.putString("firstname", user.first_name)
                    bundle.putString("lastname", user.last_name)

                    App.instance.sendEventToFirebase(bundle, "login")

                    // This path saves the user together with the password. confirmCode saves
                    // without one.
                    com.bratenex.core.utils.User.saveUser(user, password)

                    // Clients get their user published only once their cards are loaded
                    if (user.role == "client") {
                        PaymentManager.getInstance().fetchMyCards {
                            mutableUser.postValue(user)
                        }
                    } else {
                        mutableUser.postValue(user)
                    }

                } else {
                    mutableLoading.postValue(false)
                }

            }

        }.start()

    }

    /**
     * Success and failure both go out on errorMessage, so that stream also carries the "email
     * sent" confirmation. A null response is treated as having no connection.
     */
    fun resetPassword(email: String) {
        mutableLoading.postValue(true)
        viewModelScope.async {
            val response = userRepo.resetPassword(email)
            mutableLoading.postValue(false)
            if (response != null) {
                if (response.error) {
                    mutableErrorMessage.postValue(response.message)
                } else {
                    mutableErrorMessage.postValue(App.instance.resources.getString(R.string.recover_email_sent))
                }
            } else {
                mutableErrorMessage.postValue(App.instance.resources.getString(R.string.no_internet_connection))
            }
        }.start()
    }

    /**
     * Checks that the phone belongs to an existing user, then requests a code. On success,
     * completion receives the phone number the server returned, not the input. Every failure path
     * posts a message instead and never calls completion.
     */
    fun requestCode(phone: String, completion: (String) -> Unit) {
        mutableLoading.postValue(true)
        viewModelScope.launch {
            val verifyExistingResponse = userRepo.verifyExistingUser(phone)
            if (verifyExistingResponse == null) {
                mutableLoading.postValue(false)
                mutableErrorMessage.postValue(
                    App.instance.resources.getString(R.string.no_internet_connection)
                )
            } else {
                // Either a server error or exists being false gives the same "doesn't exist"
                // message.
                if (verifyExistingResponse.error || !verifyExistingResponse.exists) {
                    mutableLoading.postValue(false)
                    mutableErrorMessage.postValue(
                        App.instance.resources.getString(R.string.phone_number_doesnt_exists)
                    )
                } else {
                    // Uses the prefix and phone number from the verification response. A missing
                    // value becomes an empty string.
                    val response = userRepo.requestCode(
                        verifyExistingResponse.phone_prefix.orEmpty(),
                        verifyExistingResponse.phone.orEmpty()
                    )

                    if (response != null) {
                        if (response.error) {
                            mutableLoading.postValue(false)
                            mutableErrorMessage.postValue(response.message)
                        } else {
                            mutableLoading.postValue(false)
                            completion(verifyExistingResponse.phone.orEmpty())
                        }
                    } else {
                        mutableLoading.postValue(false)
                        mutableErrorMessage.postValue(App.instance.resources.getString(R.string.no_internet_connection))
                    }

                }

            }
        }
    }

    /**
     * completion(false) is called on a null or error response. completion(true) is called once the
     * code is verified, even if no stored user is found, in which case no user is posted.
     */
    fun confirmCode(code: String, phone: String, completion: (Boolean) -> Unit) {
        mutableLoading.postValue(true)
        viewModelScope.launch {
            val response = userRepo.verifyCodeResponse(phone, code)
            if (response == null) {
                mutableLoading.postValue(false)
                // On no connection, completion runs before the error message is posted.
                completion(false)

                mutableErrorMessage.postValue(
                    App.instance.resources.getString(R.string.no_internet_connection)
                )
            } else {
                if (response.error) {
                    mutableLoading.postValue(false)
                    mutableErrorMessage.postValue(response.message)
                    completion(false)
                } else {
                    val user = userRepo.getUser()
                    if (user == null) {
                        mutableLoading.postValue(false)
                        completion(true)
                    } else {
                        val bundle = Bundle()

                        bundle.putString("email", user.email)
                        bundle.putString("firstname", user.first_name)
                        bundle.putString("lastname", user.last_name)

                        App.instance.sendEventToFirebase(bundle, "login")

                        // Saved without a password, unlike doLogin.
                        com.bratenex.core.utils.User.saveUser(user)

                        // The return value is not used here.
                        userRepo.fetchUserProfile(user.api_token)

                        if (user.role == "client") {
                            PaymentManager.getInstance().fetchMyCards {
                                mutableUser.postValue(user)
                            }
                        } else {
                            mutableUser.postValue(user)
                        }


                        // These lines run after fetchMyCards returns, which need not be after its
                        // callback has posted the user.
                        mutableLoading.postValue(false)
                        completion(true)

                    }
                }
            }
        }
    }

}
