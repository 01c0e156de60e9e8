/*
 * Error details as five optional strings, each defaulting to null; Serializable.
 */
package com.bratenex.core.net.models

import java.io.Serializable

data class Error (
    var code: String? = null,
    var doc_url: String? = null,
    var message: String? = null,
    var param: String? = null,
    var type: String? = null
) : Serializable
