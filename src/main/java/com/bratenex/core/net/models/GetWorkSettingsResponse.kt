/*
 * Response model holding optional work settings and notification settings, both null unless
 * supplied.
 */
package com.bratenex.core.net.models

import com.bratenex.core.room.models.WorkSettings

data class GetWorkSettingsResponse(
    var work_settings: WorkSettings? = null,
    var notification_settings: NotificationSettings? = null
) : BaseModel()
