/*
 * Single-method callback that hands an implementer one Appointment.
 */
package com.bratenex.appointment.ui.fragments

import com.bratenex.core.net.models.Appointment

interface DeleteAppointmentListener {
    fun onDeleteAppointment(appointment: Appointment)
}
