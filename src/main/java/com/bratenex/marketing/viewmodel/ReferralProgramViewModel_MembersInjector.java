/*
 * Sets ReferralProgramViewModel's userRepo from a provider that is read at injection, not at
 * construction. injectMembers and the static injectUserRepo end in the same assignment, and the
 * static form lets a caller skip the provider and pass a repository directly.
 */
package com.bratenex.marketing.viewmodel;

import com.bratenex.core.datalayer.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ReferralProgramViewModel_MembersInjector implements MembersInjector<ReferralProgramViewModel> {
  private final Provider<UserRepo> userRepoProvider;

  public ReferralProgramViewModel_MembersInjector(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<ReferralProgramViewModel> create(Provider<UserRepo> userRepoProvider) {
    return new ReferralProgramViewModel_MembersInjector(userRepoProvider);
  }

  @Override
  public void injectMembers(ReferralProgramViewModel instance) {
    injectUserRepo(instance, userRepoProvider.get());
  }

  public static void injectUserRepo(ReferralProgramViewModel instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }
}
