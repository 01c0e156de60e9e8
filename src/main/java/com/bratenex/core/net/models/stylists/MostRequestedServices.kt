/*
 * Holds one Gson-mapped entry for a requested service, with name, appointment count and request
 * percentage, each nullable and null by default.
 */
package com.bratenex.core.net.models.stylists

import com.google.gson.annotations.SerializedName

data class MostRequestedServices (
    @SerializedName("name") var name: String? = null,
    @SerializedName("appts") var appts: Int? = null,
    @SerializedName("request_percent") var requestPercent: Int? = null
)
