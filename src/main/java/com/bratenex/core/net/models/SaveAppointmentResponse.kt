/*
 * Response mapping the appointment_id JSON field to id, plus a requestReview flag defaulting to
 * false.
 */
package com.bratenex.core.net.models

import com.google.gson.annotations.SerializedName

data class SaveAppointmentResponse(
    @SerializedName("appointment_id") var id: String? = null,
    var requestReview: Boolean = false
): BaseModel()
