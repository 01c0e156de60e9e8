/*
 * Assigns a ListAppointmentsViewModel's user, appointments and clients repositories under Dagger's
 * MembersInjector contract. The three providers are held from construction (or create) on.
 * injectMembers draws one object from each provider and passes it to the static setter of the same
 * name, in the order user, appointments, clients. The setters write the fields directly and can be
 * called alone with an object already in hand.
 */
package com.bratenex.appointment.ui.fragments.listappointments;

import com.bratenex.core.datalayer.AppointmentsRepo;
import com.bratenex.core.datalayer.ClientsRepo;
import com.bratenex.core.datalayer.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ListAppointmentsViewModel_MembersInjector implements MembersInjector<ListAppointmentsViewModel> {
  private final Provider<UserRepo> userRepoProvider;

  private final Provider<AppointmentsRepo> appointmentsRepoProvider;

  private final Provider<ClientsRepo> clientsRepoProvider;

  public ListAppointmentsViewModel_MembersInjector(Provider<UserRepo> userRepoProvider, Provider<AppointmentsRepo> appointmentsRepoProvider, Provider<ClientsRepo> clientsRepoProvider) {
    this.userRepoProvider = userRepoProvider;
    this.appointmentsRepoProvider = appointmentsRepoProvider;
    this.clientsRepoProvider = clientsRepoProvider;
  }

  public static MembersInjector<ListAppointmentsViewModel> create(Provider<UserRepo> userRepoProvider, Provider<AppointmentsRepo> appointmentsRepoProvider, Provider<ClientsRepo> clientsRepoProvider) {
    return new ListAppointmentsViewModel_MembersInjector(userRepoProvider, appointmentsRepoProvider, clientsRepoProvider);
  }

  @Override
  public void injectMembers(ListAppointmentsViewModel instance) {
    // The setters run one at a time with no rollback. If a provider throws, the fields set before
    // it keep their values and the later ones stay unset.
    injectUserRepo(instance, userRepoProvider.get());
    injectAppointmentsRepo(instance, appointmentsRepoProvider.get());
    injectClientsRepo(instance, clientsRepoProvider.get());
  }

  public static void injectUserRepo(ListAppointmentsViewModel instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectAppointmentsRepo(ListAppointmentsViewModel instance, AppointmentsRepo appointmentsRepo) {
    instance.appointmentsRepo = appointmentsRepo;
  }

  // Overwrites whatever the field held, so injecting twice just replaces the earlier reference.
  public static void injectClientsRepo(ListAppointmentsViewModel instance, ClientsRepo clientsRepo) {
    instance.clientsRepo = clientsRepo;
  }
}
