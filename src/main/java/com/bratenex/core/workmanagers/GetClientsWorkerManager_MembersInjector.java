/*
 * Assigns the clientsRepo and userRepo fields of a GetClientsWorkerManager that already exists,
 * following Dagger's MembersInjector contract. The two providers are stored at construction and
 * asked for values only inside injectMembers. The static inject methods let a component set one
 * field directly with an instance it already holds.
 */
package com.bratenex.core.workmanagers;

import com.bratenex.core.datalayer.ClientsRepo;
import com.bratenex.core.datalayer.UserRepo;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class GetClientsWorkerManager_MembersInjector implements MembersInjector<GetClientsWorkerManager> {
  private final Provider<ClientsRepo> clientsRepoProvider;

  private final Provider<UserRepo> userRepoProvider;

  public GetClientsWorkerManager_MembersInjector(Provider<ClientsRepo> clientsRepoProvider, Provider<UserRepo> userRepoProvider) {
    this.clientsRepoProvider = clientsRepoProvider;
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<GetClientsWorkerManager> create(Provider<ClientsRepo> clientsRepoProvider, Provider<UserRepo> userRepoProvider) {
    return new GetClientsWorkerManager_MembersInjector(clientsRepoProvider, userRepoProvider);
  }

  @Override
  public void injectMembers(GetClientsWorkerManager instance) {
    // Each provider's get() runs once per injectMembers call, so whether the worker receives a
    // shared or a new repository depends on how that provider is bound.
    injectClientsRepo(instance, clientsRepoProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
  }

  public static void injectClientsRepo(GetClientsWorkerManager instance, ClientsRepo clientsRepo) {
    instance.clientsRepo = clientsRepo;
  }

  public static void injectUserRepo(GetClientsWorkerManager instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }
}
