/*
 * Setup intent reply carrying only a nullable client secret, null by default.
 */
package com.bratenex.core.net.models.payments

import com.bratenex.core.net.models.BaseModel

data class GetStripeSetupIntentResponse(
    var client_secret: String? = null
) : BaseModel()
