/*
 * Response carrying a Counts value, which defaults to a freshly constructed Counts.
 */
package com.bratenex.core.net.models

data class AppointmentsCountResponse(var counts: Counts = Counts()): BaseModel()
