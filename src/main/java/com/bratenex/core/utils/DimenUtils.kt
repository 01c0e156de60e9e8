/*
 * Converts between dp and pixels with the system-wide display density, truncating results toward
 * zero.
 */
package com.bratenex.core.utils

import android.content.res.Resources

class DimenUtils {

    companion object {

        @JvmStatic
        fun dpToPx(dp: Int): Int {
            // At density 2.75, 10 dp gives 27 px.
            return (dp * Resources.getSystem().displayMetrics.density).toInt()
        }

        fun pxToDp(px: Int): Int {
            return (px / Resources.getSystem().displayMetrics.density).toInt()
        }
    }
}
