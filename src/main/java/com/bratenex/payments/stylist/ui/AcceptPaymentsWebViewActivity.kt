/*
 * Hosts a Stripe Connect onboarding page in a WebView and closes itself once the flow reports
 * success. onCreate reads the user id from the intent extras, builds the onboarding URL from the
 * API base and loads it. The WebChromeClient shows or hides a loading dialog by page progress;
 * that dialog is created in onStart. The WebViewClient inspects each loaded resource: a redirect
 * under the API carrying an error query parameter sets or clears isError, and loading the home URL
 * while isError is false shows a success toast and finishes. Back navigation steps through WebView
 * history before leaving the activity.
 */
package com.bratenex.payments.stylist.ui

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.bratenex.core.BuildConfig
import com.bratenex.core.managers.StringManager
import com.bratenex.core.utils.GenerateRandomString
import com.bratenex.core.viewBinding
import com.bratenex.payments.R
import com.bratenex.payments.databinding.AcceptStripePaymentsActivityBinding

class AcceptPaymentsWebViewActivity :
    AppCompatActivity(R.layout.accept_stripe_payments_activity) {

    private val binding: AcceptStripePaymentsActivityBinding by viewBinding(AcceptStripePaymentsActivityBinding::bind)
    /**
     * Written only by the redirect URL's error parameter and read when the home URL loads, so a
     * reported failure blocks the success path.
     */
    private var isError = false
    /**
     * Null until onStart builds it; the show and dismiss helpers do nothing while it is null.
     */
    var mLoadingDialog: MaterialDialog? = null

    companion object {
        const val RMS_HOME_URL = "https://www.salonbooking.example/"
        const val REDIRECT_TO_APP_URL = "/striperesponse"
        const val ACCEPT_PAYMENTS_BASE_URL = "/stripeconnect/"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)
        setBackButton()
        setTitle()

        val extras: Bundle? = intent.extras
        val userId: Long? = extras?.getLong("ID_USER")

        openUrl(userId)
    }

    override fun onStart() {
        super.onStart()

        // A new instance replaces the old one on every onStart, and onPause dismisses whichever
        // instance is current.
        mLoadingDialog = MaterialDialog(this)
            .title(R.string.loading)
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .message(R.string.please_wait)
            .customView(R.layout.progress_dialog)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun openUrl(userId: Long?) {
        binding.webView.settings.setSupportMultipleWindows(true)
        binding.webView.settings.setJavaScriptCanOpenWindowsAutomatically(true)
        binding.webView.settings.setJavaScriptEnabled(true)
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Progress below 100 keeps the dialog up; the isShowing checks in the helpers stop
                // repeated callbacks from showing it twice.
                if (newProgress < 100) {
                    displayLoadingDialog()
                } else {
                    dismissLoadingDialog()
                }
            }
        }

        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                // Every navigation loads in this same WebView; returning true tells WebView the
                // request has been handled here.
                view.loadUrl(request.url.toString())
                return true
            }

            override fun onLoadResource(view: WebView?, url: String?) {
                // Reaching the home page without a reported error means the account was created
                if (url != null && url.equals(RMS_HOME_URL) &&
                    !isError
                ) {
                    showMessage(resources.getString(R.string.stripe_account_created))
                    // Removing the chrome client stops later progress callbacks from reopening the
                    // loading dialog while the activity finishes.
                    binding.webView.webChromeClient = null
                    finish()
                }
                // Trimming the trailing slash from the base keeps the joined prefix to a single
                // slash before the redirect path, whatever the base ends with.
                if (url != null && url.startsWith(BuildConfig.apiUrl().trimEnd('/') + REDIRECT_TO_APP_URL)) {
                    val parsedUrl: Uri = Uri.parse(url)
                    val errorResponse: String? = parsedUrl.getQueryParameter("error")
                    // Only the exact values "false" and "true" change isError; a missing or
                    // different value leaves it unchanged.
                    if (errorResponse != null && errorResponse == "false") {
                        isError = false
                    } else if (errorResponse != null && errorResponse == "true") {
                        showMessage(parsedUrl.getQueryParameter("error_message"))
                        isError = true
                    }
                }
            }
        }

        val compileUrl: String = createUrl(userId)
        binding.webView.loadUrl(compileUrl)
    }

    private fun createUrl(userId: Long?): String {
        // The result is the trimmed base, the fixed path, the user id and a 32-character random
        // suffix; for user 42 it is base + "/stripeconnect/42/" + 32 random characters.
        return BuildConfig.apiUrl().trimEnd('/') +
            ACCEPT_PAYMENTS_BASE_URL +
            "$userId/" +
            GenerateRandomString.randomString(32)
    }

    private fun setBackButton() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp)
    }

    fun setTitle() {
        supportActionBar?.title = StringManager.getString(R.string.payment_info_square_accept_payments)
    }

    private fun showMessage(msg: String?) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow goes through onBackPressed, so it also walks back through the page
        // history first.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    fun dismissLoadingDialog() {
        // Dismisses only when the dialog exists and is showing.
        if (mLoadingDialog != null) if (mLoadingDialog!!.isShowing) {
            mLoadingDialog!!.dismiss()
        }
    }

    fun displayLoadingDialog() {
        if (mLoadingDialog != null) if (!mLoadingDialog!!.isShowing) {
            mLoadingDialog!!.show()
        }
    }

    override fun onPause() {
        // Hides any visible dialog when the activity leaves the foreground; onStart builds a fresh
        // one on return.
        mLoadingDialog?.dismiss()
        super.onPause()
    }

    override fun onBackPressed() {
        // Steps back one page while the WebView has history and only closes the activity when none
        // is left.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            return
        }
        super.onBackPressed()
    }
}
