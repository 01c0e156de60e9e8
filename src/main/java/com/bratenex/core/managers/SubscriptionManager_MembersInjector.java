/*
 * Injects a SubscriptionManager's userRepo and paymentsRepo fields in the same steps as the other
 * members injectors: store two providers, then on injectMembers fetch one value from each and
 * assign it through the matching static setter.
 */
package com.bratenex.core.managers;

import com.bratenex.core.datalayer.PaymentsRepo;
import com.bratenex.core.datalayer.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionManager_MembersInjector implements MembersInjector<SubscriptionManager> {
  private final Provider<UserRepo> userRepoProvider;

  private final Provider<PaymentsRepo> paymentsRepoProvider;

  public SubscriptionManager_MembersInjector(Provider<UserRepo> userRepoProvider, Provider<PaymentsRepo> paymentsRepoProvider) {
    this.userRepoProvider = userRepoProvider;
    this.paymentsRepoProvider = paymentsRepoProvider;
  }

  public static MembersInjector<SubscriptionManager> create(Provider<UserRepo> userRepoProvider, Provider<PaymentsRepo> paymentsRepoProvider) {
    return new SubscriptionManager_MembersInjector(userRepoProvider, paymentsRepoProvider);
  }

  @Override
  public void injectMembers(SubscriptionManager instance) {
    // Nothing here checks for null, so a provider that returns null leaves the field null.
    injectUserRepo(instance, userRepoProvider.get());
    injectPaymentsRepo(instance, paymentsRepoProvider.get());
  }

  public static void injectUserRepo(SubscriptionManager instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }

  /**
   * Usable without an injector instance, for example when a test supplies its own PaymentsRepo.
   */
  public static void injectPaymentsRepo(SubscriptionManager instance, PaymentsRepo paymentsRepo){
    instance.paymentsRepo = paymentsRepo;
  }
}
