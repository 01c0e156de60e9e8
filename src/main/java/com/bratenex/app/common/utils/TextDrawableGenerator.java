/*
 * Makes a round, square TextDrawable showing the given text on the avatar_placeholder_bg colour.
 * It is sized from the avatar_size dimension when a Context is given, and from a fixed size when
 * it is not.
 */
package com.bratenex.app.common.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.amulyakhare.textdrawable.TextDrawable;
import com.bratenex.app.R;
import com.bratenex.core.App;
import com.bratenex.core.utils.DimenUtils;

public class TextDrawableGenerator {
    /**
     * Fallback size in dp, converted to pixels before use.
     */
    public static final int DEFAULT_DIMEN = 70;

    public static TextDrawable getTextDrawable(Context context, String text){
        int size;
        TextDrawable textDrawable;
        if(context != null) {
            // getDimension returns pixels as a float, and the cast truncates it, e.g. 175.5
            // becomes 175.
            size = (int) context.getResources().getDimension(R.dimen.avatar_size);
            textDrawable = TextDrawable.builder()
                    .beginConfig()
                    .width(size)
                    .height(size)
                    .endConfig()
                    .buildRound(text, ContextCompat.getColor(context, R.color.avatar_placeholder_bg));
        } else {
            // Path for a null Context: 70 dp is converted to pixels, and the colour is resolved
            // through the App instance instead of the missing Context.
            size = DEFAULT_DIMEN;
            size = DimenUtils.Companion.dpToPx(size);
            textDrawable = TextDrawable.builder()
                    .beginConfig()
                    .width(size)
                    .height(size)
                    .endConfig()
                    .buildRound(text, ContextCompat.getColor(App.getInstance(), R.color.avatar_placeholder_bg));
        }
        return textDrawable;
    }
}
