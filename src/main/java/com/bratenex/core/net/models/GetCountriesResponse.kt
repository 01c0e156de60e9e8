/*
 * Carries a nullable list of countries, which is null when constructed without arguments.
 */
package com.bratenex.core.net.models

data class GetCountriesResponse(
    var countries: List<Country>? = null
): BaseModel()
