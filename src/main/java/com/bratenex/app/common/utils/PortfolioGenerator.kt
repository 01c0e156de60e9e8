package com.bratenex.app.common.utils

import java.util.Locale

/**
 * Builds a stylist's public profile link from the name and id, on the same base as the stylist's
 * own "view profile" link (MyProfilePresenter.VIEW_PROFILE_BASE_URL).
 */
object PortfolioGenerator {
    private const val BASE_URL = "https://www.salon-booking.example/stylist-profile/"

    /** "Ana", "De Luca", "7" gives ".../stylist-profile/ana-de-luca-7"; no id gives "". */
    fun generatePortfolioUrl(firstName: String?, lastName: String?, id: String?): String {
        if (id.isNullOrEmpty() || id == "null") return ""
        val slug = listOfNotNull(firstName, lastName, id).joinToString("-")
            .trim().lowercase(Locale.US).replace(Regex("[^a-z0-9]+"), "-").trim('-')
        return BASE_URL + slug
    }
}
