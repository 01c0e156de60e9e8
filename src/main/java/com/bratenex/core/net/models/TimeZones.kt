/*
 * Wraps a list of RemoteTimeZone entries, empty when none is given.
 */
package com.bratenex.core.net.models

data class TimeZones(val timezones_array: List<RemoteTimeZone> = listOf()) : BaseModel()
