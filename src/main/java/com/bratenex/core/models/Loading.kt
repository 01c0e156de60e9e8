/*
 * Pairs a busy flag with an optional error message, where null means no error.
 */
package com.bratenex.core.models

data class Loading(
    val isLoading: Boolean,
    val error: String? = null
)
