/*
 * Carries current and default client notification settings plus a string-to-string datetime format
 * map, all required with no defaults.
 */
package com.bratenex.core.net.models

import java.util.HashMap

data class GetClientNotificationsResponse(
    val notification_settings: ClientNotificationSettings,
    val notification_settings_defaults: ClientNotificationSettings,
    val datetime_formats: HashMap <String, String>
) : BaseModel()
