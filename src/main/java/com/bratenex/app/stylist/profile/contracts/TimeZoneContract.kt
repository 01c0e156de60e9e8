/*
 * Pairs a view holding country and time-zone spinners with a presenter that builds the country
 * list, fetches zones for a country code, and finds a zone name's position. It also returns the
 * zone at a position, or null, and saves the profile.
 */
package com.bratenex.app.stylist.profile.contracts

import com.bratenex.core.net.models.RemoteTimeZone

interface TimeZoneContract {
    interface View {
        fun showLoadingDialog()
        fun dismissLoadingDialog()
        fun showErrorDialog(resId: Int)
        fun updateCountrySpinner(countries: ArrayList<String>)
        fun updateTimeZonesSpinner(timeZone: List<String>)
        fun selectCountrySpinner(index: Int)
        fun updateViews()
        fun getProfileFromApiInMain()
    }

    interface Presenter {
        fun fetchTimeZones(countryCode: String)
        fun saveProfile()
        fun getPositionOfTimezone(name: String): Int
        fun generateCountryList()
        fun getTimeZonesAtPosition(position: Int): RemoteTimeZone?
    }
}
