/*
 * Declares the operations an appointment detail screen must provide. These are error, reminder,
 * confirm and policy dialogs, a show/hide loading pair, summary updates for fees, totals and
 * address, and navigation to reschedule, cancel, book again or a portfolio. Some amounts arrive as
 * preformatted strings and others as raw numbers with an optional currency.
 */
package com.bratenex.app.client.appointmentdetail.presenter

import com.bratenex.app.stylist.book.models.StylistModel
import com.bratenex.core.models.AppointmentDetailsModel

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

interface AppointmentDetailView {
    fun showInternetConnectionError()
    fun showError(errorMessage: String)
    fun showPolicyAgreementDialog(depositFeeToPay: Double, stylistModel: StylistModel?)
    fun showReminderDialog()
    fun showConfirmDialog()
    fun showLoadingDialog()
    fun hideLoadingDialog()
    fun showUnconfirmedReminderError()
    fun updateViewWithInfo(appointmentDetailsModel: AppointmentDetailsModel)
    /**
     * The adapter arrives already built, so an implementation only attaches it.
     */
    fun updateServicesRecyclerView(sectionedRecyclerViewAdapter: SectionedRecyclerViewAdapter, perfectTime: Int)
    fun updatePolicySummary(
        depositFee: Double,
        lateCancel: Double,
        noShow: Double,
        reschedule: Double,
        currency: String?
    )
    /**
     * The tax is a Float while the total is a Double, and the currency may be null.
     */
    fun updateTotalSummary(totalPrice: Double, tax: Float, currency: String?)
    fun updateAddressInformation(address: String)
    fun updateRequiredDepositFee(requiredDepositFee: String)
    fun showPaid(paid: String)

    fun viewPortfolio(portfolioLink: String)
    /**
     * Both amounts arrive as preformatted strings: the deposit and its converted form.
     */
    fun showDepositFeeAlreadyPaid(depositFee: String, convertedDepositFee: String)

    fun showToastDisclaimer(stylistModel: StylistModel?)
    /**
     * Unlike openCancel, this accepts a nullable model.
     */
    fun openReschedule(it: AppointmentDetailsModel?)
    fun openCancel(it: AppointmentDetailsModel)
    fun openBookAgain(stylistModel: StylistModel?)
    fun hideRescheduleAndBookAgain()
    fun displayPrices(displayPrices: Boolean)
    fun hidePolicyDisclaimerTextView()
    fun showPaymentSuccessfully()
    fun showPolicyDisclaimerTextView(stylistModel: StylistModel)
}
