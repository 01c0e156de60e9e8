/*
 * Declares the display operations an appointment detail screen implements, so other code can push
 * data, prompts, errors and loading state into it without touching views.
 */
package com.bratenex.app.stylist.appointmentdetail.presenters

import com.bratenex.core.models.AppointmentDetailsModel
import com.bratenex.core.models.ServicesModel

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

interface AppointmentDetailView {
  /**
   * notes defaults to null, so callers may invoke this with no argument, and implementations must
   * handle a null value.
   */
  fun updateViewNotes(notes: String? = null)
  fun showError(error: String?)
  fun setEditableDate(appointmentDetailsModel: AppointmentDetailsModel)
  fun updateServicesRecylerView(
    sectionAdapter: SectionedRecyclerViewAdapter,
    duration: Int
  )
  /**
   * Totals arrive with mixed precision, totalPrice as a Double and totalPayments as a Float, and
   * currency may be null.
   */
  fun updateTotalSummary(
    totalPrice: Double,
    totalPayments: Float,
    currency: String?
  )
  fun updatePolicySummary(
    depositFee: Double,
    cancelFee: Double,
    noShowFee: Double,
    currency: String?
  )
  fun showMessage(message: String)
  fun askToDeleteService(item: ServicesModel.ServiceModel?)
  fun sharePortfolio(url: String?)
  /**
   * Loading display is split into two calls, so each showLoadingDialog is paired with a later
   * hideLoadingDialog.
   */
  fun showLoadingDialog()
  fun hideLoadingDialog()
  fun updateViewWithInfo(appointmentDetailsModel: AppointmentDetailsModel)
  fun askToCancelAppointment()
  fun showReminderDialog()
  fun showPaymentDone(paymentValue: String, paymentDate: String)
  fun showInternetConnectionError()
  fun showUnconfirmedReminderError()
  fun onAddressCreated(addressFull: List<String>, visibleAddress: Int?)
}
