/*
 * Sets the servicesRepo and userRepo fields of a NotifyClientsViewModel. An instance pulls each
 * value from its Provider inside injectMembers. The static setters write the field directly, and
 * the generated component calls them with values taken straight from CoreComponent.
 */
package com.bratenex.worksettings.viewmodel;

import com.bratenex.core.datalayer.ServicesRepo;
import com.bratenex.core.datalayer.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotifyClientsViewModel_MembersInjector implements MembersInjector<NotifyClientsViewModel> {
  private final Provider<ServicesRepo> servicesRepoProvider;
  private final Provider<UserRepo> userRepoProvider;

  public NotifyClientsViewModel_MembersInjector(Provider<ServicesRepo> servicesRepoProvider, Provider<UserRepo> userRepoProvider) {
    this.servicesRepoProvider = servicesRepoProvider;
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<NotifyClientsViewModel> create(Provider<ServicesRepo> servicesRepoProvider, Provider<UserRepo> userRepoProvider) {
    return new NotifyClientsViewModel_MembersInjector(servicesRepoProvider, userRepoProvider);
  }

  @Override
  public void injectMembers(NotifyClientsViewModel instance) {
    // Each call to injectMembers asks the providers again, so a new value is written every time.
    injectServicesRepo(instance, servicesRepoProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
  }

  /**
   * Writes the field directly, so the field must be reachable from this package; any value, null
   * included, is stored as given.
   */
  public static void injectServicesRepo(NotifyClientsViewModel instance, ServicesRepo servicesRepo) {
    instance.servicesRepo = servicesRepo;
  }

  public static void injectUserRepo(NotifyClientsViewModel instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }
}
