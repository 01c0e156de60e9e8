/*
 * Sets the clientsRepo and userRepo fields of a TeamViewModel. An instance keeps two providers;
 * injectMembers reads one value from each and passes them to the static setters.
 * DaggerTeamComponent calls those setters directly with repositories from its core component, so
 * both routes end in the same two field writes, clients first.
 */
package com.bratenex.team.ui;

import com.bratenex.core.datalayer.ClientsRepo;
import com.bratenex.core.datalayer.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class TeamViewModel_MembersInjector implements MembersInjector<TeamViewModel> {
  private final Provider<ClientsRepo> clientsRepoProvider;

  private final Provider<UserRepo> userRepoProvider;

  public TeamViewModel_MembersInjector(Provider<ClientsRepo> clientsRepoProvider,
      Provider<UserRepo> userRepoProvider) {
    this.clientsRepoProvider = clientsRepoProvider;
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<TeamViewModel> create(Provider<ClientsRepo> clientsRepoProvider,
      Provider<UserRepo> userRepoProvider) {
    return new TeamViewModel_MembersInjector(clientsRepoProvider, userRepoProvider);
  }

  @Override
  public void injectMembers(TeamViewModel instance) {
    // Both providers are asked again on each call; this class caches nothing.
    injectClientsRepo(instance, clientsRepoProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
  }

  public static void injectClientsRepo(TeamViewModel instance, ClientsRepo clientsRepo) {
    // Direct field assignment with no null check; the field must be visible in this package.
    instance.clientsRepo = clientsRepo;
  }

  public static void injectUserRepo(TeamViewModel instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }
}
