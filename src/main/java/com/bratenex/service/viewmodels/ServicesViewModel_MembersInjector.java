/*
 * Writes servicesRepo and userRepo into a ServicesViewModel. An instance built from two providers
 * reads each in injectMembers and forwards to the static setters. The service component calls
 * those setters directly with its core component's repositories, so both paths end in the same
 * assignments, services repository first.
 */
package com.bratenex.service.viewmodels;

import com.bratenex.core.datalayer.ServicesRepo;
import com.bratenex.core.datalayer.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServicesViewModel_MembersInjector implements MembersInjector<ServicesViewModel> {
  private final Provider<ServicesRepo> servicesRepoProvider;
  private final Provider<UserRepo> userRepoProvider;

  public ServicesViewModel_MembersInjector(Provider<ServicesRepo> servicesRepoProvider, Provider<UserRepo> userRepoProvider) {
    this.servicesRepoProvider = servicesRepoProvider;
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<ServicesViewModel> create(Provider<ServicesRepo> servicesRepoProvider, Provider<UserRepo> userRepoProvider) {
    return new ServicesViewModel_MembersInjector(servicesRepoProvider, userRepoProvider);
  }

  @Override
  public void injectMembers(ServicesViewModel instance) {
    // Each call gets new values from both providers; nothing is stored between calls.
    injectServicesRepo(instance, servicesRepoProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
  }

  public static void injectServicesRepo(ServicesViewModel instance, ServicesRepo servicesRepo) {
    // Plain field assignment with no null check; it relies on the field being visible in this
    // package.
    instance.servicesRepo = servicesRepo;
  }

  public static void injectUserRepo(ServicesViewModel instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }
}
