package com.bratenex.core.net.models

/**
 * Adds an optional id that stays null unless set.
 */
data class SendPushNotificationResponse(
    var id: String? = null
) : BaseModel()
