/*
 * Pairs a number with a client name, which Gson reads from the JSON key client.
 */
package com.bratenex.core.net.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ClientReport(
    var number: Int,
    @SerializedName("client")
    var clientName: String
) : Serializable
