/*
 * Builds a round avatar drawable that shows the given initials on the placeholder background
 * colour. With a context, the size comes from the avatar_size resource. Without one, the fallback
 * branch below is used, so the method always returns a drawable.
 */
package com.bratenex.core.utils

import android.content.Context
import androidx.core.content.ContextCompat
import com.amulyakhare.textdrawable.TextDrawable
import com.bratenex.core.App
import com.bratenex.core.R

class TextDrawableGenerator {

    companion object {

        /**
         * This value is in dp and is converted to pixels only in the fallback branch.
         */
        private const val DEFAULT_DIMEN = 70

        fun getTextDrawable(context: Context?, nameInitials: String): TextDrawable =
                context?.let {
                    // getDimension returns pixels as a float, and toInt truncates it, so 48.7
                    // becomes 48. Width and height use the same value, so the shape stays a
                    // circle.
                    TextDrawable.builder()
                        .beginConfig()
                        .width(it.resources.getDimension(R.dimen.avatar_size).toInt())
                        .height(it.resources.getDimension(R.dimen.avatar_size).toInt())
                            .endConfig()
                        .buildRound(nameInitials, ContextCompat.getColor(it, R.color.avatar_placeholder_bg))
                } ?: kotlin.run {
                    // Without a context the avatar_size dimension is not read, so 70 dp is converted
                    // to pixels instead; the colour comes from the application.
                    val defaultTextDrawable = DimenUtils.dpToPx(DEFAULT_DIMEN)
                    TextDrawable.builder()
                            .beginConfig()
                            .width(defaultTextDrawable)
                            .height(defaultTextDrawable)
                            .endConfig()
                            .buildRound(nameInitials, ContextCompat.getColor(App.instance, R.color.avatar_placeholder_bg))
                }
    }
}
