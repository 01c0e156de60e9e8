/*
 * Shows a one-button Material dialog with a message, titled as an error in the error variant; a
 * null context makes either call do nothing.
 */
package com.bratenex.core.utils

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.bratenex.core.R

object DialogUtils {

    fun showInfoDialog(message: String, context: Context?) {
        // run makes the non-null context the receiver, so this is the context handed to
        // MaterialDialog.
        context?.run {
            MaterialDialog(this)
                .message(null, message)
                .positiveButton(R.string.ok) { it.dismiss() }
                .show()
        }
    }

    fun showErrorDialog(message: String, context: Context?) {
        context?.run {
            MaterialDialog(this)
                .title(R.string.error_text)
                .message(null, message)
                .positiveButton(R.string.ok) { it.dismiss() }
                .show()
        }

    }
}
