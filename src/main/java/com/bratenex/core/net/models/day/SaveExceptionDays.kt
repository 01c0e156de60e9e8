/*
 * Wraps a list of SaveExceptionDay entries under one dates field.
 */
package com.bratenex.core.net.models.day

data class SaveExceptionDays(
    val dates: List<SaveExceptionDay>
)
