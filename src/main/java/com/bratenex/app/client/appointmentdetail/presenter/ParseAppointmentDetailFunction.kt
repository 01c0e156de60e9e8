/*
 * A (AppointmentDetailsModel) -> Unit callback that hands each received model to
 * presenter.parseAppointmentDetail.
 */
package com.bratenex.app.client.appointmentdetail.presenter

import com.bratenex.core.models.AppointmentDetailsModel

class ParseAppointmentDetailFunction (private val presenter : AppointmentDetailsPresenter): (AppointmentDetailsModel) -> Unit {

    override fun invoke(data: AppointmentDetailsModel) {
        presenter.parseAppointmentDetail(data)
    }

}
