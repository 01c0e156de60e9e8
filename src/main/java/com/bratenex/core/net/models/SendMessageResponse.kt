package com.bratenex.core.net.models

import com.bratenex.core.net.models.chat.SupportMessage

/**
 * Wraps a required, non-null SupportMessage alongside what BaseModel provides.
 */
data class SendMessageResponse(
    val supportMessage: SupportMessage
) : BaseModel()
