/*
 * This is the callback through which the dialog hands back the client the user picked.
 */
package com.bratenex.appointment.ui.dialogs.selectclient

import com.bratenex.core.room.models.Client

interface SelectClientDialogListener {
    fun onClientSelected(client: Client)
}
