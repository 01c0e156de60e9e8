/*
 * Callback receiving whether the reschedule should apply to the recurring series.
 */
package com.bratenex.app.common.fragments

interface RescheduleAppointmentDialogListener {
    fun onRescheduleAppButtonClicked(updateRecurring: Boolean)
}
