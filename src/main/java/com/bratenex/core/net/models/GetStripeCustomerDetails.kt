/*
 * Holds an optional Stripe resource under the key res, null by default.
 */
package com.bratenex.core.net.models

import com.google.gson.annotations.SerializedName

data class GetStripeCustomerDetails(
        @SerializedName("res")
        var res: StripeResource? = null): BaseModel()
