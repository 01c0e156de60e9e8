/*
 * Callbacks NoClientsView fires for its three button taps.
 */
package com.bratenex.core.customviews

interface NoClientsViewListener {
    fun onInviteFromContactsClicked()
    fun onTypePhoneNumberClicked()
    fun onAddNowPhoneNumberClicked()
}
