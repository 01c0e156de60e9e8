/*
 * Assigns the servicesRepo and userRepo fields of an existing GetServicesWorkerManager through
 * Dagger's MembersInjector contract. The providers are kept from construction and read only inside
 * injectMembers. The static inject methods let a component write a single field with a value it
 * already has.
 */
package com.bratenex.core.workmanagers;

import com.bratenex.core.datalayer.ServicesRepo;
import com.bratenex.core.datalayer.UserRepo;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class GetServicesWorkerManager_MembersInjector implements MembersInjector<GetServicesWorkerManager> {
  private final Provider<ServicesRepo> servicesRepoProvider;

  private final Provider<UserRepo> userRepoProvider;

  public GetServicesWorkerManager_MembersInjector(Provider<ServicesRepo> servicesRepoProvider, Provider<UserRepo> userRepoProvider) {
    this.servicesRepoProvider = servicesRepoProvider;
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<GetServicesWorkerManager> create(Provider<ServicesRepo> servicesRepoProvider, Provider<UserRepo> userRepoProvider) {
    return new GetServicesWorkerManager_MembersInjector(servicesRepoProvider, userRepoProvider);
  }

  @Override
  public void injectMembers(GetServicesWorkerManager instance) {
    // Each provider is asked for a value once per call and the fields are written in this order;
    // injecting the same instance twice replaces both fields.
    injectServicesRepo(instance, servicesRepoProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
  }

  public static void injectServicesRepo(GetServicesWorkerManager instance, ServicesRepo servicesRepo) {
    instance.servicesRepo = servicesRepo;
  }

  public static void injectUserRepo(GetServicesWorkerManager instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }
}
