/*
 * Backs a registration screen: it validates submitted form pairs, posts error text for each field
 * to LiveData the UI observes, and sends the registration through UserRepo in coroutines on
 * viewModelScope. fetchCountries and getProfessions load lists into state that register later
 * reads, so they should run first. updateBusinessAddress builds a business address from a Places
 * result and keeps it in a shared list, which register requires for user type 2. For type 2
 * without an SMS code, register first requests a code and asks the UI to show code entry. The next
 * call, made with the code, performs the registration.
 */
package com.bratenex.app.register.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.libraries.places.api.model.Place
import com.bratenex.app.R
import com.bratenex.app.common.classes.Utils
import com.bratenex.app.depinjection.DaggerAppComponent
import com.bratenex.core.App
import com.bratenex.core.AppType
import com.bratenex.core.BuildConfig
import com.bratenex.core.datalayer.UserRepo
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.getString
import com.bratenex.core.managers.PaymentManager
import com.bratenex.core.managers.StringManager
import com.bratenex.core.net.models.Country
import com.bratenex.core.room.models.Profession
import com.bratenex.core.room.models.User
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class RegisterViewModel : ViewModel() {

    /**
     * Set by the Dagger injection in init and used by every network call here, so nothing may
     * touch it before injection.
     */
    @Inject
    lateinit var userRepo: UserRepo

    private val _user = MutableLiveData<User>()
    val user: LiveData<User> get() = _user

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = _loading

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> get() = _errorMessage

    /**
     * Stays empty until fetchCountries completes, and while it is empty register sends country id
     * 0.
     */
    private var countries = emptyList<Country>()
    /**
     * Filled asynchronously by getProfessions. In RMS builds register looks up the selected
     * position in it.
     */
    private val professions = MutableLiveData<List<Profession>>()

    /**
     * Each holds the current message for one field, or null once that field passes its check. The
     * checks use postValue, so observers get the update later on the main thread.
     */
    val emailError = MutableLiveData<String>()
    val firstNameError = MutableLiveData<String>()
    val lastNameError = MutableLiveData<String>()
    val zipCodeError = MutableLiveData<String>()
    val phoneNumberError = MutableLiveData<String>()
    val passwordError = MutableLiveData<String>()
    /**
     * Carries a string resource id rather than text, posted by the account type and profession
     * checks.
     */
    val generalError = MutableLiveData<Int>()
    val registrationError = MutableLiveData<String>()
    val businessAddressError = MutableLiveData<String>()

    /**
     * updateBusinessAddress replaces its contents. register requires it to be non-empty for user
     * type 2 and reads its entries by key name.
     */
    val businessAddress = mutableListOf<Pair<String, String>>()

    init {
        // Injection must run before fetchSubscriptionMessage because that call uses userRepo.
        DaggerAppComponent.builder().coreComponent(CoreInjectHelper.provideCoreComponent(App.getInstance())).build().inject(this)
        fetchSubscriptionMessage()
    }

    /**
     * Validates each pair in values, where first is the key, then either requests an SMS code or
     * registers. Keys are handled in list order, so "type" must come before "profession"
     * (profession is read only once userType is 2) and "phone_prefix" before "zipcode" (the zip
     * rule depends on the prefix). Unknown keys are ignored. Checks keep running after a failure,
     * so every bad field gets its error posted.
     */
    fun register(values: List<Pair<String, String>>, smsCode: String?, showConfirmCode: (isCodeRequired: Boolean) -> Unit) {
        var error = false
        var email = ""
        var password = ""
        var firstName = ""
        var lastName = ""
        var phoneNumber = ""
        var zipCode = ""
        var userType = 0
        var profession = 0
        var country = ""
        var countryCode = ""
        var timeZone = ""
        // Sent as "1" when no public_address pair is supplied.
        var publicAddress = "1"
        var businessStreet: String? = null
        var businessCity: String? = null
        var businessState: String? = null
        var businessZip: String? = null
        var businessCountry: String? = null
        // Local list sent as professionIds. It shadows the professions field, which is why the
        // field is reached through this below.
        val professions = ArrayList<Int>()
        values.forEach {
            when (it.first) {
                "email" -> {
                    email = it.second
                    if (!checkEmail(email)) {
                        error = true
                    }
                }
                "password" -> {
                    password = it.second
                    if (!checkPassword(password)) {
                        error = true
                    }
                }
                "firstname" -> {
                    firstName = it.second
                    if (!checkFirstName(firstName)) {
                        error = true
                    }
                }
                "lastname" -> {
                    lastName = it.second
                    if (!checkLastName(lastName)) {
                        error = true
                    }
                }
                "phone_prefix" -> {
                    countryCode = it.second
                }
                "phone" -> {
                    phoneNumber = it.second
                    if (!checkPhoneNumber(phoneNumber)) {
                        error = true
                    }
                }
                "zipcode" -> {
                    zipCode = it.second
                    if (!checkZipCode(zipCode, countryCode)) {
                        error = true
                    }
                }
                "country" -> {
                    country = it.second
                }
                "type" -> {
                    // A value of 0 fails checkUserType. Type 2 selects the stylist role and the
                    // business address rules below.
                    userType = (it.second).toInt()
                    if (!checkUserType(userType)) {
                        error = true
                    }
                }
                "profession" -> {
                    if (userType == 2) {
                        profession = it.second.toInt()
                        if (!checkProfession(profession)) {
                            error = true
                        }
                    }
                }
                "timezone" -> {
                    timeZone = it.second
                }
                "public_address" -> {
                    publicAddress = it.second
                }
            }
        }
        // The business address is checked after the loop because it comes from
        // updateBusinessAddress, not from values. Its error is cleared in every other case.
        if (userType == 2 && businessAddress.isEmpty()) {
            businessAddressError.postValue("Please enter your business address")
            error = true
        } else businessAddressError.postValue(null)
        if (!error) {
            if (userType == 2 && businessAddress.isNotEmpty()) {
                // A key missing from the list leaves its field null, which is later sent as an
                // empty string through orEmpty.
                businessStreet = businessAddress.firstOrNull { it.first == "business_address_street" }?.second
                businessCity = businessAddress.firstOrNull { it.first == "business_address_city" }?.second
                businessState = businessAddress.firstOrNull { it.first == "business_address_state" }?.second
                businessZip = businessAddress.firstOrNull { it.first == "business_address_zip" }?.second
                businessCountry = businessAddress.firstOrNull { it.first == "business_address_country" }?.second
            }
            // Every type other than 2 registers as a client.
            val role = when (userType) {
                1 -> {
                    "client"
                }
                2 -> {
                    "stylist"
                }
                else -> {
                    "client"
                }
            }
            // singleOrNull gives id 0 when no country, or more than one, has this code, for
            // example before fetchCountries has finished.
            val countryId = (countries.singleOrNull { it.code == country })?.id ?: 0
            if (userType == 2) {
                // RMS builds turn the selected position into a profession id. Other builds send
                // the selected value itself as the id.
                if (BuildConfig.AppType == AppType.RMS) {
                    // The selected position is 1-based within the loaded professions list
                    this.professions.value?.get(profession - 1)?.let { professions.add(it.id) }
                } else {
                    professions.add(profession)
                }
            }
            // First step for stylists: with no code yet, only a verification code is requested.
            // showConfirmCode(true) then asks the UI to collect the code and call register again
            // with smsCode.
            if (userType == 2 && smsCode == null) {
                viewModelScope.launch {
                    _loading.postValue(true)
                    // The prefix gets a leading plus, so countryCode "44" is sent as "+44".
                    val response = userRepo.requestCode("+$countryCode", phoneNumber)
                    if (response != null) {
                        if (response.error) {
                            _loading.postValue(false)
                            _errorMessage.postValue(response.message)
                        } else {
                            _loading.postValue(false)
                            showConfirmCode.invoke(true)
                        }
                    } else {
                        _loading.postValue(false)
                        _errorMessage.postValue(App.getInstance().resources.getString(R.string.no_internet_connection))
                    }
                }
            } else {
                // Clients, and stylists who supplied a code, register directly.
                viewModelScope.async {
                    _loading.postValue(true)
                    val response = userRepo.registerUser(
                        firstName = firstName,
                        lastName = lastName,
                        email = email,
                        password = password,
                        phone = phoneNumber,
                        role = role,
                        zip = zipCode,
                        countryId = countryId,
                        phonePrefix = countryCode,
                        timeZone = timeZone,
                        professionIds = professions,
                        public_address = publicAddress,
                        business_address_street = businessStreet.orEmpty(),
                        business_address_city = businessCity.orEmpty(),
                        business_address_state = businessState.orEmpty(),
                        business_address_zip = businessZip.orEmpty(),
                        business_address_country = businessCountry.orEmpty(),
                        smsCode = smsCode
                    )
                    if (response != null) {
                        if (response.error) {
                            _loading.postValue(false)
                            _errorMessage.postValue(response.message)
                            // A "security" error means the code is needed again, so the code
                            // prompt is shown along with the message.
                            if (response.errorType == "security") {
                                showConfirmCode.invoke(true)
                            }
                        } else if (response.user != null) {
                            // The user is stored in the local repository and saved together with
                            // its password before being published to observers.
                            userRepo.insertUser(response.user!!)
                            com.bratenex.core.utils.User.saveUser(response.user!!, password)
                            if (response.user!!.role == "client") {
                                // For clients the user is published only once fetchMyCards calls
                                // back.
                                PaymentManager.getInstance().fetchMyCards {
                                    _user.postValue(response.user)
                                }
                            } else {
                                _loading.postValue(false)
                                _user.postValue(response.user)
                            }
                        }
                    } else {
                        _loading.postValue(false)
                        _errorMessage.postValue(App.getInstance().resources.getString(R.string.no_internet_connection))
                    }
                }.start()
            }
        }
    }

    /**
     * Starts the load without waiting for it. A null response, or one with no countries, keeps the
     * previous list.
     */
    fun fetchCountries() {
        viewModelScope.async {
            val response = userRepo.getCountries()
            if (response != null) {
                response.countries?.let { countries = it }
            }
        }.start()
    }

    /**
     * Each call starts a new fetch and returns the same LiveData, which updates when the response
     * arrives. A failed fetch leaves the last value in place.
     */
    fun getProfessions(): LiveData<List<Profession>> {
        viewModelScope.async {
            val response = userRepo.getProfessions()
            if (response != null) {
                response.professions?.let { professions.postValue(it) }
            }
        }.start()
        return professions
    }

    /**
     * Returns the result and also posts the matching error text, or null, for the email field.
     */
    fun checkEmail(email: String?): Boolean {
        val valid = if (Utils.isEmailValid(email)) {
            emailError.postValue(null)
            true
        } else {
            emailError.postValue(App.getInstance().resources.getString(R.string.please_enter_correct_email_format))
            false
        }
        return valid
    }

    fun checkFirstName(firstName: String?): Boolean {
        // A null name counts as length -1, so null and names shorter than 3 characters both fail.
        val valid = if ((firstName?.length ?: -1) < 3) {
            firstNameError.postValue(App.getInstance().resources.getString(R.string.please_enter_at_least_3_characters))
            false
        } else {
            firstNameError.postValue(null)
            true
        }
        return valid
    }

    fun checkLastName(lastName: String?): Boolean {
        // Same rule as checkFirstName: at least 3 characters, and null fails.
        val valid = if ((lastName?.length ?: -1) < 3) {
            lastNameError.postValue(App.getInstance().resources.getString(R.string.please_enter_at_least_3_characters))
            false
        } else {
            lastNameError.postValue(null)
            true
        }
        return valid
    }

    /**
     * With countryCode "64" the zip must be exactly 4 characters, so "6011" passes and "60110"
     * fails. With any other prefix it needs at least 5, so "1234" fails.
     */
    fun checkZipCode(zipCode: String?, countryCode: String = ""): Boolean {
        val valid =
            if (if (countryCode == "64") (zipCode?.length
                    ?: -1) == 4 else (zipCode?.length ?: -1) >= 5
            ) {
                zipCodeError.postValue(null)
                true
            } else {
                zipCodeError.postValue(getString(R.string.please_enter_correct_zipcode_format))
                false
            }
        return valid
    }

    fun checkPhoneNumber(cell: String?): Boolean {
        // The elvis operator binds before the comparison, so a null number, or one shorter than 8
        // characters, fails without calling isValidCellPhone.
        val valid = if ((cell?.length) ?: -1 < 8 || !Utils.isValidCellPhone(cell)) {
            phoneNumberError.postValue(App.getInstance().resources.getString(R.string.please_enter_correct_phone_format))
            false
        } else {
            phoneNumberError.postValue(null)
            true
        }
        return valid
    }

    fun checkPassword(password: String?): Boolean {
        // Needs at least five characters, and null fails.
        val valid = if ((password?.length ?: -1) < 5) {
            passwordError.postValue(App.getInstance().resources.getString(R.string.please_enter_at_least_five_characters))
            false
        } else {
            passwordError.postValue(null)
            true
        }
        return valid
    }

    private fun checkProfession(prof: Int?): Boolean {
        // Only an explicit 0 fails, and null passes. The error goes to generalError as a resource
        // id.
        val valid = if (prof != null && prof == 0) {
            generalError.postValue(R.string.stylist_profession_error)
            false
        } else {
            true
        }
        return valid
    }

    private fun checkUserType(type: Int?): Boolean {
        // Same rule as checkProfession: only 0 fails, and null passes.
        val valid = if (type != null && type == 0) {
            generalError.postValue(R.string.please_select_account_type)
            false
        } else {
            true
        }
        return valid
    }

    private fun fetchSubscriptionMessage() {
        viewModelScope.async {
            // Runs from init. The fetched map is handed to StringManager only when it is non-null.
            val map = userRepo.getTranslation(null, "subscriptionapp")
            if (map != null) {
                StringManager.setStrings(map)
            }
        }.start()
    }

    /**
     * Clears the old entries first, so a new place replaces the whole address.
     */
    fun updateBusinessAddress(place: Place) {
        businessAddress.clear()
        // The street is the street number, a space, then the route or address name, so "12" and
        // "Main St" give "12 Main St". With no number the street starts with a space, and the
        // street entry is added even when it is empty.
        var streetAddress = ""
        place.addressComponents?.asList()?.firstOrNull { it.types.contains("street_number") }?.name?.let {
            streetAddress += it
        }
        place.addressComponents?.asList()?.firstOrNull { it.types.contains("address") || it.types.contains("route") }?.name?.let {
            streetAddress += " $it"
        }
        businessAddress.add(Pair("business_address_street", streetAddress))
        // City, state, zip and country are added only when a component of that type exists, so
        // register may find them missing.
        place.addressComponents?.asList()?.find { it.types.contains("locality") }?.let {
            businessAddress.add(Pair("business_address_city", it.name))
        }
        place.addressComponents?.asList()?.find { it.types.contains("administrative_area_level_1") }?.let {
            businessAddress.add(Pair("business_address_state", it.name))
        }
        place.addressComponents?.asList()?.find { it.types.contains("postal_code") }?.let {
            businessAddress.add(Pair("business_address_zip", it.name))
        }
        place.addressComponents?.asList()?.find { it.types.contains("country") }?.let {
            businessAddress.add(Pair("business_address_country", it.name))
        }
    }
}
