/*
 * Lists the detail screen kinds that a DepositsMenuItem can refer to through its fragmentType.
 */
package com.bratenex.app.stylist.deposits.models

enum class DepositsMenuItemFragmentTypes {
    DEPOSIT_DETAILS,
    CANCELLATION_DETAILS,
    CLIENT_RESTRICTIONS,
    AGES_UP,
    POLICY_SUMMARY,
    RESCHEDULE
}
