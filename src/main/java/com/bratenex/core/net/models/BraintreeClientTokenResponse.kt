/*
 * Response holding a Braintree client token read from the client_token key.
 */
package com.bratenex.core.net.models

data class BraintreeClientTokenResponse(val client_token: String): BaseModel()
