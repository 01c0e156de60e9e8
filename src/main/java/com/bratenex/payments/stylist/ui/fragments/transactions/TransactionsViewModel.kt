/*
 * Loads the signed-in user and their payment statements, and asks for statements by email,
 * exposing results through LiveData. Dagger fills both repos in init, so they are set before any
 * method runs. Each request first reads the user from userRepo and uses its api_token. Loading
 * goes true before the network call and false after it, while clear resets the message and the
 * error.
 */
package com.bratenex.payments.stylist.ui.fragments.transactions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratenex.core.App
import com.bratenex.core.datalayer.PaymentsRepo
import com.bratenex.core.datalayer.UserRepo
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.getString
import com.bratenex.core.net.models.stylists.Statement
import com.bratenex.core.room.models.User
import com.bratenex.payments.R
import com.bratenex.payments.depinjection.DaggerPaymentsComponent
import javax.inject.Inject
import kotlinx.coroutines.async

class TransactionsViewModel : ViewModel() {
    @Inject
    lateinit var userRepo: UserRepo
    @Inject
    lateinit var paymentsRepo: PaymentsRepo

    private val _user = MutableLiveData<User>()
    private val _loading = MutableLiveData<Boolean>()
    private val _error = MutableLiveData<String>()
    private val _message = MutableLiveData<String>()
    private val _statements = MutableLiveData<List<Statement>>()

    val user: LiveData<User> = _user
    val loading: LiveData<Boolean> = _loading
    val error: LiveData<String> = _error
    val message: LiveData<String> = _message

    /**
     * Injection must happen here, before any method reads the lateinit repos, or they would throw
     * UninitializedPropertyAccessException.
     */
    init {
        //Build Dagger Component
        DaggerPaymentsComponent.builder()
            .coreComponent(CoreInjectHelper.provideCoreComponent(App.instance)).build().inject(this)
    }

    /**
     * A null user leaves any earlier value in place.
     */
    fun setUser() = viewModelScope.async {
        val user = userRepo.getUser()
        if (user != null) {
            _user.value = user
        }
    }.start()


    /**
     * Returns _statements at once, before the coroutine fills it, so callers observe it for the
     * result. A null response posts the no-internet string to error, an error flag posts the
     * server message, and otherwise the statements get unique ids and are posted.
     */
    fun getStatements(): LiveData<List<Statement>> {
        viewModelScope.async {
            _loading.postValue(true)
            // Without a user there is no token, so loading is cleared and the request is skipped.
            val user = userRepo.getUser() ?: run {
                _loading.postValue(false)
                return@async
            }
            val response = paymentsRepo.getStatements(user.api_token)
            if (response != null) {
                if (!response.error) {
                    response.setUniqueIds()
                    _statements.postValue(response.statements)
                } else {
                    _error.postValue(response.message)
                }
            } else {
                _error.postValue(getString(R.string.no_internet_connection))
            }
            _loading.postValue(false)
        }.start()

        return _statements
    }

    /**
     * A null month is sent as an empty string.
     */
    fun sendStatementsToEmail(year: String, month: String?) {
        // Loading is raised before the coroutine starts, so it shows during the user lookup too.
        _loading.postValue(true)
        viewModelScope.async {
            val user = userRepo.getUser() ?: run {
                _loading.postValue(false)
                return@async
            }
            val response = userRepo.sendStatementsToEmail(user.api_token, year, month.orEmpty())
            if (response != null) {
                // A null response posts no message, so only loading changes.
                _message.value = response.message
            }
            _loading.postValue(false)
        }.start()
    }

    /**
     * After this, observers that attach later get null rather than the last message or error
     * again.
     */
    fun clear() {
        _message.value = null
        _error.value = null
    }

}
