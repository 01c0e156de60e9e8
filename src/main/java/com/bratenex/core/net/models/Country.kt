/*
 * Serializable id, name and code triple whose id defaults to zero.
 */
package com.bratenex.core.net.models

import java.io.Serializable

data class Country(
    var id: Int = 0,
    var name: String,
    var code: String
) : Serializable
