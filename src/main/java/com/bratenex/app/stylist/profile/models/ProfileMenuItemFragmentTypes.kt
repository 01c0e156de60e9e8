/*
 * Marks which profile section a clickable menu row stands for.
 */
package com.bratenex.app.stylist.profile.models

enum class ProfileMenuItemFragmentTypes {
    MY_ACCOUNT,
    TIME_ZONE,
    BUSINESS_ADDRESS,
    BIO,
    PORTFOLIO,
    SYNC
}
