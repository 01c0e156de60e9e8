/*
 * Assigns the servicesRepo and userRepo fields of an existing ReportsViewModel. injectMembers
 * draws one value from each stored Provider, services first, and passes them to the static
 * setters. DaggerReportsComponent also calls those setters directly with repos from its
 * CoreComponent, bypassing the providers held here.
 */
package com.bratenex.reports.ui;

import com.bratenex.core.datalayer.ServicesRepo;
import com.bratenex.core.datalayer.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportsViewModel_MembersInjector implements MembersInjector<ReportsViewModel> {
  private final Provider<ServicesRepo> servicesRepoProvider;
  private final Provider<UserRepo> userRepoProvider;

  public ReportsViewModel_MembersInjector(Provider<ServicesRepo> servicesRepoProvider, Provider<UserRepo> userRepoProvider) {
    this.servicesRepoProvider = servicesRepoProvider;
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<ReportsViewModel> create(Provider<ServicesRepo> servicesRepoProvider, Provider<UserRepo> userRepoProvider) {
    return new ReportsViewModel_MembersInjector(servicesRepoProvider, userRepoProvider);
  }

  @Override
  public void injectMembers(ReportsViewModel instance) {
    // Provider.get runs on every injectMembers call, so whether two view models share a repo
    // depends on how each provider scopes its values.
    injectServicesRepo(instance, servicesRepoProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
  }

  public static void injectServicesRepo(ReportsViewModel instance, ServicesRepo servicesRepo) {
    instance.servicesRepo = servicesRepo;
  }

  public static void injectUserRepo(ReportsViewModel instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }
}
