/*
 * Declares what the client appointments screen must offer to whatever drives it. That includes
 * loading, error and connectivity dialogs, the policy-agreement prompts shown before rescheduling,
 * confirming or cancelling, the review widget, and redrawing the appointment list with its
 * stylists.
 */
package com.bratenex.app.client.appointments.view

import com.bratenex.app.client.appointments.models.AppointmentsModel.OneDayAppointments.AppointmentModel
import com.bratenex.core.net.models.ProfileReviewsTokenResponse
import com.bratenex.core.net.models.Stylist
import com.bratenex.core.net.models.StylistsModel.StylistModel
import com.bratenex.core.room.models.User
import java.util.ArrayList

interface MyAppointmentsView {
    fun showLoadingDialog()
    fun hideLoadingDialog()
    fun showErrorDialog(errorMessage: String)
    fun showErrorDialogFromRes(stringRes: Int)
    fun showNotInternetConnectionErrorDialog()
    /**
     * The same updateRecurring flag is also a parameter of openReschedule.
     */
    fun showPolicyAgreementDialogForReschedule(appointment: AppointmentModel, updateRecurring: Boolean)
    fun showPolicyAgreementDialogForConfirmation(appointment: AppointmentModel)
    fun showPolicyAgreementDialogForCancellation(appointment: AppointmentModel)
    fun showReviewWidget(reviewToken: ProfileReviewsTokenResponse, stylist: Stylist?, client: User)
    fun updateAppointments(openAppointments: ArrayList<AppointmentModel>, stylists: ArrayList<StylistModel>)
    fun showUnconfirmedReminderError()
    fun onFabClick(stylistsList: ArrayList<StylistModel>)
    fun showInternetError()
    fun displayStylists(stylistsList: ArrayList<StylistModel>)
    /**
     * Unlike the other appointment dialogs, this one accepts a null appointment.
     */
    fun showCancelAppointmentDialog(appointment: AppointmentModel?)
    fun openReschedule(appointment: AppointmentModel, updateRecurring: Boolean)
    fun showReminderDialog()
}
