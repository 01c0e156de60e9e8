package com.bratenex.appointment.adapters

import com.bratenex.core.room.models.Service

interface ServiceAdapterListener {
    /**
     * The adapter never passes dismiss, so it always gets true.
     */
    fun onServiceSelected(service: Service, dismiss: Boolean = true)
    fun onServiceToggled(service: Service, selected: Boolean)
}
