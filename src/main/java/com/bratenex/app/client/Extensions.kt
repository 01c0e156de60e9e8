/*
 * Display helpers for the app's models and Calendar. Address parts are joined into one line, and
 * names are reduced to two-character initials with an "NA" fallback. Date strings are parsed to
 * decide whether an appointment is past, and a numeric flag becomes a View visibility. Each helper
 * stands alone, with no shared state, and every date helper builds its own SimpleDateFormat per
 * call.
 */
package com.bratenex.app.client

import android.view.View
import com.bratenex.app.client.appointments.models.AppointmentsModel
import com.bratenex.app.client.searchstylist.models.StylistsProfileModel
import com.bratenex.app.stylist.notifications.models.MessagesModel
import com.bratenex.core.models.AppointmentDetailsModel
import com.bratenex.core.net.models.StylistsModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Skips null or empty parts and trims the others before joining with ", ". For example, address
 * "12 Main St ", city null, state "TX" and zip "" give "12 Main St, TX". When every part is
 * missing the result is "". A whitespace-only part passes the check and leaves an empty entry.
 */
fun StylistsModel.StylistModel.getFullAddress(): String {
    val addressList = mutableListOf<String>()
    if (!address.isNullOrEmpty()) addressList.add(address.trim())
    if (!city.isNullOrEmpty()) addressList.add(city.trim())
    if (!state.isNullOrEmpty()) addressList.add(state.trim())
    if (!zip.isNullOrEmpty()) addressList.add(zip.trim())
    return addressList.joinToString(", ")
}

/**
 * Follows the same joining rule, but reads the parts from profileExtra.
 */
fun StylistsProfileModel.Profile.getFullAddress(): String {
    val addressList = mutableListOf<String>()
    if (!profileExtra.address.isNullOrEmpty()) addressList.add(profileExtra.address.trim())
    if (!profileExtra.city.isNullOrEmpty()) addressList.add(profileExtra.city.trim())
    if (!profileExtra.state.isNullOrEmpty()) addressList.add(profileExtra.state.trim())
    if (!profileExtra.zip.isNullOrEmpty()) addressList.add(profileExtra.zip.trim())
    return addressList.joinToString(", ")
}

/**
 * Uses the first letters of both names when both are present. Otherwise it uses the first two
 * letters of whichever name has at least two characters. First "Ann" with a null last name gives
 * "An", while first "A" alone gives "NA". Letters keep their original case.
 */
fun StylistsProfileModel.Profile.getNameInitials(): String {
    return if (!first_name.isNullOrEmpty() && !last_name.isNullOrEmpty()) {
        String.format("%s%s", first_name[0], last_name[0])
    } else if (!first_name.isNullOrEmpty() && first_name.length >= 2) {
        String.format("%s%s", first_name[0], first_name[1])
    } else if (!last_name.isNullOrEmpty() && last_name.length >= 2) {
        String.format("%s%s", last_name[0], last_name[1])
    } else {
        "NA"
    }
}

/**
 * Uses the same fallback order as the profile version above.
 */
fun StylistsModel.StylistModel.getNameInitials(): String {
    return if (!first_name.isNullOrEmpty() && !last_name.isNullOrEmpty()) {
        String.format("%s%s", first_name[0], last_name[0])
    } else if (!first_name.isNullOrEmpty() && first_name.length >= 2) {
        String.format("%s%s", first_name[0], first_name[1])
    } else if (!last_name.isNullOrEmpty() && last_name.length >= 2) {
        String.format("%s%s", last_name[0], last_name[1])
    } else {
        "NA"
    }
}

/**
 * Uses the same fallback order, reading firstName and lastName.
 */
fun AppointmentDetailsModel.AppointmentDetailsObject.getNameInitials(): String {
    return if (!firstName.isNullOrEmpty() && !lastName.isNullOrEmpty()) {
        String.format("%s%s", firstName[0], lastName[0])
    } else if (!firstName.isNullOrEmpty() && firstName.length >= 2) {
        String.format("%s%s", firstName[0], firstName[1])
    } else if (!lastName.isNullOrEmpty() && lastName.length >= 2) {
        String.format("%s%s", lastName[0], lastName[1])
    } else {
        "NA"
    }
}

/**
 * Has only one name to use. "Joe" gives "Jo", a one-character name gives that character, and null
 * or empty gives "NA".
 */
fun MessagesModel.MessageDatesModel.MessageModel.getNameInitials(): String {
    return if (!from_name.isNullOrEmpty() && from_name.length >= 2) {
        String.format("%s%s", from_name[0], from_name[1])
    } else if (!from_name.isNullOrEmpty()) {
        String.format("%s", from_name[0])
    } else {
        "NA"
    }
}

/**
 * Uses the same fallback order as the other name-initials helpers.
 */
fun AppointmentsModel.OneDayAppointments.AppointmentModel.getNameInitials(): String {
    return if (!first_name.isNullOrEmpty() && !last_name.isNullOrEmpty()) {
        String.format("%s%s", first_name[0], last_name[0])
    } else if (!first_name.isNullOrEmpty() && first_name.length >= 2) {
        String.format("%s%s", first_name[0], first_name[1])
    } else if (!last_name.isNullOrEmpty() && last_name.length >= 2) {
        String.format("%s%s", last_name[0], last_name[1])
    } else {
        "NA"
    }
}

/**
 * Follows the same joining rule as the stylist address.
 */
fun AppointmentsModel.OneDayAppointments.AppointmentModel.getFullAddress(): String {
    val addressList = mutableListOf<String>()
    if (!address.isNullOrEmpty()) addressList.add(address.trim())
    if (!city.isNullOrEmpty()) addressList.add(city.trim())
    if (!state.isNullOrEmpty()) addressList.add(state.trim())
    if (!zip.isNullOrEmpty()) addressList.add(zip.trim())
    return addressList.joinToString(", ")
}

/**
 * Always returns the English weekday name, such as "Monday", whatever the device locale.
 */
fun Calendar.getDayOfWeek(): String {
    return getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.ENGLISH)
}

/**
 * Returns the English month name and an unpadded day, for example "March 5".
 */
fun Calendar.getDayOfMonth(): String {
    return String.format(
        "%s %s",
        getDisplayName(
            Calendar.MONTH,
            Calendar.LONG, Locale.ENGLISH
        ),
        get(Calendar.DAY_OF_MONTH)
    )
}

/**
 * Needs date as yyyy-MM-dd and hour in 12-hour form like "2:30 PM". An appointment at exactly the
 * current moment counts as past.
 */
fun AppointmentsModel.OneDayAppointments.AppointmentModel.isPastAppointment(): Boolean {
    val sdf = SimpleDateFormat("yyyy-MM-dd h:mm a", Locale.US)
    return try {
        val currentDate = Date()
        val appointmentDate = sdf.parse("${this.date} $hour")
        currentDate.before(appointmentDate).not()
    } catch (pe: ParseException) {
        pe.printStackTrace()
        // Text that cannot be parsed is treated as a past appointment.
        true
    }
}

/**
 * Expects a 24-hour "yyyy-MM-dd HH:mm:ss" string. A null date formats as "null", fails to parse
 * and therefore counts as past.
 */
fun AppointmentDetailsModel.AppointmentDetailsObject.isPastAppointment(): Boolean {
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    return try {
        val currentDate = Date()
        val appointmentDate = sdf.parse(String.format("%s", date))
        currentDate.before(appointmentDate).not()
    } catch (pe: ParseException) {
        pe.printStackTrace()
        true
    }
}

/**
 * Unlike isPastAppointment, this does not catch ParseException, so bad text throws to the caller.
 */
fun AppointmentDetailsModel.AppointmentDetailsObject.formatDate(): Date? {
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    return sdf.parse(String.format("%s", date))
}

/**
 * Only 1 gives VISIBLE. Every other value, including 0, gives GONE and never INVISIBLE.
 */
fun Int.getVisibility(): Int {
    return if (this == 1) View.VISIBLE else View.GONE
}
