package com.bratenex.core.models

import java.io.Serializable

/**
 * What a reschedule carries from the appointment (or notification) to the booking screen. Every
 * field starts null and callers fill only the ones they know.
 */
class RescheduleModel : Serializable {
    var appointmentId: Int? = null
    var clientId: Int? = null
    var fromUserId: Int? = null
    var notificationId: Int? = null
    var name: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var phone: String? = null
    var services: RescheduleSelectedServices? = null
}
