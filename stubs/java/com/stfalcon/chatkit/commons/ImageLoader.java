// Stand-in for ChatKit 0.3.3 (com.stfalcon.chatkit.commons): loads avatars and message pictures for the list.
package com.stfalcon.chatkit.commons;

import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(ImageView imageView, String url, Object payload);
}
