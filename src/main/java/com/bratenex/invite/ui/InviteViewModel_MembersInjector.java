/*
 * Assigns the clientsRepo and userRepo fields of an existing InviteViewModel through Dagger's
 * MembersInjector contract. The providers are kept from construction and read only inside
 * injectMembers. The static inject methods let DaggerInviteComponent write each field with
 * repositories it takes from CoreComponent.
 */
package com.bratenex.invite.ui;

import com.bratenex.core.datalayer.ClientsRepo;
import com.bratenex.core.datalayer.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteViewModel_MembersInjector implements MembersInjector<InviteViewModel> {
  private final Provider<ClientsRepo> clientsRepoProvider;
  private final Provider<UserRepo> userRepoProvider;

  public InviteViewModel_MembersInjector(Provider<ClientsRepo> clientsRepoProvider, Provider<UserRepo> userRepoProvider) {
    this.clientsRepoProvider = clientsRepoProvider;
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<InviteViewModel> create(Provider<ClientsRepo> clientsRepoProvider, Provider<UserRepo> userRepoProvider) {
    return new InviteViewModel_MembersInjector(clientsRepoProvider, userRepoProvider);
  }

  @Override
  public void injectMembers(InviteViewModel instance) {
    // Each provider is read once per call, clients first; no null check is made on what they
    // return.
    injectClientsRepo(instance, clientsRepoProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
  }

  public static void injectClientsRepo(InviteViewModel instance, ClientsRepo clientsRepo) {
    instance.clientsRepo = clientsRepo;
  }

  public static void injectUserRepo(InviteViewModel instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }
}
