/*
 * Resets a password from an opened link. The link's "token" query parameter is read once in
 * onCreate. Each tap on reset checks both fields locally, then sends the token and both fields to
 * the server behind a loading dialog. The reply is parsed as JSON for an error flag and message.
 * On success the user returns to the splash screen and this activity finishes.
 */
package com.bratenex.app.login.view

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.bratenex.app.R
import com.bratenex.app.common.api.ApiClient
import com.bratenex.app.common.api.ApiInterface
import com.bratenex.app.common.classes.Utils
import com.bratenex.app.databinding.ActivityResetPasswordBinding
import com.bratenex.app.splashscreen.SplashScreen
import com.bratenex.core.getString
import com.bratenex.core.showLongToast
import com.bratenex.core.viewBinding
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResetPassword : AppCompatActivity(R.layout.activity_reset_password) {

    private val binding: ActivityResetPasswordBinding by viewBinding(ActivityResetPasswordBinding::bind)

    /**
     * Created in onCreate before any click can happen, shown just before the request and dismissed
     * in both callbacks, so the user cannot start a second request while one is running.
     */
    lateinit var dialog: MaterialDialog
    /**
     * Stays null when the activity was not opened with a data Uri or the Uri has no "token"
     * parameter, and is then sent as null.
     */
    var token: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog = Utils.getLoadingDialog(this@ResetPassword)
        val data = intent.data

        if (data != null) {
            token = data.getQueryParameter("token")
        }

        binding.reset.setOnClickListener {

            var pLen = binding.passsword.text?.length
            var cLen = binding.confirmPasssword.text?.length
            var goAhead = true
            // Null text counts as too short, so for example "abcd" (4 characters) or an empty
            // field gets the error, while "abcde" passes.
            if( pLen != null && pLen < 5 || pLen == null) {

                binding.passsword.error = resources.getString(R.string.please_enter_at_least_five_characters)
                goAhead = false
            }
            if( cLen != null && cLen < 5 || cLen == null) {

                binding.confirmPasssword.error = resources.getString(R.string.please_enter_at_least_five_characters)
                goAhead = false
            }

            // This check runs even if the length checks failed, and the request sits only in the
            // else branch, so a mismatch blocks sending even though goAhead is left untouched.
            if(binding.confirmPasssword.text.toString() != binding.passsword.text.toString()) {


                binding.confirmPasssword.error = resources.getString(R.string.confirm_password_must_match)

            } else {
                if( goAhead) {
                    dialog.show()
                    ApiClient.getClient().create(ApiInterface::class.java)
                            .setpassword(
                                    this@ResetPassword.token,
                                    binding.passsword.text.toString(),
                                    binding.confirmPasssword.text.toString()
                            ).enqueue(object : Callback<ResponseBody> {
                                // Network or conversion failures end here; the message falls back
                                // to the throwable's text when there is no localized message.
                                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

                                    dialog.dismiss()
                                    showLongToast(t.localizedMessage ?: t.toString())
                                }

                                override fun onResponse(
                                    call: Call<ResponseBody>,
                                    response: Response<ResponseBody>
                                ) {
                                    dialog.dismiss()
                                    // The server refuses with an error status or with "error": true
                                    // and a message in the body, e.g. for an invalid token.
                                    val body = runCatching { JSONObject((response.body() ?: response.errorBody())!!.string()) }.getOrNull()
                                    // body is null when both the body and error body are missing
                                    // (the !! throw is caught by runCatching) or the text is not
                                    // JSON; an HTTP error is still caught by the status check.
                                    if (!response.isSuccessful || body?.optBoolean("error") == true) {
                                        // An empty or missing message falls back to the status
                                        // line, e.g. "400 Bad Request".
                                        showLongToast(body?.optString("message")?.takeIf { it.isNotEmpty() } ?: "${response.code()} ${response.message()}")
                                        return
                                    }
                                    showLongToast(R.string.password_changed_successfully.getString())
                                    val intent = Intent(this@ResetPassword, SplashScreen::class.java)
                                    // The activity finishes so it is not kept under the splash
                                    // screen, which then routes a stored user or shows its
                                    // buttons.
                                    finish()
                                    startActivity(intent)
                                }

                            })
                }
            }


        }
    }
}
