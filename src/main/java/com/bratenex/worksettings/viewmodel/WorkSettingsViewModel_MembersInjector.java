/*
 * Sets the servicesRepo and userRepo fields of a WorkSettingsViewModel. injectMembers takes a
 * fresh value from each Provider. The static setters skip the providers;
 * DaggerWorkSettingsComponent calls them with repositories read from CoreComponent.
 */
package com.bratenex.worksettings.viewmodel;

import com.bratenex.core.datalayer.ServicesRepo;
import com.bratenex.core.datalayer.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSettingsViewModel_MembersInjector implements MembersInjector<WorkSettingsViewModel> {
  private final Provider<ServicesRepo> servicesRepoProvider;
  private final Provider<UserRepo> userRepoProvider;

  public WorkSettingsViewModel_MembersInjector(Provider<ServicesRepo> servicesRepoProvider, Provider<UserRepo> userRepoProvider) {
    this.servicesRepoProvider = servicesRepoProvider;
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<WorkSettingsViewModel> create(Provider<ServicesRepo> servicesRepoProvider, Provider<UserRepo> userRepoProvider) {
    return new WorkSettingsViewModel_MembersInjector(servicesRepoProvider, userRepoProvider);
  }

  @Override
  public void injectMembers(WorkSettingsViewModel instance) {
    // Services are written before the user repository; neither setter reads the other field, so
    // the order has no effect.
    injectServicesRepo(instance, servicesRepoProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
  }

  /**
   * A plain field write with no checks; the component calling it has already rejected null.
   */
  public static void injectServicesRepo(WorkSettingsViewModel instance, ServicesRepo servicesRepo) {
    instance.servicesRepo = servicesRepo;
  }

  public static void injectUserRepo(WorkSettingsViewModel instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }
}
