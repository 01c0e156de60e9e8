/*
 * Distinguishes regular ITEM entries from SPACE entries in the DepositsMenuItem list.
 */
package com.bratenex.app.stylist.deposits.models

enum class DepositsMenuItemTypes {
    ITEM,
    SPACE
}
