/*
 * Groups Appointment items under one date string; items starts as an empty ArrayList.
 */
package com.bratenex.core.net.models

import java.io.Serializable

data class DailyAppointments(
        var date: String,
        var items: ArrayList<Appointment> = arrayListOf()
) : Serializable
