/*
 * Holds history and canceled appointment lists with separate totals that default to 0 and are not
 * computed from the list sizes.
 */
package com.bratenex.core.net.models

import java.util.ArrayList

data class GetClientAppointmentsResponse(
    var history: List<Appointment>? = ArrayList(),
    var canceled: List<Appointment>? = ArrayList(),
    var canceled_total: Int = 0,
    var history_total: Int = 0,
    var payment_details: PaymentDetails? = null
) : BaseModel()
