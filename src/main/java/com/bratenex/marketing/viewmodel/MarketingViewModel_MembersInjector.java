/*
 * Writes a UserRepo into an existing MarketingViewModel's userRepo field. Nothing is resolved when
 * the injector is built; each injectMembers call asks the provider again.
 */
package com.bratenex.marketing.viewmodel;

import com.bratenex.core.datalayer.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class MarketingViewModel_MembersInjector implements MembersInjector<MarketingViewModel> {
  private final Provider<UserRepo> userRepoProvider;

  public MarketingViewModel_MembersInjector(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<MarketingViewModel> create(Provider<UserRepo> userRepoProvider) {
    return new MarketingViewModel_MembersInjector(userRepoProvider);
  }

  @Override
  public void injectMembers(MarketingViewModel instance) {
    injectUserRepo(instance, userRepoProvider.get());
  }

  public static void injectUserRepo(MarketingViewModel instance, UserRepo userRepo) {
    // A plain field assignment that replaces any earlier value.
    instance.userRepo = userRepo;
  }
}
