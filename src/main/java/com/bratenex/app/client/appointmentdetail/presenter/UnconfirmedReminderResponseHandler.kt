/*
 * Callback object that forwards a possibly null BaseResponse unchanged to the presenter's
 * handleUnconfirmedReminderResponse, so the presenter can be handed over as a plain function.
 */
package com.bratenex.app.client.appointmentdetail.presenter

import com.bratenex.app.common.models.BaseResponse

internal class UnconfirmedReminderResponseHandler(val receiver: AppointmentDetailsPresenter):(BaseResponse?)->Unit{
    override fun invoke(response: BaseResponse?) {
        receiver.handleUnconfirmedReminderResponse(response)
    }

}
