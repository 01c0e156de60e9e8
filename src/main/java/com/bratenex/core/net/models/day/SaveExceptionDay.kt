/*
 * Request entry giving one date with its work_from and work_to range strings.
 */
package com.bratenex.core.net.models.day

data class SaveExceptionDay(
    val date: String,
    val work_from: String,
    val work_to: String
)
