/*
 * Holds the chosen services, as plain strings or as ServiceNew entries, with calendar and event
 * IDs.
 */
package com.bratenex.core.models

data class CreateAppointment(
    val services: List<String> = emptyList(),
    val services_new: List<ServiceNew> = emptyList(),
    val calendarID: String,
    val eventID: String,
    val check_time_limit: Int
)
