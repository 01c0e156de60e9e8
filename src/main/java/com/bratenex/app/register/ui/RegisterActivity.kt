/*
 * Drives an account sign-up screen that collects name, email, password, phone, zip code, account
 * type and an optional business address, and forwards each field edit to RegisterViewModel through
 * a CustomTextWatcher keyed by field name. Pressing register first checks the phone number with
 * libphonenumber. registerAccount then packs the field values into key/value pairs for
 * viewModel.register, and each successful callback opens a code dialog with a 60-second resend
 * countdown whose Continue button calls registerAccount again with the typed code. The view
 * model's LiveData drives the loading dialog, the per-field errors and the message dialogs, and a
 * non-null user finishes the screen with RESULT_OK. The address field opens the Places
 * autocomplete screen, whose result fills the address and zip code and hands the Place to the view
 * model.
 */
package com.bratenex.app.register.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputType
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.actions.setActionButtonEnabled
import com.afollestad.materialdialogs.input.getInputField
import com.afollestad.materialdialogs.input.input
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.hbb20.CountryCodePicker
import com.bratenex.app.R
import com.bratenex.app.common.classes.CustomTextWatcher
import com.bratenex.app.common.classes.Utils
import com.bratenex.app.databinding.RegisterActivityBinding
import com.bratenex.core.AppType
import com.bratenex.core.BuildConfig
import com.bratenex.core.managers.StringManager
import com.bratenex.core.viewBinding
import java.util.TimeZone

class RegisterActivity : AppCompatActivity(R.layout.register_activity),
    InstallRMBDialogFragment.OnInstallRMBDialogFragmentInteractionListener,
    CountryCodePicker.OnCountryChangeListener {

    /**
     * Stays 0 until a radio button is clicked, then becomes 1 for client or 2 for stylist; it is
     * sent as "type", and only the value 2 adds a "profession" pair.
     */
    private var clientType: Int = 0
    private val viewModel: RegisterViewModel by viewModels()
    /**
     * Created in setupUI, shown or dismissed by the loading observer, and dismissed again in
     * onDestroy.
     */
    private var loadingDialog: MaterialDialog? = null;

    /**
     * Replaced on every country change so zip input is checked against the selected country code;
     * the old instance must be detached first, so this reference is kept.
     */
    private var zipTextWatcher: TextWatcher? = null

    /**
     * Shared by generalError and registrationError; while it is showing, a newer message is
     * dropped rather than replacing the current one.
     */
    private val mDialog: MaterialDialog by lazy {
        MaterialDialog(this)
            .positiveButton(R.string.okey) {
                it.dismiss()
            }
    }

    /**
     * Request code that onActivityResult compares against; results with any other request code are
     * ignored there.
     */
    private val attemptSubscribe = 2000

    /**
     * Kept as a Lazy object, not only delegated, so onDestroy can ask isInitialized and avoid
     * building a dialog just to dismiss it.
     */
    private val verifyCodeDialogLazy: Lazy<MaterialDialog> = lazy {
        // The input callback runs on every keystroke because waitForPositiveButton is false, so
        // Continue is enabled only above three characters, e.g. "123" keeps it off and "1234"
        // turns it on; the dialog cannot be cancelled, only left through one of its three buttons.
        MaterialDialog(this)
            .title(R.string.we_sent_you_a_code)
            .input(inputType = InputType.TYPE_CLASS_NUMBER, allowEmpty = false, waitForPositiveButton = false) { dialog, text ->
                dialog.setActionButtonEnabled(WhichButton.POSITIVE, text.length > 3)
            }
            .negativeButton(R.string.edit_number) {
                it.dismiss()
                timer.cancel()
            }
            .neutralButton(R.string.resend_code) {
                it.dismiss()
                // Cancelling before registerAccount matters because a successful resend reopens
                // the dialog and calls timer.start again.
                timer.cancel()
                registerAccount()
            }
            .positiveButton(R.string.continueText){
                it.dismiss()
                // The field is read after dismiss; its text is passed as the SMS code.
                val inputField = it.getInputField()

                registerAccount(inputField?.text.toString())
            }
            .cancelable(false)
            .cancelOnTouchOutside(false)
    }
    private val verifyCodeDialog by verifyCodeDialogLazy

    /**
     * Counts down 60000 ms in 1000 ms ticks, keeping the resend button disabled and labelled with
     * whole seconds left, e.g. 45000 ms shows "(45s)"; onFinish enables it and restores the plain
     * label.
     */
    private val timer = object : CountDownTimer(60000, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            verifyCodeDialog.setActionButtonEnabled(WhichButton.NEUTRAL, false)
            verifyCodeDialog.getActionButton(WhichButton.NEUTRAL)
                .setText(resources.getString(R.string.resend_code) +" (" + millisUntilFinished/1000 + "s" + ")")
        }

        override fun onFinish() {
            verifyCodeDialog.setActionButtonEnabled(WhichButton.NEUTRAL, true)
            verifyCodeDialog.getActionButton(WhichButton.NEUTRAL).setText(resources.getString(R.string.resend_code))
        }
    }

    private val binding by viewBinding(RegisterActivityBinding::bind)

    /**
     * setupUI must run before setupActions, because it creates zipTextWatcher, which setupActions
     * attaches to the zip field.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupUI()
        setupObservers()
        setupActions()
    }

    private fun openVerifyCodeDialog(phone: String) {
        // The message is set on each call, so a resend after editing the number shows the new
        // number.
        verifyCodeDialog.message(text = resources.getString(R.string.enter_to_verify_your, phone))
        verifyCodeDialog.show()
        timer.start()
    }

    private fun setupUI() {
        setSupportActionBar(binding.myToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.create_account)
        loadingDialog = Utils.getLoadingDialog(this)


        // Built with the country code selected at startup; onCountrySelected swaps it when the
        // country changes.
        zipTextWatcher = CustomTextWatcher(
            viewModel,
            "zipcode",
            binding.ccpCodePicker.selectedCountryCode
        )

        // Focus covers the first tap into the field, and the click listener covers taps while it
        // already has focus.
        binding.address.setOnFocusChangeListener { v, hasFocus ->
            if(hasFocus) startAutocompleteIntent()
        }
        binding.address.setOnClickListener {
            startAutocompleteIntent()
        }
    }

    private fun startAutocompleteIntent(){
        // ADDRESS_COMPONENTS is needed for the postal-code lookup in the result handler; ADDRESS
        // fills the text field.
        val fields = listOf(Place.Field.ADDRESS_COMPONENTS,Place.Field.ADDRESS, Place.Field.NAME)
        val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
            .build(this)
        startAutocomplete.launch(intent)
    }

    /**
     * Registered as a property initializer, so the launcher exists before the activity starts, as
     * AndroidX requires.
     */
    private val startAutocomplete = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == AutocompleteActivity.RESULT_ERROR && result.data != null) {
            // Shows a toast only when the returned status carries a message.
            val status = Autocomplete.getStatusFromIntent(result.data!!)
            val message = status?.statusMessage
            message?.let { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
        }

        if (result.resultCode == RESULT_OK) {
            result.data?.let {
                val place = Autocomplete.getPlaceFromIntent(result!!.data!!)

                // Takes the first component tagged "postal_code"; if there is none, the zip field
                // keeps its old text. Setting the text also fires zipTextWatcher.
                place.addressComponents?.asList()?.find {
                    it.types.contains("postal_code")
                }?.let {
                    binding.zipcode.setText(it.name)
                }
                viewModel.updateBusinessAddress(place)
                binding.address.setText(place.address)
            }
        }
    }

    private fun setupObservers() {
        // Starts loading countries in the view model before any observer is attached.
        viewModel.fetchCountries()

        viewModel.getProfessions().observe(this, {
            val list = mutableListOf<String?>()
            // Index 0 is a prompt, so professions start at position 1, and the spinner position
            // sent by registerAccount counts this prompt.
            list.add(resources.getString(R.string.stylist_select_profession))
            it?.forEach {
                list.add(it!!.name)
            }
            val adapter = ArrayAdapter(this, R.layout.spinner_item, list)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.spinnerProfessions.adapter = adapter
        })

        // A non-null user means registration completed; the result intent carries no extras.
        viewModel.user.observe(this) {
            if (it != null) {
                val resultIntent = Intent()
                setResult(RESULT_OK, resultIntent)
                finish()
            }
        }

        viewModel.loading.observe(this) {
            if (it) {
                loadingDialog?.show()
            } else {
                loadingDialog?.dismiss()
            }
        }

        viewModel.errorMessage.observe(this) { errorMessage ->
            errorMessage?.let { Utils.ShowInfoDialog(this, it) }
        }

        viewModel.firstNameError.observe(this) {
            binding.inputLayoutFirstname?.error = it
        }

        viewModel.lastNameError.observe(this) {
            binding.inputLayoutLastname?.error = it
        }

        viewModel.emailError.observe(this) {
            binding.inputLayoutEmail?.error = it
        }

        viewModel.passwordError.observe(this) {
            binding.inputLayoutPassword.error = it
        }

        viewModel.zipCodeError.observe(this) {
            binding.inputLayoutZipcode?.error = it
        }

        // Error spacing is turned off when the error is null, so the layout collapses.
        viewModel.phoneNumberError.observe(this) {
            binding.inputLayoutPhone2?.error = it
            binding.inputLayoutPhone2?.isErrorEnabled = it != null
        }

        viewModel.businessAddressError.observe(this) {
            binding.businessAddressInputLayout.error = it
        }

        // generalError carries a string resource id, passed as res, while registrationError below
        // carries plain text.
        viewModel.generalError.observe(this) {
            it?.let { mgs ->
                if(!mDialog.isShowing) {
                    mDialog.message(res = mgs)
                    mDialog.show()
                }
            }
        }

        viewModel.registrationError.observe(this) {
            it?.let { mgs ->
                if(!mDialog.isShowing) {
                    mDialog.message(text = mgs)
                    mDialog.show()
                }
            }
        }
    }

    private fun setupActions() {
        // Linking the phone field lets the picker build fullNumberWithPlus from the prefix and the
        // typed digits.
        binding.ccpCodePicker.registerCarrierNumberEditText(binding.phoneNumber)
        binding.ccpCodePicker?.setOnCountryChangeListener(this)

        binding.firstname?.addTextChangedListener(
            CustomTextWatcher(
                viewModel,
                "firstname"
            )
        )
        binding.lastname?.addTextChangedListener(
            CustomTextWatcher(
                viewModel,
                "lastname"
            )
        )
        binding.email?.addTextChangedListener(
            CustomTextWatcher(
                viewModel,
                "email"
            )
        )
        binding.password?.addTextChangedListener(
            CustomTextWatcher(
                viewModel,
                "password"
            )
        )
        binding.phoneNumber?.addTextChangedListener(
            CustomTextWatcher(
                viewModel,
                "phone"
            )
        )
        binding.zipcode?.addTextChangedListener(zipTextWatcher)

        // Clears both the shown text and the view model's stored address, then hides the clear
        // button.
        binding.clearAddress.setOnClickListener {
            binding.address.setText("")
            viewModel.businessAddress.clear()
            binding.clearAddress.visibility = View.GONE
        }

        binding.register?.setOnClickListener {
            val fullNumberPlus = binding.ccpCodePicker.fullNumberWithPlus
            val region = binding.ccpCodePicker.selectedCountryNameCode
            // An invalid number only posts a field error; no request is sent.
            if(!isValidPhoneNumber(fullNumberPlus, region)){
                viewModel.phoneNumberError.postValue(resources.getString(R.string.please_enter_correct_phone_format))
            }else {
                registerAccount()
            }
        }

        // Client accounts hide the profession and business-address sections.
        binding.radioButtonClient?.setOnClickListener {
            if (binding.radioButtonClient.isChecked) {
                binding.llProfession?.visibility = View.GONE
                binding.businessAddressLayout?.visibility = View.GONE
                clientType = 1
                binding.message?.text = resources.getString(R.string.client_message)
                binding.message?.visibility = View.VISIBLE
                binding.youWillReceiveACodeTv.visibility = View.GONE
            }
        }

        binding.radioButtonStylist?.setOnClickListener {
            if (binding.radioButtonStylist.isChecked) {
                binding.businessAddressLayout?.visibility = View.VISIBLE
                // RMB, RML and RMG hide the profession picker because registerAccount sends a
                // fixed profession id for them.
                binding.llProfession?.visibility = if(
                    BuildConfig.AppType_2 == AppType.RMB ||
                    BuildConfig.AppType_2 == AppType.RML ||
                    BuildConfig.AppType_2 == AppType.RMG
                ){
                    View.GONE
                }else{
                    View.VISIBLE
                }

                clientType = 2
                binding.message?.text = StringManager.getString(R.string.register_free_trial_description)
                binding.message?.visibility = View.VISIBLE
                binding.youWillReceiveACodeTv.visibility = View.VISIBLE
            }
        }

        binding.termsConditionsTextView?.setOnClickListener {
            val viewIntent = Intent(
                "android.intent.action.VIEW",
                Uri.parse("https://salon-app.example/terms-and-conditions.html")
            )
            startActivity(viewIntent)
        }
    }

    /**
     * The region code is used to read numbers given without a leading "+"; any parse exception
     * leaves the result false.
     */
    fun isValidPhoneNumber(phoneNumber: String, regionCode: String): Boolean {
        val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()
        var isValid = false
        try {
            val swissNumberProto: Phonenumber.PhoneNumber = phoneUtil.parse(phoneNumber, regionCode)
            isValid = phoneUtil.isValidNumber(swissNumberProto)
        } catch (ignored: Exception) {

        }

        return isValid
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * RESULT_OK for request 2000 retries registration without a code, RESULT_CANCELED shows a
     * toast, and other result codes do nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == attemptSubscribe) {
            when (resultCode) {
                RESULT_OK -> {
                    registerAccount()
                }

                RESULT_CANCELED -> {
                    Toast.makeText(
                        this,
                        resources.getString(R.string.need_to_subscribe),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        }
    }

    /**
     * Reads the current field values on every call; smsCode is null on the first attempt and on
     * resend, and holds the typed code from the dialog's Continue button.
     */
    private fun registerAccount(smsCode: String? = null) {

        val params = ArrayList<Pair<String, String>>().apply {
            add(Pair("firstname", binding.firstname.text.toString()))
            add(Pair("lastname", binding.lastname.text.toString()))
            add(Pair("email", binding.email.text.toString()))
            add(Pair("password", binding.password.text.toString()))
            add(Pair("country", binding.ccpCodePicker.selectedCountryNameCode))
            add(Pair("type", clientType.toString()))
            add(Pair("phone_prefix", binding.ccpCodePicker.selectedCountryCode))
            add(Pair("phone", binding.phoneNumber.text.toString()))
            add(Pair("zipcode", binding.zipcode.text.toString()))
            add(Pair("timezone", TimeZone.getDefault().id))
            // "0" when hideBusinessAddress is checked, otherwise "1".
            add(Pair("public_address", if (binding.hideBusinessAddress.isChecked) "0" else "1"))
            if (clientType == 2) {
                // Single-profession app flavors send a fixed profession id
                add(
                    Pair(
                        "profession", when(BuildConfig.AppType_2){
                            AppType.RMB -> "24"
                            AppType.RML -> "31"
                            AppType.RMG -> "30"
                            else -> binding?.spinnerProfessions?.selectedItemPosition.toString()
                        }
                    )
                )
            }
        }

        // On success the dialog shows "+", the country code and the raw phone text, e.g. "44" and
        // "7700900000" give "+447700900000".
        viewModel.register(params, smsCode ){success ->
            if(success) openVerifyCodeDialog("+" + binding.ccpCodePicker.selectedCountryCode + binding.phoneNumber.text)
        }
    }

    override fun onCountrySelected() {
        // The old watcher is removed first; otherwise both would fire on each zip edit.
        binding.zipcode.removeTextChangedListener(zipTextWatcher)
        zipTextWatcher = CustomTextWatcher(
            viewModel,
            "zipcode",
            binding.ccpCodePicker.selectedCountryCode
        )
        binding.zipcode.addTextChangedListener(zipTextWatcher)
    }

    /**
     * Callback from InstallRMBDialogFragment; it opens a link with a view intent.
     */
    override fun onInstallPressed() {
        val viewIntent = Intent("android.intent.action.VIEW")
        viewIntent.data = Uri.parse("https://salon-app.example/openapp")
        startActivity(viewIntent)
    }

    override fun onPause() {
        super.onPause()
        // Dropping the message dialog on pause keeps it from staying attached while the activity
        // is in the background.
        mDialog.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the dialogs and stops the countdown so nothing outlives the activity.
        loadingDialog?.dismiss()
        timer.cancel()
        if (verifyCodeDialogLazy.isInitialized()) verifyCodeDialog.dismiss()
    }
}
