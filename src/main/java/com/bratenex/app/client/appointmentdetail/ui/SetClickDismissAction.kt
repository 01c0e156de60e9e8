/*
 * Stateless singleton dialog callback whose only effect is dismissing the dialog passed in.
 */
package com.bratenex.app.client.appointmentdetail.ui

import com.afollestad.materialdialogs.MaterialDialog

internal object SetClickDismissAction:(MaterialDialog)->Unit{
    override fun invoke(dialog: MaterialDialog) {
        dialog.dismiss()
    }

}
