/*
 * Read-only Serializable id, name and code triple; unlike Country, no field has a default.
 */
package com.bratenex.core.net.models

import java.io.Serializable

data class CountryModel(
    val id: Int,
    val name: String,
    val code: String
) : Serializable
