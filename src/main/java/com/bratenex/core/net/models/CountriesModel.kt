/*
 * Extends BaseModel with a list of CountryModel entries, empty by default.
 */
package com.bratenex.core.net.models

data class CountriesModel(
    val countries: List<CountryModel> = emptyList()
) : BaseModel()
