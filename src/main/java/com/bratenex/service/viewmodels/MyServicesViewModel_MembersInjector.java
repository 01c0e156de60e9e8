/*
 * Sets the two repository fields of a MyServicesViewModel. Built with two providers, injectMembers
 * takes a value from each and passes it to the static setters. The component bypasses the
 * providers and calls the same setters with repositories from its core component, so both routes
 * perform identical writes in the same order.
 */
package com.bratenex.service.viewmodels;

import com.bratenex.core.datalayer.ServicesRepo;
import com.bratenex.core.datalayer.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyServicesViewModel_MembersInjector implements MembersInjector<MyServicesViewModel> {
  private final Provider<ServicesRepo> servicesRepoProvider;
  private final Provider<UserRepo> userRepoProvider;

  public MyServicesViewModel_MembersInjector(Provider<ServicesRepo> servicesRepoProvider, Provider<UserRepo> userRepoProvider) {
    this.servicesRepoProvider = servicesRepoProvider;
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<MyServicesViewModel> create(Provider<ServicesRepo> servicesRepoProvider, Provider<UserRepo> userRepoProvider) {
    return new MyServicesViewModel_MembersInjector(servicesRepoProvider, userRepoProvider);
  }

  @Override
  public void injectMembers(MyServicesViewModel instance) {
    // Providers are queried on every call, so injecting twice asks them twice.
    injectServicesRepo(instance, servicesRepoProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
  }

  public static void injectServicesRepo(MyServicesViewModel instance, ServicesRepo servicesRepo) {
    // A direct field assignment, so the field must be visible in this package; a null argument is
    // stored as is.
    instance.servicesRepo = servicesRepo;
  }

  public static void injectUserRepo(MyServicesViewModel instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }
}
