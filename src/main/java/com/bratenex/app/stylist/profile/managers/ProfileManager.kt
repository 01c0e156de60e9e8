/*
 * Holds the loaded user profile and countries as process-wide state, and builds a map of string
 * values keyed by form-field names for sending. initProfileDataToSend copies the profile into
 * profileDataToSend, so userProfileModel must be set before it runs. createTempProfileData
 * snapshots that map into tempProfileDataToSend for editing. updateProfileDataToSend then replaces
 * the live map with a copy of that snapshot and can clear the snapshot. Setting the profile also
 * pushes its portfolio URL into the core ProfileManager.
 */
package com.bratenex.app.stylist.profile.managers

import com.bratenex.app.stylist.profile.models.CountriesModel
import com.bratenex.app.stylist.profile.models.UserProfileModel

object ProfileManager {

    const val EMAIL_DATA_KEY = "email"
    const val FIRST_NAME_DATA_KEY = "first_name"
    const val LAST_NAME_DATA_KEY = "last_name"
    const val PASSWORD_DATA_KEY = "password"
    const val ZIP_DATA_KEY = "zip"
    const val ADDRESS_DATA_KEY = "address"
    const val CITY_DATA_KEY = "city"
    const val STATE_DATA_KEY = "state"
    const val ZIP_WORK_DATA_KEY = "zip_work"
    const val WEBSITE_DATA_KEY = "website"
    const val DAY_OF_BIRTH_DATA_KEY = "day_of_birth"
    const val MONTH_OF_BIRTH_DATA_KEY = "month_of_birth"
    const val BIO_DATA_KEY = "bio"
    const val SYNC_CALENDAR_DATA_KEY = "sync_calendar"
    const val COUNTRY_ID_DATA_KEY = "country_id"
    const val PROFESSION_DATA_KEY = "profession"
    const val TIME_ZONE_DATA_KEY = "timezone"
    const val FACEBOOK_URL_DATA_KEY = "facebook_url"
    const val SALON_NAME_KEY = "salon"
    const val ACCEPT_WEBSITE_BOOKING = "accept_website_booking"
    const val PHONE_DATA_KEY = "phone"
    const val PHONE_PREFIX_DATA_KEY = "phone_prefix"
    /**
     * initProfileDataToSend puts only the first selected profession's id under this key.
     */
    const val PROFESSIONS_IDS_KEY = "profession_ids[]"
    const val PUSH_NOTIFICATIONS_KEY = "pushnotifications_off"
    const val EMAIL_NOTIFICATION_KEY = "emails_off"
    const val SNS_NOTIFICATION_BOOKING = "sms_off"
    const val PUBLIC_ADDRESS = "public_address"
    const val BUSINESS_PHONE = "business_phone"


    // Also shares the portfolio URL with the core profile manager
    var userProfileModel: UserProfileModel? = null
        set(value) {
            field = value
            // A null profile also sets the shared URL to null.
            com.bratenex.profile.manager.ProfileManager.portfolioURL = value?.portfolioUrl
        }

    var countriesModel: CountriesModel? = null


    /**
     * Starts as an empty map but can become null. updateProfileDataToSend assigns null when no
     * snapshot exists, and after that every safe-call put and clear on it is skipped.
     */
    var profileDataToSend: HashMap<String, String?>? = HashMap()
    /**
     * Null until createTempProfileData runs. It holds a separate copy, so edits to it leave
     * profileDataToSend untouched until updateProfileDataToSend.
     */
    var tempProfileDataToSend: HashMap<String, String?>? = null

    /**
     * Overwrites entries in the existing map instead of clearing it, so keys not written here,
     * such as password or public_address, keep earlier values. With no profile loaded, every
     * written key maps to null except sync_calendar, which becomes "0", and the profession key is
     * not written.
     */
    fun initProfileDataToSend() {
        profileDataToSend?.put(FIRST_NAME_DATA_KEY, userProfileModel?.user?.first_name)
        profileDataToSend?.put(LAST_NAME_DATA_KEY, userProfileModel?.user?.last_name)
        profileDataToSend?.put(EMAIL_DATA_KEY, userProfileModel?.user?.email)
        profileDataToSend?.put(PHONE_DATA_KEY, userProfileModel?.user?.phone)
        profileDataToSend?.put(PHONE_PREFIX_DATA_KEY, userProfileModel?.profile?.phonePrefix)
        profileDataToSend?.put(ZIP_DATA_KEY, userProfileModel?.user?.zip)
        profileDataToSend?.put(ADDRESS_DATA_KEY, userProfileModel?.profile?.address)
        profileDataToSend?.put(CITY_DATA_KEY, userProfileModel?.profile?.city)
        profileDataToSend?.put(STATE_DATA_KEY, userProfileModel?.profile?.state)
        profileDataToSend?.put(ZIP_WORK_DATA_KEY, userProfileModel?.profile?.zip)
        profileDataToSend?.put(WEBSITE_DATA_KEY, userProfileModel?.profile?.website)
        // Numbers become decimal strings, e.g. a dayOfBirth of 7 gives "7"; a null stays null.
        profileDataToSend?.put(DAY_OF_BIRTH_DATA_KEY, userProfileModel?.profile?.dayOfBirth?.toString())
        profileDataToSend?.put(MONTH_OF_BIRTH_DATA_KEY, userProfileModel?.profile?.monthOfBirth?.toString())
        profileDataToSend?.put(BIO_DATA_KEY, userProfileModel?.profile?.bio)
        // Only a value of exactly 1 maps to "1"; 0, 2 or null all become "0".
        profileDataToSend?.put(
            SYNC_CALENDAR_DATA_KEY,
            if (userProfileModel?.settings?.sync_calendar == 1) "1" else "0"
        )
        profileDataToSend?.put(COUNTRY_ID_DATA_KEY, userProfileModel?.profile?.country_id?.toString())
        profileDataToSend?.put(PROFESSION_DATA_KEY, userProfileModel?.profile?.profession)
        profileDataToSend?.put(TIME_ZONE_DATA_KEY, userProfileModel?.profile?.timezone)
        profileDataToSend?.put(FACEBOOK_URL_DATA_KEY, userProfileModel?.profile?.facebookUrl)
        profileDataToSend?.put(SALON_NAME_KEY, userProfileModel?.profile?.salon)
        profileDataToSend?.put(ACCEPT_WEBSITE_BOOKING, userProfileModel?.settings?.acceptWebsiteBooking?.toString())
        // Skipped for a null or empty list, so a profession id stored earlier stays in the map.
        // For selected profession ids [4, 9], only "4" is put.
        if (userProfileModel?.selectedProfessions != null && userProfileModel?.selectedProfessions?.size != 0) {
            profileDataToSend?.put(PROFESSIONS_IDS_KEY, userProfileModel?.selectedProfessions?.get(0)?.professionId?.toString())
        }
        profileDataToSend?.put(
            PUSH_NOTIFICATIONS_KEY,
            userProfileModel?.settings?.pushNotificationsOff?.toString()
        )
        profileDataToSend?.put(EMAIL_NOTIFICATION_KEY, userProfileModel?.settings?.emailsOff?.toString())
        profileDataToSend?.put(SNS_NOTIFICATION_BOOKING, userProfileModel?.settings?.smsOff?.toString())
    }

    fun createTempProfileData() {
        // Copies the map itself, so later puts on the snapshot don't touch profileDataToSend. A
        // null map leaves the snapshot null.
        tempProfileDataToSend = profileDataToSend?.let { HashMap(it) }
    }

    fun updateProfileDataToSend(clearTemp: Boolean?) {
        // Empties the old map object before replacing it, so any other holder of that same
        // reference sees it emptied.
        profileDataToSend?.clear()
        // Takes a fresh copy instead of the snapshot itself, so clearing the snapshot below leaves
        // the new live map intact. With no snapshot, profileDataToSend becomes null.
        profileDataToSend = tempProfileDataToSend?.let { HashMap(it) }

        // Only true clears; false or null keep the snapshot for another commit.
        if (clearTemp == true)
            tempProfileDataToSend?.clear()
    }
}
