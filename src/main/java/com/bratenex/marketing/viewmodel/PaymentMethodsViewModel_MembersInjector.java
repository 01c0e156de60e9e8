/*
 * Supplies a PaymentMethodsViewModel with two repositories, a UserRepo and a ServicesRepo, taken
 * from separate providers. injectMembers reads both providers when it runs and assigns the results
 * through the static per-field setters. Those setters are plain assignments, and a component can
 * call either one on its own.
 */
package com.bratenex.marketing.viewmodel;

import com.bratenex.core.datalayer.ServicesRepo;
import com.bratenex.core.datalayer.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class PaymentMethodsViewModel_MembersInjector implements MembersInjector<PaymentMethodsViewModel> {
  private final Provider<UserRepo> userRepoProvider;

  private final Provider<ServicesRepo> servicesRepoProvider;

  public PaymentMethodsViewModel_MembersInjector(Provider<UserRepo> userRepoProvider, Provider<ServicesRepo> servicesRepoProvider) {
    this.userRepoProvider = userRepoProvider;
    this.servicesRepoProvider = servicesRepoProvider;
  }

  public static MembersInjector<PaymentMethodsViewModel> create(Provider<UserRepo> userRepoProvider, Provider<ServicesRepo> servicesRepoProvider) {
    return new PaymentMethodsViewModel_MembersInjector(userRepoProvider, servicesRepoProvider);
  }

  @Override
  public void injectMembers(PaymentMethodsViewModel instance) {
    // UserRepo is fetched and assigned before ServicesRepo is requested. If the first provider
    // throws, servicesRepo is left untouched.
    injectUserRepo(instance, userRepoProvider.get());
    injectServicesRepo(instance, servicesRepoProvider.get());
  }

  public static void injectUserRepo(PaymentMethodsViewModel instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectServicesRepo(PaymentMethodsViewModel instance, ServicesRepo servicesRepo) {
    instance.servicesRepo = servicesRepo;
  }
}
