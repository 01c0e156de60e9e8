/*
 * Dagger component for the appointments feature that fills the injected members of six view
 * models: three screen view models and three dialog view models. It takes its shared bindings from
 * CoreComponent and its own from AppointmentsModule, so a CoreComponent instance must be supplied
 * when building it. Each view model has to call its matching inject overload before using injected
 * members.
 */
package com.bratenex.appointment.depinjection

import com.bratenex.appointment.ui.dialogs.createappointment.CreateAppointmentDialogViewModel
import com.bratenex.appointment.ui.dialogs.selectclient.SelectClientDialogViewModel
import com.bratenex.appointment.ui.dialogs.selectservice.SelectServiceDialogViewModel
import com.bratenex.appointment.ui.fragments.appointmentsparent.AppointmentsParentViewModel
import com.bratenex.appointment.ui.fragments.calendarappointments.CalendarAppointmentsViewModel
import com.bratenex.appointment.ui.fragments.listappointments.ListAppointmentsViewModel
import com.bratenex.core.depinjection.CoreComponent
import com.bratenex.core.depinjection.FeatureScope
import dagger.Component

@FeatureScope
@Component(dependencies = arrayOf(CoreComponent::class), modules = arrayOf(AppointmentsModule::class))
interface AppointmentsComponent {

    fun inject(listAppointmentsViewModel: ListAppointmentsViewModel)
    fun inject(calendarAppointmentsViewModel: CalendarAppointmentsViewModel)
    fun inject(appointmentsParentViewModel: AppointmentsParentViewModel)
    fun inject(createAppointmentDialogViewModel: CreateAppointmentDialogViewModel)
    fun inject(selectServiceDialogViewModel: SelectServiceDialogViewModel)
    fun inject(selectClientDialogViewModel: SelectClientDialogViewModel)
}
