/*
 * Sets the userRepo and paymentsRepo fields of an already built CustomEphemeralKeyProvider from
 * two Dagger providers. The constructor or create stores the providers. Each injectMembers call
 * then asks both providers for a value and passes it to the static setters, userRepo first. The
 * setters can also be called on their own with ready instances.
 */
package com.bratenex.core.interfaces;

import com.bratenex.core.datalayer.PaymentsRepo;
import com.bratenex.core.datalayer.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomEphemeralKeyProvider_MembersInjector implements MembersInjector<CustomEphemeralKeyProvider>{
  private final Provider<UserRepo> userRepoProvider;

  private final Provider<PaymentsRepo> paymentsRepoProvider;

  public CustomEphemeralKeyProvider_MembersInjector(Provider<UserRepo> userRepoProvider, Provider<PaymentsRepo> paymentsRepoProvider) {
    this.userRepoProvider = userRepoProvider;
    this.paymentsRepoProvider = paymentsRepoProvider;
  }

  public static MembersInjector<CustomEphemeralKeyProvider> create(Provider<UserRepo> userRepoProvider, Provider<PaymentsRepo> paymentsRepoProvider) {
    return new CustomEphemeralKeyProvider_MembersInjector(userRepoProvider, paymentsRepoProvider);
  }

  @Override
  public void injectMembers(CustomEphemeralKeyProvider instance) {
    // Calling get() on each injection means every instance receives whatever its binding supplies
    // at that moment.
    injectUserRepo(instance, userRepoProvider.get());
    injectPaymentsRepo(instance, paymentsRepoProvider.get());
  }

  public static void injectUserRepo(CustomEphemeralKeyProvider instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectPaymentsRepo(CustomEphemeralKeyProvider instance, PaymentsRepo paymentsRepo) {
    instance.paymentsRepo = paymentsRepo;
  }
}
