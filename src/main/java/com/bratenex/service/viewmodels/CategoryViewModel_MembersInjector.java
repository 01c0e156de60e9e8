/*
 * Fills a CategoryViewModel's servicesRepo and userRepo fields. The instance path reads both
 * providers in injectMembers and forwards to the static setters. The component calls those setters
 * directly with repositories taken from its core component, so either route writes the same two
 * fields, services first.
 */
package com.bratenex.service.viewmodels;

import com.bratenex.core.datalayer.ServicesRepo;
import com.bratenex.core.datalayer.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryViewModel_MembersInjector implements MembersInjector<CategoryViewModel> {
  private final Provider<ServicesRepo> servicesRepoProvider;
  private final Provider<UserRepo> userRepoProvider;

  public CategoryViewModel_MembersInjector(Provider<ServicesRepo> servicesRepoProvider, Provider<UserRepo> userRepoProvider) {
    this.servicesRepoProvider = servicesRepoProvider;
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<CategoryViewModel> create(Provider<ServicesRepo> servicesRepoProvider, Provider<UserRepo> userRepoProvider) {
    return new CategoryViewModel_MembersInjector(servicesRepoProvider, userRepoProvider);
  }

  @Override
  public void injectMembers(CategoryViewModel instance) {
    // Each injection asks both providers for a value again; no value is cached in this class.
    injectServicesRepo(instance, servicesRepoProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
  }

  public static void injectServicesRepo(CategoryViewModel instance, ServicesRepo servicesRepo) {
    // Writes the field straight through, with no null check, which needs package-level access to
    // the view model field.
    instance.servicesRepo = servicesRepo;
  }

  public static void injectUserRepo(CategoryViewModel instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }
}
