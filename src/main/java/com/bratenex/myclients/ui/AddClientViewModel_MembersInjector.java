/*
 * Puts a UserRepo and a ClientsRepo into an AddClientViewModel. The two providers are stored on
 * construction and read only when injectMembers runs, which then assigns the results through the
 * static setters. DaggerMyClientsComponent skips the providers and calls the same setters with
 * repositories from CoreComponent, user first and clients second, the same order injectMembers
 * uses.
 */
package com.bratenex.myclients.ui;

import com.bratenex.core.datalayer.ClientsRepo;
import com.bratenex.core.datalayer.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class AddClientViewModel_MembersInjector implements MembersInjector<AddClientViewModel> {
  private final Provider<UserRepo> userRepoProvider;

  private final Provider<ClientsRepo> clientsRepoProvider;

  public AddClientViewModel_MembersInjector(Provider<UserRepo> userRepoProvider,
      Provider<ClientsRepo> clientsRepoProvider) {
    this.userRepoProvider = userRepoProvider;
    this.clientsRepoProvider = clientsRepoProvider;
  }

  public static MembersInjector<AddClientViewModel> create(Provider<UserRepo> userRepoProvider,
      Provider<ClientsRepo> clientsRepoProvider) {
    return new AddClientViewModel_MembersInjector(userRepoProvider, clientsRepoProvider);
  }

  @Override
  public void injectMembers(AddClientViewModel instance) {
    // If the UserRepo provider throws, the ClientsRepo is never requested or assigned.
    injectUserRepo(instance, userRepoProvider.get());
    injectClientsRepo(instance, clientsRepoProvider.get());
  }

  public static void injectUserRepo(AddClientViewModel instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectClientsRepo(AddClientViewModel instance, ClientsRepo clientsRepo) {
    instance.clientsRepo = clientsRepo;
  }
}
