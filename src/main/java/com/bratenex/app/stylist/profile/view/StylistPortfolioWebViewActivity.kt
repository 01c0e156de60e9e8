/*
 * Shows a portfolio page from the "PortfolioUrl" intent extra in a WebView, under a toolbar with a
 * back arrow and a title. A non-cancellable loading dialog stays up while the page loads, driven
 * by the WebChromeClient's progress callbacks. onCreate builds the dialog before openUrl, so those
 * callbacks find it in place. The toolbar is installed as the support action bar before
 * setBackButton and setTitle, because both do nothing while supportActionBar is null.
 */
package com.bratenex.app.stylist.profile.view

import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.bratenex.app.R
import com.bratenex.app.databinding.ActivityStylistPortfolioWebViewBinding
import com.bratenex.core.viewBinding

class StylistPortfolioWebViewActivity : AppCompatActivity(R.layout.activity_stylist_portfolio_web_view) {

    // To view
    private val binding by viewBinding(ActivityStylistPortfolioWebViewBinding::bind)

    // Dialogs
    var mLoadingDialog: MaterialDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mLoadingDialog = MaterialDialog(this)
            .title(R.string.loading)
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .message(R.string.please_wait)
            .customView(viewRes = R.layout.progress_dialog)

        setSupportActionBar(binding.toolbar)
        setBackButton()
        setTitle()
        openUrl()
    }

    private fun openUrl() {
        val dataIntent = intent
        // With no extra the method returns early: no page is loaded, no progress client is set and
        // the dialog is never shown.
        if (!dataIntent.hasExtra("PortfolioUrl")) {
            return
        }

        // GET ARGUMENTS
        val portfolioUrl = dataIntent.getStringExtra("PortfolioUrl")

        // A null extra value skips loading, and the WebView stays empty.
        portfolioUrl?.let { url -> binding.webView.loadUrl(url) }

        // WEBVIEW PROGRESS CHROME
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Progress 0 to 99 keeps the dialog up and 100 closes it. For example, 30 then 70
                // both call displayLoadingDialog, and the second call is a no-op because the
                // dialog is already showing.
                if (newProgress < 100) {
                    displayLoadingDialog()
                } else {
                    dismissLoadingDialog()
                }
            }
        }
    }

    /**
     * Toolbar functions
     */

    // Set and enable the back button on the toolbar
    fun setBackButton() {
        supportActionBar?.let { actionBar ->
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp)
        }
    }

    // Set the name of the title
    fun setTitle() {
        supportActionBar?.let { actionBar ->
            actionBar.setTitle(resources.getString(R.string.profile_portfolio))
        }
    }

	/**
     * Listeners
     */

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes the activity, and the event still passes to super for its
        // return value.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    fun dismissLoadingDialog() {
        mLoadingDialog?.let {
            // Skips the dismiss when the dialog is already hidden, since progress callbacks can
            // report 100 more than once.
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    fun displayLoadingDialog() {
        mLoadingDialog?.let {
            // Skips the show when the dialog is already up, since progress callbacks repeat many
            // times during one load.
            if (!it.isShowing) {
                it.show()
            }
        }
    }
}
