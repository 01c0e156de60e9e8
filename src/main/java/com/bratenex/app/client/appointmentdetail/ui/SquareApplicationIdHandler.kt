/*
 * Receives the Square application ID and starts Square card entry from the appointment detail
 * screen. The loading dialog closes first in every case. A missing ID ends with a toast. Otherwise
 * the SDK gets the ID, PaymentFlowManager is reset and given the stylist and client IDs, and the
 * card entry activity is started for a result.
 */
package com.bratenex.app.client.appointmentdetail.ui

import com.bratenex.app.R
import com.bratenex.core.getString
import com.bratenex.core.managers.PaymentFlowManager
import com.bratenex.core.showToast
import com.bratenex.core.utils.Constants.RequestCodes
import com.bratenex.core.utils.User
import sqip.CardEntry
import sqip.InAppPaymentsSdk

internal class SquareApplicationIdHandler(val detail: AppointmentDetail): (String?)->Unit{
    override fun invoke(applicationId: String?) {
        detail.loadingDialog?.dismiss()
        // Null and "" are treated alike: both show the generic error toast and never start card
        // entry.
        if (applicationId == null || applicationId.isEmpty()) {
            showToast(getString(R.string.something_went_wrong))
        } else {
            InAppPaymentsSdk.setSquareApplicationId(applicationId)
            //Adding stylist id and client id
            PaymentFlowManager.clearObject()
            // Through the safe calls this is null when either stylistModel or its stylistM is
            // null.
            PaymentFlowManager.stylistID = detail.presenter.stylistModel?.stylistM?.id
            PaymentFlowManager.clientID = User.getRandom().user_id.toInt()
            // 404 is the request code for the card entry result
            CardEntry.startCardEntryActivity(detail.requireActivity(),
                true, RequestCodes.ADD_SQUARE_CARD_FROM_APPOINTMENT_DETAIL)
        }
    }
}
