/*
 * Names the two deposit switch kinds: appointments and walk-ins.
 */
package com.bratenex.app.stylist.deposits.models

enum class DepositsSwitchTypes {
    APPOINTMENT, WALK_IN
}
