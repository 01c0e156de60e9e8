/*
 * Sets the three repository fields of a MyClientsViewModel: clients, appointments and user. The
 * constructor and create only keep the three providers. injectMembers calls each provider when it
 * runs and writes the results through the static setters in the order clients, appointments, user.
 * DaggerMyClientsComponent calls those same setters directly, in the same order, with repositories
 * from CoreComponent, bypassing injectMembers.
 */
package com.bratenex.myclients;

import com.bratenex.core.datalayer.AppointmentsRepo;
import com.bratenex.core.datalayer.ClientsRepo;
import com.bratenex.core.datalayer.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class MyClientsViewModel_MembersInjector implements MembersInjector<MyClientsViewModel> {
  private final Provider<ClientsRepo> clientsRepoProvider;

  private final Provider<AppointmentsRepo> appointmentsRepoProvider;

  private final Provider<UserRepo> userRepoProvider;

  public MyClientsViewModel_MembersInjector(Provider<ClientsRepo> clientsRepoProvider,
      Provider<AppointmentsRepo> appointmentsRepoProvider,
      Provider<UserRepo> userRepoProvider) {
    this.clientsRepoProvider = clientsRepoProvider;
    this.appointmentsRepoProvider = appointmentsRepoProvider;
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<MyClientsViewModel> create(Provider<ClientsRepo> clientsRepoProvider,
      Provider<AppointmentsRepo> appointmentsRepoProvider,
      Provider<UserRepo> userRepoProvider) {
    return new MyClientsViewModel_MembersInjector(clientsRepoProvider, appointmentsRepoProvider, userRepoProvider);
  }

  @Override
  public void injectMembers(MyClientsViewModel instance) {
    // Each get happens just before its assignment. If a provider throws, the fields set before it
    // keep their new values and the later ones stay unset.
    injectClientsRepo(instance, clientsRepoProvider.get());
    injectAppointmentsRepo(instance, appointmentsRepoProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
  }

  public static void injectClientsRepo(MyClientsViewModel instance, ClientsRepo clientsRepo) {
    instance.clientsRepo = clientsRepo;
  }

  public static void injectAppointmentsRepo(MyClientsViewModel instance, AppointmentsRepo appointmentsRepo) {
    instance.appointmentsRepo = appointmentsRepo;
  }

  public static void injectUserRepo(MyClientsViewModel instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }
}
