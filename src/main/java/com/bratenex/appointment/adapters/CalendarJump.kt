package com.bratenex.appointment.adapters

import java.util.Calendar

/**
 * Label shown in the jump list, paired with the date it selects.
 */
data class CalendarJump(
    val name: String,
    val calendar: Calendar
)
