package com.bratenex.app.common.utils

import android.widget.ImageView
import com.bratenex.app.R
import com.squareup.picasso.Picasso

/**
 * Loads url into the view; fit scales it to the view, isResizeNeeded too (centred inside).
 */
fun ImageView?.loadPicasso(
    url: String?,
    placeholderId: Int = R.drawable.photo_placeholder,
    errorPlaceholder: Int = R.drawable.photo_placeholder,
    fit: Boolean = false,
    isResizeNeeded: Boolean = false
) {
    val request = Picasso.get().load(url).placeholder(placeholderId).error(errorPlaceholder)
    if (fit || isResizeNeeded) request.fit()
    if (isResizeNeeded) request.centerInside()
    request.into(this)
}
