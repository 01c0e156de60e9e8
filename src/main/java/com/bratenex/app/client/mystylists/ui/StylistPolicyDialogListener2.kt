/*
 * The same agree and refuse callbacks with the booking StylistModel; StylistPolicyDialogFragment2
 * calls them.
 */
package com.bratenex.app.client.mystylists.ui

import com.bratenex.app.stylist.book.models.StylistModel

interface StylistPolicyDialogListener2 {
    fun onPolicyAgreeClicked(stylist: StylistModel)

    fun onPolicyRefuseClicked(stylist: StylistModel)
}
