package com.bratenex.appointment.adapters

import com.bratenex.core.room.models.Client

/**
 * Notified with the row's client whenever a client row is tapped.
 */
interface ClientsAdapterListener {
    fun onClientClicked(client: Client)
}
