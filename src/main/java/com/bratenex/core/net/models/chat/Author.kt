/*
 * Adapts a sender label to the chat library's IUser: "support" maps to id "0" and
 * "support_avatar", any other label to "1" and "user_avatar".
 */
package com.bratenex.core.net.models.chat

import com.stfalcon.chatkit.commons.models.IUser
import java.util.Locale

data class Author(
        val from: String
) : IUser {

    override fun getId(): String {
        return if(from == "support") "0" else "1"
    }

    override fun getName(): String {
        // Locale.US keeps the uppercased name independent of the device locale.
        return from.uppercase(Locale.US)
    }

    override fun getAvatar(): String {
        return if(from == "support") "support_avatar" else "user_avatar"
    }
}
