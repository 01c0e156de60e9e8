package com.bratenex.core.net.models.day

/**
 * A day whose working range is given by the work_from and work_to strings.
 */
data class ExceptionDay(
    val work_from: String,
    val work_to: String
) : BaseDay()
