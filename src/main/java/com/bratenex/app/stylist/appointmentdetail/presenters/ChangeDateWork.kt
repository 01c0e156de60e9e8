/*
 * Saves an existing appointment under a new date by rebuilding a full save request from the loaded
 * details, then reports the result on the main thread. It reads the stored user, copies the
 * appointment's fields and id, collects the selected services from the stylist's catalog, and
 * sends the request through the presenter's appointment repository. The view's loading dialog is
 * hidden on every path through the method, including when no user is stored.
 */
package com.bratenex.app.stylist.appointmentdetail.presenters

import com.bratenex.app.R
import com.bratenex.core.getString
import com.bratenex.core.models.AppointmentDetailsModel
import com.bratenex.core.net.models.SaveAppointment
import com.bratenex.core.room.models.Service
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ChangeDateWork(
    private val presenter: AppointmentDetailsPresenter,
    private val appointmentDetailsModel: AppointmentDetailsModel,
    private val mDate: Date
) {

    suspend fun run() {
        // When no user is stored, nothing is saved and only the loading dialog is hidden.
        presenter.userRepo.getUser()?.let { user ->
            val appointment = SaveAppointment()
            val services = ArrayList<Service>()
            val servicesNew = ArrayList<com.bratenex.core.models.ServiceNew>()

            // Every field except the date is copied from the loaded details, and the ids are
            // widened to Long for the request.
            appointment.clientID = appointmentDetailsModel.appointmentDetailsObject.clientId.toLong()
            appointment.personal = appointmentDetailsModel.appointmentDetailsObject.personal
            appointment.userID = user.id
            appointment.notes = appointmentDetailsModel.appointmentDetailsObject.notes
            appointment.total_duration = appointmentDetailsModel.appointmentDetailsObject.totalDuration
            appointment.reminders = appointmentDetailsModel.appointmentDetailsObject.reminders
            appointment.special_event = appointmentDetailsModel.appointmentDetailsObject.specialEvent.toString()
            appointment.date = mDate
            appointment.id = appointmentDetailsModel.appointmentDetailsObject.id.toLong()

            // If the stylist information or its categories are null, the request is still sent
            // with empty service lists.
            presenter.userRepo.getStylistInformation(user.api_token, user.id)?.categories?.forEach { category ->
                if (category.services.isNotEmpty()) {
                    services.addAll(category.services.filter {
                        // A catalog service is kept only when some service item with selected == 1
                        // has a serviceId equal to that service's id.
                        appointmentDetailsModel.serviceItems.filter { it.selected == 1 }.map { it.serviceId }.contains(it.id)
                    })
                    servicesNew.addAll(category.services.filter {
                        appointmentDetailsModel.serviceItems.filter { it.selected == 1}.map { it.serviceId }.contains(it.id)
                    }.map {
                        // Here it is the catalog Service, so duration and price are scaled by its
                        // own qty; for example, duration 30 with qty 2 gives 60.
                        it.let { service -> com.bratenex.core.models.ServiceNew(service.id, service.duration * it.qty, service.price*it.qty, it.qty) }
                    })
                }
            }
            appointment.services = services
            appointment.services_new  = servicesNew
            val response = presenter.appointmentsRepo.createAppointment(appointment, user.api_token)
            // The view is only touched on the main dispatcher, and a null response is shown as a
            // connection error.
            withContext(Dispatchers.Main) {
                presenter.view?.hideLoadingDialog()
                if (response != null) {
                    if (response.error) {
                        presenter.view?.showError(response.message)
                    } else {
                        presenter.view?.showMessage(getString(R.string.appointment_successfully))
                    }
                } else {
                    presenter.view?.showInternetConnectionError()
                }
            }
        } ?: withContext(Dispatchers.Main) {
            presenter.view?.hideLoadingDialog()
        }
    }
}
