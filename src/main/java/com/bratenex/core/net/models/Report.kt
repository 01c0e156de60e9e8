/*
 * Serializable report model of appointment counts plus client, busiest-day and service rankings,
 * with zero, empty or null defaults.
 */
package com.bratenex.core.net.models

import java.io.Serializable

data class Report(
        var clients: Int = 0,
        var past_appointments: Int = 0,
        var open_appointments: Int = 0,
        var canceled_appointments: Int = 0,
        var weekly_avg: String = "1",
        var canceled_most: List<ClientReport> = listOf(),
        var best_clients: List<ClientReport> = listOf(),
        var busiest_day: BusiestDay? = null,
        var most_requested_services: List<RequestedService> = listOf(),
): Serializable
