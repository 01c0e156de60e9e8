/*
 * Forwards every keystroke in a registration input to the RegisterViewModel check that matches the
 * field key given at construction. Only onTextChanged does any work, so validation runs while the
 * user types. The current text is passed on as a String, or as null when the framework supplies
 * none.
 */
package com.bratenex.app.common.classes

import android.text.Editable
import android.text.TextWatcher

import com.bratenex.app.register.ui.RegisterViewModel

class CustomTextWatcher(
    private val viewModel: RegisterViewModel,
    val field: String,
    private val phonePrefix: String = ""
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A field key outside these six matches no branch, so that watcher does nothing.
        when (field) {
            "email" -> {
                viewModel.checkEmail(s?.toString())
            }
            "password" -> {
                viewModel.checkPassword(s?.toString())
            }
            "phone" -> {
                viewModel.checkPhoneNumber(s?.toString())
            }
            "zipcode" -> {
                // The zip code check is the only one that also receives the constructor's
                // phonePrefix.
                viewModel.checkZipCode(s?.toString(), phonePrefix)
            }
            "lastname" -> {
                viewModel.checkLastName(s?.toString())
            }
            "firstname" -> {
                viewModel.checkFirstName(s?.toString())
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
