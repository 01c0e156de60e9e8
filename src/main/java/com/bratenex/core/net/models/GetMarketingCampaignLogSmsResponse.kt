/*
 * Groups SMS campaign logs by month. Each month splits its sends between clients and stylist, with
 * totals kept as strings.
 */
package com.bratenex.core.net.models

import java.io.Serializable

data class GetMarketingCampaignLogSmsResponse(
    val logs: List<SmsLog>
) : BaseModel() {
    data class SmsLog(
            val month: String,
            val total_sent: String,
            val log: List<String>,
            val sent_to_clients: CampaignLogSms,
            val sent_to_stylist: CampaignLogSms
    ) : Serializable

    /**
     * Gives both recipient groups the same shape: a string total and its log lines.
     */
    data class CampaignLogSms(
            val total: String,
            val log: List<String>
    ) : Serializable
}
