/*
 * Two-method callback: one receives a text string, the other takes no arguments.
 */
package com.bratenex.appointment.ui.fragments

interface OnCalendarInteractionListener {
    fun setMonth(text: String)
    fun refreshAppointments()
}
