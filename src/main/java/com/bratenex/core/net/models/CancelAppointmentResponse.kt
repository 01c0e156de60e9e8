/*
 * Response for cancelling an appointment, carrying only the inherited error fields.
 */
package com.bratenex.core.net.models

class CancelAppointmentResponse : BaseModel()
