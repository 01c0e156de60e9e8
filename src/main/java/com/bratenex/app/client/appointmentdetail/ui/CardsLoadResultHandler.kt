/*
 * Callback taking a result and an error message; it ignores the result, refetches the user's
 * cards, and in the block given to fetchMyCards reloads the appointment detail, then shows the
 * error message only if one was given.
 */
package com.bratenex.app.client.appointmentdetail.ui

import com.bratenex.core.managers.PaymentManager

internal class CardsLoadResultHandler(val detail: AppointmentDetail):(String?,String?)->Unit{
    override fun invoke(result: String?,errorMsg: String?) {
        PaymentManager.getInstance().fetchMyCards {
            detail.presenter.getAppointmentDetail(null)
            if(errorMsg!=null)detail.showError(errorMsg)
        }
    }

}
