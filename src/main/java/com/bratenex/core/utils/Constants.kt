/*
 * Holds app-wide constants: web addresses, preference and intent-extra keys, server status
 * strings, activity request codes and payment limits. Most are compile-time constants.
 * NO_INTERNET_CONNECTION and POLICY_URL are computed at runtime.
 */
package com.bratenex.core.utils

import com.bratenex.core.AppType
import com.bratenex.core.BuildConfig
import com.bratenex.core.R
import com.bratenex.core.getString

object Constants {
    /**
     * Resolved once, when the Constants object is first initialized, and not looked up again
     * afterward.
     */
    val NO_INTERNET_CONNECTION: String = R.string.no_internet_connection.getString()

    const val LOG_TAG = "BrateNexLogs"
    const val CONTACT_URL = "https://salon-booking.example/contact.html"
    const val REFUND_POLICY_URL = "https://salon-booking.example/support/refund-policy/"
    const val OPEN_APP_URL = "https://salon-booking.example/openapp"
    const val TERMS_URL = "https://salon-booking.example/terms-and-conditions.html"
    const val STORAGE_URL = "https://storage.salon-booking.example/images/"
    /**
     * For AppType.RMB the getter always returns its own address and ignores the stored field; for
     * other app types it returns the field, which can be reassigned.
     */
    var POLICY_URL: String = "https://salon-booking.example/privacy-policy.html"
        get() {
            return if (BuildConfig.AppType == AppType.RMB) "https://salon-booking.example/privacy-policy/" else field
        }

    const val SHARED_PREFERENCES = "BrateNexSharedPreferences"
    const val DEFAULT_CURRENCY = "USD"
    const val SPAN_COUNT = 3

    const val ROLE_STYLIST = "stylist"

    /**
     * TYPE_CANCEL equals STATUS_CANCELED and TYPE_NO_SHOW equals STATUS_NO_SHOW, so the value
     * alone does not tell a type from a status.
     */
    const val TYPE_CANCEL = "canceled"
    const val TYPE_NO_SHOW = "no_show"
    const val STATUS_UNCONFIRMED = "unconfirmed"
    const val STATUS_CONFIRMED = "confirmed"
    const val STATUS_PAID = "paid"
    const val STATUS_CANCELED = "canceled"
    const val STATUS_NO_SHOW = "no_show"

    const val MONTHS_COUNT = 1
    const val MONTHS_CHECK = 1

    /**
     * Pattern letters: HH is the 24-hour hour, MM is the month and mm is the minute, so swapping
     * their case changes the meaning.
     */
    const val SERVER_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"

    /**
     * Every value is distinct, so an activity or permission result can be matched to its request,
     * and all fit within 16 bits, the range fragment-started requests are limited to.
     */
    object RequestCodes {
        const val WRITE_AND_READ_CALENDAR = 298
        const val BOOK_A_STYLIST = 299
        const val BOOK_A_CLIENT = 300
        const val PICK_CONTACT = 301
        const val REQUEST_READ_CONTACTS_FOR_INVITE = 302
        const val ASK_MULTIPLE_PERMISSION_REQUEST_CODE = 303
        const val ADD_CLIENT = 304
        const val SUBSCRIBE_ACTIVITY = 305
        const val REQUEST_READ_EXTERNAL_STORAGE = 306
        const val REQUEST_GALLERY = 307
        const val REQUEST_CAMERA = 308
        const val SELECT_PHOTO = 2211
        const val PAY_APPOINTMENT = 400
        const val ADD_STRIPE_CARD = 401
        const val ADD_SQUARE_CARD_FROM_MY_APPOINTMENTS = 402
        const val ADD_SQUARE_CARD_FROM_NOTIFICATIONS = 403
        const val ADD_SQUARE_CARD_FROM_APPOINTMENT_DETAIL = 404
        const val ADD_SQUARE_CARD_FROM_CLIENT_CREDIT_CARD_DETAIL = 405
        const val ADD_BRAINTREE_CARD = 406
        const val SEARCH_A_STYLIST = 500

        const val REQUEST_CODE_IMMEDIATE_UPDATE = 2000
    }

    object ExtrasKey {
        const val FIRST_NAME_KEY = "FirstNameKey"
        const val LAST_NAME_KEY = "LastNameKey"
        const val PHONE_KEY = "PhoneKey"
        const val SERVICES_SELECTED_KEY = "ServicesSelectedKey"
        const val REPEAT_PERIOD_KEY = "repeat_period"
        const val REPEAT_EVERY_KEY = "repeat_every"
        const val RECURRING_KEY = "recurring"
        const val UPDATE_RECURRING_KEY = "updateRecurring"
        const val INTERVAL_DATE_KEY = "intervalDate"
        const val REPEAT_TIMES_KEY = "repeat_times"
        const val END_DATE_KEY = "end_date"
        const val FROM_INTERVAL_KEY = "fromInterval"
        const val HAS_POLICY = "hasPolicy"
        const val DEPOSIT_FEE = "depositFee"
        const val RESCHEDULE_FEE = "rescheduleFee"
        const val STYLIST_ID = "stylistId"
        const val NAME = "name"
        const val ID_APPOINTMENT = "idAppointment"
        const val STRIPE_PUBLIC_KEY = "stripe_public_key"
        const val ID = "id"
        const val DEPOSIT_TYPE_PERCENTAGE = "percentage"
        const val DEPOSIT_TYPE_FIXED = "fixed"
    }

    // Roles
    object ROLES {
        const val STYLIST = "stylist"
        const val CLIENT = "client"
    }

    enum class AppointmentType { PERSONAL, CLIENT }

    object Payments {
        /**
         * Used together with MAX_ALLOWED_DECIMALS, so the largest amount allowed is 9999.00, with
         * two places after the point.
         */
        const val MAX_ALLOWED_AMOUNT = 9999.00
        const val MAX_ALLOWED_DECIMALS = 2
        const val STRIPE_VERSION = "2018-05-21"

        object PAYMENT_METHODS {
            const val CASH = "cash"
            const val CARD = "card"
            const val CHECK = "check"
            /**
             * Unlike the other method strings, CC is upper case, and string comparison is
             * case-sensitive.
             */
            const val CC = "CC"
        }

        object TIPS {
            /**
             * The tip rates are fractions, not percents: T20 applied to 50.00 gives 10.00.
             */
            const val T20 = .20
            const val T25 = .25
            const val T15 = .15
        }

        object PAYMENT_TYPES {
            const val TIP = "tip"
            const val LATE = "late_fee"
            const val DEPOSIT = "deposit_fee"
            const val PAYMENT = "payment"
            /**
             * "cancel_fee" is a different string from STATUS_CANCELED, so payment types and
             * appointment statuses do not overlap.
             */
            const val CANCEL = "cancel_fee"
        }
    }

    object SharedPreferencesKeys {
        const val CURRENCY = "currency"
    }
}
