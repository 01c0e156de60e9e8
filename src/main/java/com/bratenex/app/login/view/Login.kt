/*
 * Login screen that checks the email and password fields as the user types and again on submit,
 * then passes the credentials to LoginViewModel.doLogin. Observers on the view model's user,
 * loading and errorMessage values handle the outcome. A non-null user has its role stored and
 * replaces this screen with ClientMain or StylistMain, and an error opens an info dialog. Password
 * recovery is a chain of dialogs: an email reset, or a phone code request followed by code
 * checking. One loading dialog is shared by the submit handler, the loading observer and the
 * lifecycle callbacks.
 */
package com.bratenex.app.login.view

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.setActionButtonEnabled
import com.afollestad.materialdialogs.input.getInputField
import com.afollestad.materialdialogs.input.input
import com.bratenex.app.R
import com.bratenex.app.client.main.ui.ClientMain
import com.bratenex.app.common.classes.Utils
import com.bratenex.app.databinding.ActivityLoginBinding
import com.bratenex.app.register.ui.RegisterActivity
import com.bratenex.app.stylist.main.ui.StylistMain
import com.bratenex.core.viewBinding

/**
 * Main Login page of the app
 */
class Login : AppCompatActivity(R.layout.activity_login) {
    private val viewModel: LoginViewModel by viewModels()
    private val binding by viewBinding(ActivityLoginBinding::bind)
    /**
     * Built in onCreate and nullable, so the dismiss calls in onPause and onDestroy do nothing if
     * it was never created.
     */
    private var loadingDialog: MaterialDialog? = null

    companion object {
        /**
         * Request code matched in onActivityResult to recognise the result coming back from
         * RegisterActivity.
         */
        private const val START_REGISTER = 100
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built before the observers are registered, so a loading emission always finds a dialog
        // to show.
        loadingDialog = Utils.getLoadingDialog(this)

        setSupportActionBar(binding.myToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setupEvents()
        setupObservers()
    }

    private fun setupObservers() {
        // Any role other than "client" counts as a stylist, so a role of "admin" would also open
        // StylistMain. finish() comes before startActivity, which takes Login off the back stack,
        // so Back on the main screen does not return here.
        viewModel.user.observe(this) { user ->
            if (user != null) {
                loadingDialog?.dismiss()
                if (user.role == "client") {
                    Utils.setUserType(this, "client")
                    val intent = Intent(this, ClientMain::class.java)
                    finish()
                    startActivity(intent)
                } else {
                    Utils.setUserType(this, "stylist")
                    val intent = Intent(this, StylistMain::class.java)
                    finish()
                    startActivity(intent)
                }
            }
        }
        // Follows the view model's loading flag. validateLoginForm also shows the same dialog
        // directly just before it calls doLogin.
        viewModel.loading.observe(this) { loading ->
            if (loading) loadingDialog?.show()
            else loadingDialog?.dismiss()

        }
        // Null errors are ignored, so only a real message opens a dialog.
        viewModel.errorMessage.observe(this) { err ->
            if (err != null) {
                Utils.ShowInfoDialog(this, err)
            }
        }
    }

    /**
     * Setup the click listener for the buttons and edit text validations.
     */
    private fun setupEvents() {
        // These binding fields are nullable, so each listener is attached only when that view
        // exists in the inflated layout.
        binding.login?.let { it.setOnClickListener { validateLoginForm() } }
        binding.createNewAccount?.let { it.setOnClickListener { openCreateNewAccount() } }
        binding.forgotPassword?.let { it.setOnClickListener { openForgotPasswordDialog() } }

        // Runs on every keystroke. A partial address such as "a@" keeps the error shown until the
        // text becomes a valid email.
        binding.email.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!Utils.isEmailValid(s.toString())) {
                    binding.inputLayoutEmail.error =
                        resources.getString(R.string.please_enter_correct_email_format)
                } else {
                    binding.inputLayoutEmail.error = null
                }
            }

            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(
                s: CharSequence, start: Int,
                count: Int, after: Int
            ) {
            }
        })

        binding.password.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                // An empty field and a short field get the same message. For example, "abcd" (4
                // characters) shows the error and "abcde" clears it.
                if (binding.password.text == null ||
                    binding.password.text!!.isEmpty()
                ) {
                    binding.inputLayoutPassword.error =
                        resources.getString(R.string.please_enter_at_least_five_characters)
                } else if (binding.password.text.toString().length < 5) {
                    binding.inputLayoutPassword.error =
                        resources.getString(R.string.please_enter_at_least_five_characters)
                } else {
                    binding.inputLayoutPassword.error = null
                }
            }

            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(
                s: CharSequence, start: Int,
                count: Int, after: Int
            ) {
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar Up arrow, enabled in onCreate, simply closes this screen.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * This method will validate every field in the form and call login from view model.
     */
    private fun validateLoginForm() {
        // The checks run in order, so only the first failing field gets an error, and the password
        // is checked only once the email is valid. Errors set here are not cleared by this method;
        // the text watchers clear them on the next edit.
        if (!Utils.isEmailValid(binding.email.text.toString())) {
            binding.inputLayoutEmail.error =
                resources.getString(R.string.please_enter_correct_email_format)
        } else if (binding.password.text == null ||
            binding.password.text!!.isEmpty() ||
            binding.password.text!!.length < 5
        ) {
            binding.inputLayoutPassword.error =
                resources.getString(R.string.please_enter_at_least_five_characters)
        } else {
            // The loading dialog is shown at once, before the view model reports anything.
            loadingDialog?.show()
            viewModel.doLogin(binding.email.text.toString(), binding.password.text.toString())
        }
    }

    private fun openCreateNewAccount() {
        val newUserIntent = Intent(this, RegisterActivity::class.java)
        // Launched for a result so that a completed registration can close Login as well, as
        // handled in onActivityResult.
        startActivityForResult(newUserIntent, START_REGISTER)
    }

    /**
     * Opens an email dialog to reset the password or switch to requesting a code.
     */
    private fun openForgotPasswordDialog() {
        // The input is prefilled with the email typed on the login form. The Send button is
        // enabled only while the input is a valid email. The dialog cannot be cancelled by Back or
        // an outside tap, so it closes only through its three buttons.
        MaterialDialog(this)
            .title(R.string.recover_password_title)
            .message(R.string.recover_password_content)
            .negativeButton(R.string.cancel) {
                it.dismiss()
            }
            .positiveButton(R.string.send_email) {
                it.dismiss()
                // The text is read from the dialog object that was just dismissed, so it is still
                // the address the user entered.
                viewModel.resetPassword(it.getInputField().text.toString())
            }
            .neutralButton(R.string.request_code) {
                it.dismiss()
                // The neutral button swaps this dialog for the phone-based recovery path.
                openRequestCodeDialog()
            }
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .input(hint = resources.getString(R.string.your_email_address),
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                callback = { dialog, text ->
                    dialog.setActionButtonEnabled(
                        WhichButton.POSITIVE,
                        Utils.isEmailValid(text.toString())
                    )
                },
                prefill = binding.email.text.toString(),
                allowEmpty = false,
                waitForPositiveButton = false
            )
            .show()
    }

    /**
     * Open a MaterialDialog  to request verification code for reset password.
     */
    private fun openRequestCodeDialog() {
        MaterialDialog(this)
            .title(R.string.recover_password_title)
            .message(R.string.request_code_content)
            .negativeButton(R.string.cancel) {
                it.dismiss()
            }
            .positiveButton(R.string.request_code) {
                it.dismiss()
                // The callback receives the phone number. A null value ends the flow without
                // opening the verify dialog.
                viewModel.requestCode(it.getInputField().text.toString()) { phone ->
                    if (phone != null) openVerifyCodeDialog(phone)
                }
            }
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .input(hint = resources.getString(R.string.your_phone_number),
                inputType = InputType.TYPE_CLASS_PHONE,
                callback = { dialog, text ->
                    dialog.setActionButtonEnabled(
                        WhichButton.POSITIVE,
                        Utils.isValidCellPhone(text.toString())
                    )
                },
                allowEmpty = false,
                waitForPositiveButton = false
            )
            .show()
    }

    /**
     * Open a MaterialDialog to verify reset code send to phone.
     */
    fun openVerifyCodeDialog(phone: String) {
        // noAutoDismiss stops the buttons from closing the dialog on their own, so each button
        // dismisses it explicitly. The positive button closes it only when confirmCode reports
        // success, which leaves it open for another try after a wrong code. The button is enabled
        // once the code is longer than 3 characters, for example "1234".
        MaterialDialog(this)
            .title(R.string.recover_password_title)
            .message(text = resources.getString(R.string.confirm_code_content, phone))
            .negativeButton(R.string.cancel) {
                it.dismiss()
            }
            .positiveButton(R.string.continueText) {
                viewModel.confirmCode(
                    it.getInputField().text.toString(),
                    phone
                ) { ok: Boolean -> if (ok) it.dismiss() }
            }
            .neutralButton(R.string.edit_number) {
                it.dismiss()
                // Goes back to the request dialog so a different phone number can be entered.
                openRequestCodeDialog()
            }
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .noAutoDismiss()
            .input(
                inputType = InputType.TYPE_CLASS_NUMBER,
                callback = { dialog, text ->
                    dialog.setActionButtonEnabled(
                        WhichButton.POSITIVE,
                        text.length > 3
                    )
                },
                allowEmpty = false,
                waitForPositiveButton = false
            )
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful registration is passed up as RESULT_OK to whatever started Login, and Login
        // then closes. Any other result leaves the screen open.
        if (requestCode == START_REGISTER && resultCode == RESULT_OK) {
            setResult(RESULT_OK, Intent())
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingDialog?.dismiss()
    }

    override fun onPause() {
        super.onPause()
        // Dismissing here keeps the loading dialog from staying attached while the activity is not
        // in the foreground.
        loadingDialog?.dismiss()
    }
}
