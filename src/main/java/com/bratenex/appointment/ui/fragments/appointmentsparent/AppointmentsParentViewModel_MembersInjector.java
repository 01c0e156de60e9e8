/*
 * Injects three repositories into an AppointmentsParentViewModel after it is built: user, clients
 * and appointments, each from its own Dagger provider. injectMembers calls the three static
 * setters in that order. Each setter can also be called on its own with a ready repo.
 */
package com.bratenex.appointment.ui.fragments.appointmentsparent;

import com.bratenex.core.datalayer.AppointmentsRepo;
import com.bratenex.core.datalayer.ClientsRepo;
import com.bratenex.core.datalayer.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class AppointmentsParentViewModel_MembersInjector implements MembersInjector<AppointmentsParentViewModel> {
  private final Provider<UserRepo> userRepoProvider;

  private final Provider<ClientsRepo> clientsRepoProvider;

  private final Provider<AppointmentsRepo> appointmentsRepoProvider;

  // Stores the providers only; no repo is fetched until injectMembers runs.
  public AppointmentsParentViewModel_MembersInjector(Provider<UserRepo> userRepoProvider, Provider<ClientsRepo> clientsRepoProvider, Provider<AppointmentsRepo> appointmentsRepoProvider) {
    this.userRepoProvider = userRepoProvider;
    this.clientsRepoProvider = clientsRepoProvider;
    this.appointmentsRepoProvider = appointmentsRepoProvider;
  }

  public static MembersInjector<AppointmentsParentViewModel> create(Provider<UserRepo> userRepoProvider, Provider<ClientsRepo> clientsRepoProvider, Provider<AppointmentsRepo> appointmentsRepoProvider) {
    return new AppointmentsParentViewModel_MembersInjector(userRepoProvider, clientsRepoProvider, appointmentsRepoProvider);
  }

  @Override
  public void injectMembers(AppointmentsParentViewModel instance) {
    // Fetches and assigns one repo at a time, so if a later get throws, the earlier fields are
    // already set.
    injectUserRepo(instance, userRepoProvider.get());
    injectClientsRepo(instance, clientsRepoProvider.get());
    injectAppointmentsRepo(instance, appointmentsRepoProvider.get());
  }

  public static void injectUserRepo(AppointmentsParentViewModel instance, UserRepo userRepo) {
    // Direct field writes, so the three fields must be non-private and non-final in the view
    // model.
    instance.userRepo = userRepo;
  }

  public static void injectClientsRepo(AppointmentsParentViewModel instance, ClientsRepo clientsRepo) {
    instance.clientsRepo = clientsRepo;
  }

  public static void injectAppointmentsRepo(AppointmentsParentViewModel instance, AppointmentsRepo appointmentsRepo) {
    instance.appointmentsRepo = appointmentsRepo;
  }
}
