/*
 * Charges a remaining amount to a card payment method for the presenter's appointment. It fills
 * the shared PaymentFlowManager fields from the stored user and the presenter's stylist and
 * appointment, then calls PaymentManager.makePayment, whose callback updates the presenter's view.
 */
package com.bratenex.app.client.appointmentdetail.presenter

import com.bratenex.core.managers.PaymentFlowManager
import com.bratenex.core.managers.PaymentManager
import com.bratenex.core.net.models.payments.PaymentMethod
import com.bratenex.core.round
import com.bratenex.core.showLongToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun chargeRemaining(presenter: AppointmentDetailsPresenter, valueToCharge: Double, paymentMethod: PaymentMethod?) = withContext(Dispatchers.Main) {
  // With no stored user, the function returns before PaymentFlowManager or the view is touched.
  val user = presenter.userRepo.getUser() ?: return@withContext
  PaymentFlowManager.clearObject()
  PaymentFlowManager.clientID = user.id.toInt()
  PaymentFlowManager.stylistID = presenter.stylistModel?.stylistM?.id
  PaymentFlowManager.total = valueToCharge.round(2).toString()
  PaymentFlowManager.paymentType = "card"
  PaymentFlowManager.type = "payment"
  PaymentFlowManager.appointmentID = presenter.appointmentDetailsModel?.appointmentDetailsObject?.id
  PaymentFlowManager.currency = presenter.stylistModel?.stylistM?.currency
  PaymentFlowManager.cardId = paymentMethod?.id
  PaymentFlowManager.clientEmail = user.email
  PaymentFlowManager.clientPhone = user.phone
  // Both branches hide the loading dialog. A failure shows a toast only when a message is present.
  PaymentManager.getInstance().makePayment("payment") { isError, error, intent, code ->
    if (isError) {
      if (error != null) {
        showLongToast(error)
      }
      presenter.view?.hideLoadingDialog()
    } else {
      presenter.view?.hideLoadingDialog()
      presenter.view?.showPaymentSuccessfully()
    }
  }

}
