/*
 * Callback reporting a saved appointment, passing its date, which may be null.
 */
package com.bratenex.appointment.ui.dialogs.createappointment

import java.util.Date

interface CreateAppointmentListener {
    fun onAppointmentSaved(date: Date?)
}
