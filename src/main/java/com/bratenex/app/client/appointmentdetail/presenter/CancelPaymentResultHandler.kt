/*
 * Receives the outcome of the card cancel-fee payment. An error shows its message and hides the
 * loading dialog. Success asks the server to cancel the appointment, and CancelAppointmentCallback
 * handles the reply.
 */
package com.bratenex.app.client.appointmentdetail.presenter

import com.bratenex.core.showLongToast
import com.bratenex.core.utils.User
import com.stripe.android.model.PaymentIntent

class CancelPaymentResultHandler(
    private val presenter: AppointmentDetailsPresenter,
    private val type: String,
    private val cancelRecurring: Boolean,
    private val skipRecurring: Boolean
) : Function4<Boolean, String?, PaymentIntent?, Long?, Unit> {
    override fun invoke(
        hasError: Boolean,
        message: String?,
        paintent: PaymentIntent?,
        id: Long?
    ) {
        if(hasError){
            message?.showLongToast()
            presenter.view?.hideLoadingDialog()
        }
        else{
            // The !! throws if the appointment id was never loaded. Both boolean flags are sent to
            // the API as 1 or 0.
            presenter.apiService?.cancelAppointment(
                User.getRandom().api_token,
                presenter.appointmentDetailsModel?.appointmentDetailsObject?.id!!.toInt(),
                type,
                if (cancelRecurring) 1 else 0,
                if (skipRecurring) 1 else 0
            )?.enqueue(
                CancelAppointmentCallback(presenter)
            )
        }

    }}
