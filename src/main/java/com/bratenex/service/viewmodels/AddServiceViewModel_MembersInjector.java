/*
 * Sets the servicesRepo and userRepo fields of an AddServiceViewModel. An instance keeps two
 * providers; injectMembers pulls one value from each and passes it to the static setters. Callers
 * that already hold the repositories can call the static setters directly, and
 * DaggerMyServicesComponent does this, so both paths end in the same two field writes.
 */
package com.bratenex.service.viewmodels;

import com.bratenex.core.datalayer.ServicesRepo;
import com.bratenex.core.datalayer.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddServiceViewModel_MembersInjector implements MembersInjector<AddServiceViewModel> {
  private final Provider<ServicesRepo> servicesRepoProvider;
  private final Provider<UserRepo> userRepoProvider;

  public AddServiceViewModel_MembersInjector(Provider<ServicesRepo> servicesRepoProvider, Provider<UserRepo> userRepoProvider) {
    this.servicesRepoProvider = servicesRepoProvider;
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<AddServiceViewModel> create(Provider<ServicesRepo> servicesRepoProvider, Provider<UserRepo> userRepoProvider) {
    return new AddServiceViewModel_MembersInjector(servicesRepoProvider, userRepoProvider);
  }

  @Override
  public void injectMembers(AddServiceViewModel instance) {
    // Both providers are asked again on each call; nothing is kept between injections.
    injectServicesRepo(instance, servicesRepoProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
  }

  public static void injectServicesRepo(AddServiceViewModel instance, ServicesRepo servicesRepo) {
    // The field is written directly, so it must be visible within this package; no null check
    // happens here.
    instance.servicesRepo = servicesRepo;
  }

  public static void injectUserRepo(AddServiceViewModel instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }
}
