/*
 * Populates a TransactionSummaryViewModel's userRepo and servicesRepo fields from two providers
 * held since construction. Each injectMembers call fetches new values from both providers and
 * passes each to its matching static setter. The setters only assign, so calling one alone leaves
 * the other field as it was.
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
public final class TransactionSummaryViewModel_MembersInjector implements MembersInjector<TransactionSummaryViewModel> {
  private final Provider<UserRepo> userRepoProvider;

  private final Provider<ServicesRepo> servicesRepoProvider;

  public TransactionSummaryViewModel_MembersInjector(Provider<UserRepo> userRepoProvider, Provider<ServicesRepo> servicesRepoProvider) {
    this.userRepoProvider = userRepoProvider;
    this.servicesRepoProvider = servicesRepoProvider;
  }

  public static MembersInjector<TransactionSummaryViewModel> create(Provider<UserRepo> userRepoProvider, Provider<ServicesRepo> servicesRepoProvider) {
    return new TransactionSummaryViewModel_MembersInjector(userRepoProvider, servicesRepoProvider);
  }

  @Override
  public void injectMembers(TransactionSummaryViewModel instance) {
    // The user repository is fetched and assigned before the services repository is requested.
    injectUserRepo(instance, userRepoProvider.get());
    injectServicesRepo(instance, servicesRepoProvider.get());
  }

  public static void injectUserRepo(TransactionSummaryViewModel instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectServicesRepo(TransactionSummaryViewModel instance, ServicesRepo servicesRepo) {
    instance.servicesRepo = servicesRepo;
  }
}
