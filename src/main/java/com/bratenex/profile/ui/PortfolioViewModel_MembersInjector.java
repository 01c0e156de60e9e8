/*
 * Fills the userRepo field of a PortfolioViewModel that was built elsewhere, following Dagger's
 * MembersInjector contract. injectMembers pulls a value from the stored Provider on each call. The
 * static injectUserRepo lets a component assign a repo it already holds.
 */
package com.bratenex.profile.ui;

import com.bratenex.core.datalayer.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PortfolioViewModel_MembersInjector implements MembersInjector<PortfolioViewModel> {
  private final Provider<UserRepo> userRepoProvider;

  public PortfolioViewModel_MembersInjector(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<PortfolioViewModel> create(Provider<UserRepo> userRepoProvider) {
    return new PortfolioViewModel_MembersInjector(userRepoProvider);
  }

  @Override
  public void injectMembers(PortfolioViewModel instance) {
    injectUserRepo(instance, userRepoProvider.get());
  }

  public static void injectUserRepo(PortfolioViewModel instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }
}
