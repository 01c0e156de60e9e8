/*
 * Writes a UserRepo and a PaymentsRepo into the fields of a PaymentManager that was created
 * elsewhere. The providers captured through create or the constructor are read only when
 * injectMembers runs, which then calls the two static setters in a fixed order.
 */
package com.bratenex.core.managers;

import com.bratenex.core.datalayer.PaymentsRepo;
import com.bratenex.core.datalayer.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentManager_MembersInjector implements MembersInjector<PaymentManager> {
  private final Provider<UserRepo> userRepoProvider;

  private final Provider<PaymentsRepo> paymentsRepoProvider;

  public PaymentManager_MembersInjector(Provider<UserRepo> userRepoProvider, Provider<PaymentsRepo> paymentsRepoProvider) {
    this.userRepoProvider = userRepoProvider;
    this.paymentsRepoProvider = paymentsRepoProvider;
  }

  public static MembersInjector<PaymentManager> create(Provider<UserRepo> userRepoProvider, Provider<PaymentsRepo> paymentsRepoProvider) {
    return new PaymentManager_MembersInjector(userRepoProvider, paymentsRepoProvider);
  }

  @Override
  public void injectMembers(PaymentManager instance) {
    injectUserRepo(instance, userRepoProvider.get());
    injectPaymentsRepo(instance, paymentsRepoProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be visible from this package, and any earlier
   * value is overwritten.
   */
  public static void injectUserRepo(PaymentManager instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectPaymentsRepo(PaymentManager instance, PaymentsRepo paymentsRepo){
    instance.paymentsRepo = paymentsRepo;
  }
}
