/*
 * Assigns the paymentsRepo and userRepo fields of an existing SubscriptionWorkerManager through
 * Dagger's MembersInjector contract. Providers are held from construction and read only in
 * injectMembers. The static inject methods write one field each and let a component supply
 * instances it already has.
 */
package com.bratenex.core.workmanagers;

import com.bratenex.core.datalayer.PaymentsRepo;
import com.bratenex.core.datalayer.UserRepo;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SubscriptionWorkerManager_MembersInjector implements MembersInjector<SubscriptionWorkerManager> {
  private final Provider<PaymentsRepo> paymentsRepoProvider;

  private final Provider<UserRepo> userRepoProvider;

  public SubscriptionWorkerManager_MembersInjector(Provider<PaymentsRepo> paymentsRepoProvider, Provider<UserRepo> userRepoProvider) {
    this.paymentsRepoProvider = paymentsRepoProvider;
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<SubscriptionWorkerManager> create(Provider<PaymentsRepo> paymentsRepoProvider, Provider<UserRepo> userRepoProvider) {
    return new SubscriptionWorkerManager_MembersInjector(paymentsRepoProvider, userRepoProvider);
  }

  @Override
  public void injectMembers(SubscriptionWorkerManager instance) {
    // Each provider is asked once per call, payments first; if the second get() throws,
    // paymentsRepo has already been given its new value.
    injectPaymentsRepo(instance, paymentsRepoProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
  }

  public static void injectPaymentsRepo(SubscriptionWorkerManager instance, PaymentsRepo paymentsRepo) {
    instance.paymentsRepo = paymentsRepo;
  }

  public static void injectUserRepo(SubscriptionWorkerManager instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }
}
