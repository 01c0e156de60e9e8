/*
 * Callback that receives the cancel status string and whether to cancel recurring appointments
 * too.
 */
package com.bratenex.app.common.fragments

interface CancelAppointmentDialogListener{
    fun onCancelAppointmentClicked(type: String, cancelRecurring: Boolean)
}
