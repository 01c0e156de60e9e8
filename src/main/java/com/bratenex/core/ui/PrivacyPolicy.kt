package com.bratenex.core.ui

import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.bratenex.core.R
import com.bratenex.core.databinding.PrivacyPolicyBinding
import com.bratenex.core.utils.Constants

/**
 * Shows the privacy policy page inside the main screens' frame. Links stay in the same WebView.
 */
class PrivacyPolicy : Fragment(R.layout.privacy_policy) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(PrivacyPolicyBinding.bind(view).webview) {
            webViewClient = WebViewClient()
            loadUrl(Constants.POLICY_URL)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = PrivacyPolicy()
    }
}
