/*
 * Receives the Square fee payment outcome. On error it shows the message and hides the loading
 * dialog. On success it sends the cancel request and passes the reply to
 * CancelSquareAppointmentCallback.
 */
package com.bratenex.app.client.appointmentdetail.presenter

import com.bratenex.core.showLongToast
import com.bratenex.core.utils.User

class CancelSquarePaymentResultHandler(
    private val presenter: AppointmentDetailsPresenter,
    private val type: String,
    private val cancelRecurring: Boolean,
    private val skipRecurring: Boolean
) : Function3<Boolean, String?, Long?, Unit> {

    override fun invoke(
        hasError: Boolean,
        message: String?,
        amount: Long?
    ) {
        if (hasError) {
            message?.showLongToast()
            presenter.view?.hideLoadingDialog()
        } else {
            // The !! throws when no appointment id is loaded. Both flags are sent to the API as 1
            // or 0.
            presenter.apiService?.cancelAppointment(
                User.getRandom().api_token,
                presenter.appointmentDetailsModel?.appointmentDetailsObject?.id!!.toInt(),
                type,
                if (cancelRecurring) 1 else 0,
                if (skipRecurring) 1 else 0
            )?.enqueue(
                CancelSquareAppointmentCallback(presenter)
            )
        }

    }
}
