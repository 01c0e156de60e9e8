/*
 * Callbacks that the upcoming-appointments adapter invokes for user actions. Every action on a row
 * carries its appointment, while the two empty-state actions carry nothing.
 */
package com.bratenex.app.client.appointments.adapter

import com.bratenex.app.client.appointments.models.AppointmentsModel.OneDayAppointments

interface UpcomingAppointmentAdapterListener {
    fun onAppointmentClicked(appointment: OneDayAppointments.AppointmentModel)
    fun onCancelAppointmentClicked(appointment: OneDayAppointments.AppointmentModel)
    fun onConfirmAppointmentClicked(appointment: OneDayAppointments.AppointmentModel)
    fun onBookAgainAppointmentClicked(appointment: OneDayAppointments.AppointmentModel)
    fun onRescheduleAppointmentClicked(appointment: OneDayAppointments.AppointmentModel)
    fun onMessageClicked(appointment: OneDayAppointments.AppointmentModel)
    fun onReminderIconPressed(appointment: OneDayAppointments.AppointmentModel)
    fun askToAddCard(appointment: OneDayAppointments.AppointmentModel)
    /**
     * Called by the empty-state row when at least one stylist is present; onSearchStylistClicked
     * is used when the list is empty.
     */
    fun onBookNowAppointmentClicked()
    fun onSearchStylistClicked()
}
