/*
 * Links a review token to a user and appointment and embeds the appointment's details; Java
 * serialization requires AppointmentDetailsObject to be serializable too.
 */
package com.bratenex.core.net.models

import com.bratenex.core.models.AppointmentDetailsModel
import java.io.Serializable

data class ProfileReviewsTokenResponse(
    val id: Long,
    val user_id: Long,
    val appointment_id: Long,
    val token: String,
    val used: Int,
    val appointment_details: AppointmentDetailsModel.AppointmentDetailsObject,
) : Serializable
