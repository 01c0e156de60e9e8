/*
 * Pairs an AppointmentStatus with an integer, and both can be serialized as one value.
 */
package com.bratenex.core.net.models

import java.io.Serializable

data class AppointmentsReport(val appointmentType: AppointmentStatus, val number: Int) : Serializable
