/*
 * Backs a payments settings screen: it loads the stylist's user, then fetches statements, Square
 * and PayPal credentials, Stripe charges and the profile's processor flags, and saves processor
 * choices through the payments repository. Work runs in coroutines on viewModelScope, and results
 * go out through LiveData fields that are set with postValue. The loading field is set to true
 * when an action starts and false on each exit path. The cached Square response and the Stripe
 * link state stay in private fields between calls, so fetch methods should run before enableSquare
 * and isStripeAuthorized are used.
 */
package com.bratenex.payments.stylist.ui.fragments.payments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.bratenex.core.App
import com.bratenex.core.datalayer.PaymentsRepo
import com.bratenex.core.datalayer.UserRepo
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.getString
import com.bratenex.core.net.models.PayPalResponse
import com.bratenex.core.net.models.SquareResponse
import com.bratenex.core.net.models.StripeOrders
import com.bratenex.core.net.models.stylists.Statement
import com.bratenex.core.room.models.User
import com.bratenex.payments.R
import com.bratenex.payments.depinjection.DaggerPaymentsComponent
import javax.inject.Inject
import kotlinx.coroutines.async

class PaymentsSettingsViewModel : ViewModel() {
    @Inject
    lateinit var paymentsRepo: PaymentsRepo

    @Inject
    lateinit var userRepo: UserRepo
    
    /**
     * Set only when the async lookup started in init finds a user; it stays uninitialized if that
     * lookup returns null or has not finished yet.
     */
    lateinit var mUser: User
        private set
    
    /**
     * Checked only by deactivateOnlinePayments; the other enable and save calls ignore it.
     */
    var canDoUpdate = true
    
    /**
     * Holds the last credentials emitted by getSquareCredentialsResponse; enableSquare uses it for
     * its default arguments.
     */
    private var squareResponse: SquareResponse? = null
    
    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<String>()
    val stripeActive = MutableLiveData<Boolean>()
    val squareActive = MutableLiveData<Boolean>()
    val payPalActive = MutableLiveData<Boolean>()
    val stripeLink = MutableLiveData<String>()
    
    /**
     * A single shared instance, so every getStripeCharges caller watches the same list that
     * fetchStripeCharges and refund refill.
     */
    private val stripeCharges = MutableLiveData<ArrayList<StripeOrders>>()
    
    private var mStripeAuthorized: Boolean = false
    private var mPayPalActive: Boolean = false
    private var mStripeActive: Boolean = false
    private var mSquareActive: Boolean = false
    
    init {
        // Injection must run before setUser, because setUser reads userRepo, which is lateinit.
        DaggerPaymentsComponent.builder().coreComponent(CoreInjectHelper.provideCoreComponent(App.instance)).build().inject(this)
        setUser()
    }
    
    private fun setUser() : Boolean = viewModelScope.async {
        val user = userRepo.getUser()
        user?.let {
            mUser = user
        }
    
    }.start()
    
    /**
     * Each call builds a new LiveData that emits at most once, and only for a non-null, non-error
     * response; ids are assigned before the list is emitted.
     */
    fun getStatements(): LiveData<List<Statement>> = liveData {
        val mUser = userRepo.getUser() ?: return@liveData
        val statements = paymentsRepo.getStatements(mUser.api_token)
        statements?.let {
            if(!it.error) {
                it.setUniqueIds()
                emit(it.statements)
            }
        }
    }
    
    /**
     * Caches the response before emitting it, so a later enableSquare() call with no arguments
     * reuses these credentials.
     */
    fun getSquareCredentialsResponse(): LiveData<SquareResponse> = liveData {
        val mUser = userRepo.getUser() ?: return@liveData
        paymentsRepo.getSquareCredentials(mUser.api_token)?.response?.let {
            squareResponse = it
            emit(it)
        }
    }
    
    fun getPayPalCredentialResponse(): LiveData<PayPalResponse> = liveData {
        val mUser = userRepo.getUser() ?: return@liveData
        paymentsRepo.getPayPalCredentials(mUser.api_token)?.response?.run {
            emit(this)
        }
    }
    
    /**
     * Reflects the last getProfile result and is false until getProfile has run.
     */
    fun isStripeAuthorized() = mStripeAuthorized
    
    /**
     * Each call starts a new fetch, then returns the shared LiveData that the fetch posts into.
     */
    fun getStripeCharges() : LiveData<ArrayList<StripeOrders>> {
        fetchStripeCharges()
        return stripeCharges
    }
    
    private fun fetchStripeCharges() {
        viewModelScope.async {
            val user = userRepo.getUser() ?: return@async
            val charges = paymentsRepo.getStripeCharges(user.api_token)
            charges?.let {
                if (!charges.error) {
                    stripeCharges.postValue(charges.orders)
                }
            }
        }.start()
    }
    
    /**
     * A null repo result posts the no-connection error; a non-null result reloads the charge list.
     * Any other processor value clears loading and returns without a refund.
     */
    fun refund(stripeOrders: StripeOrders) {
        loading.postValue(true)
        viewModelScope.async {
            val user  = userRepo.getUser() ?: run { loading.postValue(false); return@async }
            // The labels are the lowercase strings, and matching is exact: a processor of "square"
            // refunds through Square, while "Square" falls to the else branch.
            when(stripeOrders.processor) {
                "Square".lowercase() -> {
                    paymentsRepo.refundSquareCharge(user.api_token, stripeOrders.order_id)
                }
                "Stripe".lowercase() -> {
                    paymentsRepo.refundStripeCharge(user.api_token, stripeOrders.order_id)
                }
                else -> {
                    loading.postValue(false)
                    return@async
                }
            }?.run {
                fetchStripeCharges()
            } ?: error.postValue(getString(R.string.no_internet_connection))

            
            // Reached after either repo call, whatever its result, so loading is cleared on every
            // path that gets here.
            loading.postValue(false)
        }.start()
    }
    
    /**
     * Posts the three processor flags, then decides Stripe authorization from the login link.
     */
    fun getProfile() : Boolean = viewModelScope.async {
        loading.postValue(true)
        val user = userRepo.getUser()
        user?.let {
            val profile = userRepo.getUserProfile(user.api_token)
            
            profile?.let {
                mStripeActive = it.stripe_authorized
                mPayPalActive = it.paypal_authorized
                mSquareActive = it.square_authorized
                
                stripeActive.postValue(mStripeActive)
                squareActive.postValue(mSquareActive)
                payPalActive.postValue(mPayPalActive)
                // A null or empty link marks Stripe as not authorized and posts no link; a
                // non-empty link is posted and marks it authorized.
                it.stripe_login_link?.let {
                    if (it.isEmpty()) {
                        mStripeAuthorized = false
                    } else {
                        stripeLink.postValue(profile.stripe_login_link)
                        mStripeAuthorized = true
                    }
                } ?: run { mStripeAuthorized = false }
            }
            loading.postValue(false)
        } ?: loading.postValue(false)
    }.start()
    
    fun deactivateOnlinePayments() {
        if(canDoUpdate) {
            loading.postValue(true)
            viewModelScope.async {
                val user = userRepo.getUser() ?: run { loading.postValue(false); return@async }
                // The save result is ignored here and in the three enable methods; only the
                // loading state changes.
                paymentsRepo.savePaymentsSettings(user.api_token, 0,0,0,0)
                loading.postValue(false)
            }.start()
        }
    }
    
    fun enableStripe() {
        loading.postValue(true)
        viewModelScope.async {
            val user = userRepo.getUser() ?: run { loading.postValue(false); return@async }
            // Unlike deactivateOnlinePayments, this does not check canDoUpdate; the four flags are
            // 1,1,0,0 here, while Square sends 1,0,1,0 and PayPal sends 1,0,0,1.
            paymentsRepo.savePaymentsSettings(user.api_token, 1, 1, 0, 0)
            loading.postValue(false)
        }.start()
    }
    
    /**
     * Defaults are read from squareResponse at call time, so calling this before
     * getSquareCredentialsResponse has emitted gives null credentials and nothing is saved.
     */
    fun enableSquare(appId: String? = squareResponse?.application_id, accessToken: String? = squareResponse?.access_token) {
        loading.postValue(true)
        viewModelScope.async {
            val user = userRepo.getUser() ?: run { loading.postValue(false); return@async }
            // If either value is null or empty, no save is made, but loading is still cleared.
            if(!appId.isNullOrEmpty() && !accessToken.isNullOrEmpty()) {
                paymentsRepo.savePaymentsSettings(user.api_token, 1, 0, 1, 0)
            }
            loading.postValue(false)
        }.start()
    }
    
    fun enablePayPal() {
        loading.postValue(true)
        viewModelScope.async {
            val user = userRepo.getUser() ?: run { loading.postValue(false); return@async }
            paymentsRepo.savePaymentsSettings(user.api_token, 1, 0, 0, 1)
            loading.postValue(false)
        }.start()
    }
    
    fun saveSquareCredentials(appId: String?, personalAccessToken: String?) {
        loading.postValue(true)
        viewModelScope.async {
            val user = userRepo.getUser() ?: run { loading.postValue(false); return@async }
            // Null inputs are sent as empty strings, but enableSquare below gets the raw values,
            // so a null appId saves the credentials yet skips enabling Square.
            paymentsRepo.saveSquareCredentials(user.api_token, appId.orEmpty(), personalAccessToken.orEmpty())?.run {
                loading.postValue(false)
                if(!error) {
                    enableSquare(appId, personalAccessToken)
                } else {
                    // Inside run, the plain names error and message refer to the response's own
                    // fields, so the qualifier is needed to post to this ViewModel's error
                    // LiveData.
                    this@PaymentsSettingsViewModel.error.postValue(message)
                }
            } ?: run {
                loading.postValue(false)
            }
        }.start()
    }
    
    fun savePayPalCredentials(personalAccessToken: String?) {
        loading.postValue(true)
        viewModelScope.async {
            val user = userRepo.getUser() ?: run { loading.postValue(false); return@async }
            paymentsRepo.savePayPalCredentials(user.api_token, personalAccessToken.orEmpty())?.run {
                loading.postValue(false)
                // On success, PayPal is not enabled; only a failure posts its message.
                if(error) this@PaymentsSettingsViewModel.error.postValue(message)
            } ?: run { loading.postValue(false) }
        }.start()
    }
    
}
