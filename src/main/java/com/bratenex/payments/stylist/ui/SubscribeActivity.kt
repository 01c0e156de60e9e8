/*
 * Lists the subscription offers as cards, starts the billing flow when one is tapped, and closes
 * once a purchase is reported. The offer list and the purchase flag come from the
 * SubscriptionManager singleton's LiveData, while error text comes from the view model and is
 * shown as a toast. The close button logs out before finishing.
 */
package com.bratenex.payments.stylist.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails
import com.bratenex.core.showLongToast
import com.bratenex.core.viewBinding
import com.bratenex.core.managers.SubscriptionManager
import com.bratenex.core.utils.Constants
import com.bratenex.payments.R
import com.bratenex.payments.databinding.SubscribeActivityBinding

class SubscribeActivity: AppCompatActivity(R.layout.subscribe_activity){

    private val viewModel by viewModels<SubscribeViewModel>()

    private val binding by viewBinding(SubscribeActivityBinding::bind)

    /**
     * Each emission appends one card per SkuDetails to subscribeButtons without removing earlier
     * cards, so a second emission shows both sets; the inner `it` is the SkuDetails that the card
     * hands back on tap.
     */
    private val skuDetailsObserver = Observer<List<SkuDetails>> {
        it.forEach { skuDetails ->
            val subscriptionView = SubscriptionView(this)
            subscriptionView.setSkuDetails(skuDetails){
                val flowParams = BillingFlowParams.newBuilder().setSkuDetails(it).build()
                // Here `this` is the activity, which launchBillingFlow needs in order to show its
                // purchase screen.
                SubscriptionManager.getInstance().billingClient.launchBillingFlow(this, flowParams)
            }
            binding.subscribeButtons.addView(subscriptionView)
        }
    }

    private val errorObserver = Observer<String> {
        showLongToast(it)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are bound to this activity's lifecycle, so they stop with it and need no
        // manual removal.
        SubscriptionManager.getInstance().availableSubscriptions.observe(this,skuDetailsObserver)
        SubscriptionManager.getInstance().purchased.observe(this) {
            // A false value is ignored; only true closes the screen.
            if (it) {
                finish()
            }
        }
        viewModel.error.observe(this, errorObserver)
        binding.tPrivacyPolicy.setOnClickListener {
            val browserIntent =
                Intent(Intent.ACTION_VIEW, Uri.parse(Constants.POLICY_URL))
            startActivity(browserIntent)
        }
        binding.tTermsUse.setOnClickListener {
            val browserIntent =
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://salon-app.example/terms-and-conditions.html")
                )
            startActivity(browserIntent)
        }
        binding.close.setOnClickListener {
            // Logout runs asynchronously and finish does not wait for it to complete.
            viewModel.logout()
            finish()
        }
    }
}
