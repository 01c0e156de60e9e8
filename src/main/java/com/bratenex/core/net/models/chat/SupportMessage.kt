/*
 * Maps a support chat record onto the chat library's message and image-message interfaces. The
 * JSON "id" field lands in id_2 and is exposed as a string id, the sender is built from from_label
 * through Author, and a null message becomes empty text.
 */
package com.bratenex.core.net.models.chat

import com.bratenex.core.formatToGMTDate
import com.google.gson.annotations.SerializedName
import com.stfalcon.chatkit.commons.models.IMessage
import com.stfalcon.chatkit.commons.models.IUser
import com.stfalcon.chatkit.commons.models.MessageContentType
import java.util.Date

data class SupportMessage(
        @SerializedName("id") var id_2: Long,
        var from_label: String,
        var message: String?,
        var created_at: String,
        var updated_at: String,
        var image: String? = null,
        var read: Int = 0,
        var welcome: Int = 0,
        var reaction: String? = null,
        var sent: Int = 1

) : IMessage, MessageContentType.Image {

    override fun getId(): String {
        return id_2.toString()
    }

    override fun getText(): String {
        return message ?: ""
    }

    override fun getCreatedAt(): Date {
        // formatToGMTDate parses created_at with this pattern; a null result falls back to the
        // current time.
        return created_at.formatToGMTDate("yyyy-MM-dd HH:mm:ss") ?: Date()
    }

    override fun getUser(): IUser {
        return Author(from_label)
    }

    override fun getImageUrl(): String? {
        return image
    }

}
