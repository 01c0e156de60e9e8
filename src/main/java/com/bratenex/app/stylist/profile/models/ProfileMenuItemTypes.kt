/*
 * Kinds of profile menu row: profile header, clickable item, or spacer.
 */
package com.bratenex.app.stylist.profile.models

enum class ProfileMenuItemTypes {
    HEADER,
    ITEM,
    SPACE
}
