/*
 * Extends BaseModel to wrap one PayPalResponse, which is null when absent.
 */
package com.bratenex.core.net.models

data class PayPalCredentialResponse(val response: PayPalResponse?):BaseModel()
