/*
 * A function object that forwards a possibly null BaseResponse unchanged to
 * presenter.handleUnconfirmedReminderResponse, whose parameter also accepts null.
 */
package com.bratenex.app.client.appointments.presenter

import com.bratenex.app.common.models.BaseResponse

class SendUnconfirmedReminderSuccess(private val presenter: MyAppointmentsPresenter) : (BaseResponse?) -> Unit {
    override fun invoke(response: BaseResponse?) {
        presenter.handleUnconfirmedReminderResponse(response)
    }
}
