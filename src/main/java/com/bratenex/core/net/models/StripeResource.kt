/*
 * Holds one optional default_source string, null unless given at construction.
 */
package com.bratenex.core.net.models

data class StripeResource(
    var default_source: String? = null
)
