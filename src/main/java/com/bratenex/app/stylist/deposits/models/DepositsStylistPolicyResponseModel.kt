/*
 * Pairs the stylist deposit policy with its currency, and implements Serializable so the whole
 * object can go through Java serialization.
 */
package com.bratenex.app.stylist.deposits.models

import com.bratenex.app.common.models.BaseResponse
import com.bratenex.core.net.models.DepositsStylistPolicyModel
import java.io.Serializable

class DepositsStylistPolicyResponseModel : BaseResponse(),Serializable {

    var policy: DepositsStylistPolicyModel? = null
    var currency: String? = null
}
