/*
 * Wraps the presenter as a function value that passes each response, which may be null, straight
 * to its unconfirmed-reminder response handler.
 */
package com.bratenex.app.stylist.appointmentdetail.presenters

import com.bratenex.app.common.models.BaseResponse

internal class UnconfirmedReminderResponseHandler(
    private val presenter: AppointmentDetailsPresenter
) : (BaseResponse?) -> Unit {

    override fun invoke(response: BaseResponse?) {
        presenter.handleUnconfirmedReminderResponse(response)
    }

}
