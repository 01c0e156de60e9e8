/*
 * Wraps presenter.parseAppointmentDetail as an (AppointmentDetailsModel) -> Unit function object,
 * so loaded details can be passed on as a callback.
 */
package com.bratenex.app.stylist.appointmentdetail.presenters

import com.bratenex.core.models.AppointmentDetailsModel

internal class ParseAppointmentDetailFunction(private val presenter: AppointmentDetailsPresenter) : (AppointmentDetailsModel) -> Unit {

    override fun invoke(data: AppointmentDetailsModel) {
        presenter.parseAppointmentDetail(data)
    }
}
