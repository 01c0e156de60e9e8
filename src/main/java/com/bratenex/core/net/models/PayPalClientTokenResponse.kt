/*
 * Extends BaseModel with a client token and environment string, either of which may be null.
 */
package com.bratenex.core.net.models

data class PayPalClientTokenResponse(var client_token: String?, var environment: String?) : BaseModel()
