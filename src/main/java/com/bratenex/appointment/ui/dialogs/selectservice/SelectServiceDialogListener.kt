/*
 * Callback through which the service dialog returns the user's chosen services.
 */
package com.bratenex.appointment.ui.dialogs.selectservice

import com.bratenex.core.room.models.Service

interface SelectServiceDialogListener {
    fun setServices(selectedServices: List<Service>)
}
