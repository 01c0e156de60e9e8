/*
 * Holds only widget_content, a non-null String, and is Serializable like BookNowWidget.
 */
package com.bratenex.core.net.models.marketing

import java.io.Serializable

data class BookProfileWidget(
    val widget_content: String
): Serializable
