/*
 * Adds no fields or behaviour of its own beyond BaseModel.
 */
package com.bratenex.core.net.models

class ConfirmAppointmentResponse : BaseModel()
