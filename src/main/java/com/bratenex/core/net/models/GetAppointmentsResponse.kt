/*
 * Splits DailyAppointments into current, new and past lists, each defaulting to a fresh empty
 * ArrayList.
 */
package com.bratenex.core.net.models

import java.util.ArrayList

data class GetAppointmentsResponse(
    var appointments: ArrayList<DailyAppointments> = ArrayList(),
    var appointments_new: ArrayList<DailyAppointments> = ArrayList(),
    var past: ArrayList<DailyAppointments> = ArrayList()
) : BaseModel()
