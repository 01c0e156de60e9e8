package com.bratenex.app.stylist.appointmentdetail.presenters

import com.bratenex.core.models.AppointmentDetailsModel

/**
 * Function object that hands a loaded appointment detail to the presenter's parser.
 */
internal class ParseAppointmentDetailFunction(private val receiver: AppointmentDetailsPresenter) : (AppointmentDetailsModel) -> Unit {

    override fun invoke(p1: AppointmentDetailsModel) {
        receiver.parseAppointmentDetail(p1)
    }
}
