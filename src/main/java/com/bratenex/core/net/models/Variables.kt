/*
 * Carries one integer setting, notifications_max_hours, whose constructor default is 0.
 */
package com.bratenex.core.net.models

data class Variables (
    val notifications_max_hours: Int = 0
)
