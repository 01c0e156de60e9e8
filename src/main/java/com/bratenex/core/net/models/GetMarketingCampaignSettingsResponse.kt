/*
 * Response model that wraps one CampaignSettings record: SMS and email quotas, SMS auto-reload
 * options, payment method, timestamps and SMS price. It can also build a display line for an SMS
 * purchase.
 */
package com.bratenex.core.net.models

import com.bratenex.core.R
import com.bratenex.core.managers.StringManager
import com.bratenex.core.stripZeros
import java.io.Serializable

data class GetMarketingCampaignSettingsResponse(
    val settings: CampaignSettings
) : BaseModel() {
    data class CampaignSettings(
        val id: Int,
        val user_id: Int,
        val available_sms: Int,
        val autoreload_sms: Int,
        val autoreload_sms_number: Int,
        val autoreload_sms_limit: Int,
        val available_emails: Int,
        val payment_method: String,
        val created_at: String,
        val updated_at: String,
        val sms_sent_current_month: Int,
        val sms_price: String
    ) : Serializable {
        /**
         * The caller passes the total, since sms_price is a String and is shown exactly as
         * received. The first $ in $$ is a literal dollar sign placed before the total.
         */
        fun getTotalPriceText(total: Number): String = "${StringManager.getString(R.string.marketing_text_messages_sms)} x $sms_price = $${total.stripZeros()}"
    }
}
