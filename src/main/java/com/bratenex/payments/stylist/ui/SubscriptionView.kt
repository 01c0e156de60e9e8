/*
 * A card showing one subscription's title, description and price-per-period button, which forwards
 * taps to a caller-supplied callback together with that SkuDetails. Its binding is inflated into
 * the card in the constructor, so setSkuDetails can run any time after construction.
 */
package com.bratenex.payments.stylist.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.android.billingclient.api.SkuDetails
import com.google.android.material.card.MaterialCardView
import com.bratenex.payments.R
import com.bratenex.payments.databinding.SubscribeViewBinding

class SubscriptionView : MaterialCardView {
    /**
     * Throws if read while _binding is null, but both constructors set it.
     */
    private val binding get() = _binding!!

    private var _binding: SubscribeViewBinding? = null

    /**
     * Delegates so inflation happens for both construction paths.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        _binding = SubscribeViewBinding.inflate(inflater, this, true)
    }

    fun setSkuDetails(skuDetails: SkuDetails, f: (skuDetails: SkuDetails) -> Unit) {
        // Safe calls skip any view the binding exposes as nullable.
        binding.title?.text = skuDetails.title
        binding.description?.text = skuDetails.description
        // For example, price "$9.99" with period "P1Y" passes "$9.99" and the per-year text into
        // subscribe_for.
        binding.subscribe?.text = resources.getString(
            R.string.subscribe_for,
            skuDetails.price.toUpperCase(),
            getSubscriptionPeriod(skuDetails.subscriptionPeriod)
        )
        binding.subscribe?.setOnClickListener {
            f(skuDetails)
        }
    }

    /**
     * Only "P1Y" maps to the per-year text; every other period, such as "P1M" or "P6M", falls back
     * to per-month.
     */
    private fun getSubscriptionPeriod(subscriptionPeriod: String): String {
        when (subscriptionPeriod) {
            "P1Y" -> {
                return resources.getString(R.string.per_year)
            }
        }
        return resources.getString(R.string.per_month)
    }
}
