package com.bratenex.core

import android.content.Intent
import android.net.Uri

/** Opens web links outside the app. */
object ChromeTab {
    fun openLink(url: String) {
        App.instance.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
