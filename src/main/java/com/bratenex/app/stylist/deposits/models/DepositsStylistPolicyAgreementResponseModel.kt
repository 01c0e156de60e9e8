/*
 * Maps the JSON keys stylist_id and client_id onto camelCase properties through Gson, while agree
 * keeps its own name.
 */
package com.bratenex.app.stylist.deposits.models

import com.google.gson.annotations.SerializedName
import com.bratenex.app.common.models.BaseResponse

class DepositsStylistPolicyAgreementResponseModel : BaseResponse() {

    @SerializedName("stylist_id")
    var stylistId: Int? = null

    @SerializedName("client_id")
    var clientId: Int? = null
    var agree: Int? = null
}
