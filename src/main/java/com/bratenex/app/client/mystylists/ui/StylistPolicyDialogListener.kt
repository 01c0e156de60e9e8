/*
 * Callbacks for a policy dialog's agree and refuse choices, each receiving
 * StylistsModel.StylistModel.
 */
package com.bratenex.app.client.mystylists.ui

import com.bratenex.core.net.models.StylistsModel

interface StylistPolicyDialogListener {
    fun onPolicyAgreeClicked(stylist: StylistsModel.StylistModel)

    fun onPolicyRefuseClicked(stylist: StylistsModel.StylistModel)
}
