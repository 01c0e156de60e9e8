/*
 * Sets the four repository fields of CreateAppointmentDialogViewModel, either all at once from
 * providers or one at a time through static setters. injectMembers takes one value from each
 * provider, in the order user, services, appointments, clients, and passes it to the matching
 * setter. DaggerAppointmentsComponent skips the providers and calls the setters directly with
 * values from CoreComponent.
 */
package com.bratenex.appointment.ui.dialogs.createappointment;

import com.bratenex.core.datalayer.AppointmentsRepo;
import com.bratenex.core.datalayer.ClientsRepo;
import com.bratenex.core.datalayer.ServicesRepo;
import com.bratenex.core.datalayer.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class CreateAppointmentDialogViewModel_MembersInjector implements MembersInjector<CreateAppointmentDialogViewModel> {
  // The providers are held unread until injectMembers runs, so each injection asks them for a new
  // value.
  private final Provider<UserRepo> userRepoProvider;

  private final Provider<ServicesRepo> servicesRepoProvider;

  private final Provider<AppointmentsRepo> appointmentsRepoProvider;

  private final Provider<ClientsRepo> clientsRepoProvider;

  public CreateAppointmentDialogViewModel_MembersInjector(Provider<UserRepo> userRepoProvider,
      Provider<ServicesRepo> servicesRepoProvider,
      Provider<AppointmentsRepo> appointmentsRepoProvider,
      Provider<ClientsRepo> clientsRepoProvider) {
    this.userRepoProvider = userRepoProvider;
    this.servicesRepoProvider = servicesRepoProvider;
    this.appointmentsRepoProvider = appointmentsRepoProvider;
    this.clientsRepoProvider = clientsRepoProvider;
  }

  public static MembersInjector<CreateAppointmentDialogViewModel> create(
      Provider<UserRepo> userRepoProvider, Provider<ServicesRepo> servicesRepoProvider,
      Provider<AppointmentsRepo> appointmentsRepoProvider,
      Provider<ClientsRepo> clientsRepoProvider) {
    return new CreateAppointmentDialogViewModel_MembersInjector(userRepoProvider, servicesRepoProvider, appointmentsRepoProvider, clientsRepoProvider);
  }

  // A provider that throws stops injection partway, and fields set by the earlier calls keep their
  // values.
  @Override
  public void injectMembers(CreateAppointmentDialogViewModel instance) {
    injectUserRepo(instance, userRepoProvider.get());
    injectServicesRepo(instance, servicesRepoProvider.get());
    injectAppointmentsRepo(instance, appointmentsRepoProvider.get());
    injectClientsRepo(instance, clientsRepoProvider.get());
  }

  // The setters assign the fields directly, so those fields must be reachable from this package. A
  // null value is stored as given.
  public static void injectUserRepo(CreateAppointmentDialogViewModel instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectServicesRepo(CreateAppointmentDialogViewModel instance,
      ServicesRepo servicesRepo) {
    instance.servicesRepo = servicesRepo;
  }

  public static void injectAppointmentsRepo(CreateAppointmentDialogViewModel instance,
      AppointmentsRepo appointmentsRepo) {
    instance.appointmentsRepo = appointmentsRepo;
  }

  public static void injectClientsRepo(CreateAppointmentDialogViewModel instance,
      ClientsRepo clientsRepo) {
    instance.clientsRepo = clientsRepo;
  }
}
