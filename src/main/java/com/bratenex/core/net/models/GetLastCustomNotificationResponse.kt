/*
 * Describes the last custom notification along with client counts over several periods, each
 * defaulting to zero. The notification details are required and non-null.
 */
package com.bratenex.core.net.models

import java.io.Serializable

data class GetLastCustomNotificationResponse(
        val details: NotificationDetails,
        val total_clients: Int = 0,
        val total_active_clients: Int = 0,
        val total_active_clients_today: Int = 0,
        val total_active_clients_tomorrow: Int = 0,
        val total_active_clients_this_week: Int = 0,
        val total_active_clients_next_week: Int = 0
) : BaseModel() {

    /**
     * Title, message and date are all optional strings, and the class is Serializable for Java
     * serialization.
     */
    data class NotificationDetails(
            val title: String? = null,
            val message: String? = null,
            val date: String? = null
    ) : Serializable

    enum class NotificationType {
        push, email, sms
    }
}
