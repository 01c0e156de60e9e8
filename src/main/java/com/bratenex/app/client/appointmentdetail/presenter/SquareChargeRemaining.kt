/*
 * Charges a remaining amount to a Square card. It fills PaymentFlowManager the same way as the
 * card-method charge, but takes the card id from the SquareCard and finishes through
 * makeSquarePayment, whose callback updates the presenter's view.
 */
package com.bratenex.app.client.appointmentdetail.presenter

import com.bratenex.core.managers.PaymentFlowManager
import com.bratenex.core.managers.PaymentManager
import com.bratenex.core.net.models.SquareCard
import com.bratenex.core.round
import com.bratenex.core.showLongToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun chargeRemainingBySquare(presenter: AppointmentDetailsPresenter, valueToCharge: Double, squareCard: SquareCard?) = withContext(Dispatchers.Main) {
  // Returns without a stored user, leaving PaymentFlowManager and the view untouched.
  val user = presenter.userRepo.getUser() ?: return@withContext
  PaymentFlowManager.clearObject()
  PaymentFlowManager.clientID = user.id.toInt()
  PaymentFlowManager.stylistID = presenter.stylistModel?.stylistM?.id
  PaymentFlowManager.total = valueToCharge.round(2).toString()
  PaymentFlowManager.paymentType = "card"
  PaymentFlowManager.type = "payment"
  PaymentFlowManager.appointmentID = presenter.appointmentDetailsModel?.appointmentDetailsObject?.id
  PaymentFlowManager.currency = presenter.stylistModel?.stylistM?.currency
  // A null squareCard leaves cardId null.
  PaymentFlowManager.cardId = squareCard?.id
  PaymentFlowManager.clientEmail = user.email
  PaymentFlowManager.clientPhone = user.phone
  // Either result hides the loading dialog. Only success shows the confirmation, and an error
  // toast appears only for a non-null message.
  PaymentManager.getInstance().makeSquarePayment { isError, error, code ->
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
