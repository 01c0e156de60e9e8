/*
 * Dialog action that dismisses the MaterialDialog before passing this app's subscriptions page
 * link to ChromeTab.openLink.
 */
package com.bratenex.app.stylist.main.ui

import com.afollestad.materialdialogs.MaterialDialog
import com.bratenex.core.ChromeTab

internal object SubscriptionsLinkAction : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        dialog.dismiss()
        val link = "https://play.google.com/store/account/subscriptions?&package=com.bratenex.app"
        ChromeTab.openLink(link)
    }
}
