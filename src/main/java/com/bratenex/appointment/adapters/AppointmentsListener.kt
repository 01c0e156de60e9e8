/*
 * Callbacks that AppointmentsAdapter invokes with the bound Appointment when the user taps a card,
 * one of its buttons, an interval's book button or the reminder icon.
 */
package com.bratenex.appointment.adapters

import com.bratenex.core.net.models.Appointment

interface AppointmentsListener {

    fun onAppointmentClicked(appointment: Appointment)

    fun onRescheduleAppointmentClicked(appointment: Appointment)

    fun onCancelAppointmentClicked(appointment: Appointment)

    fun onPayButtonClicked(appointment: Appointment)

    fun onBookAgainAppointmentClicked(appointment: Appointment)

    fun onConfirmAppointmentClicked(appointment: Appointment)

    fun onIntervalBookButtonClicked(appointment: Appointment)

    fun onReminderIconPressed(appointment:Appointment)

}
