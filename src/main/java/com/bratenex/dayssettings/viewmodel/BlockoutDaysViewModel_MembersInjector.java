/*
 * Assigns the userRepo field of an existing BlockoutDaysViewModel through Dagger's MembersInjector
 * contract, reading the stored provider only when injectMembers runs.
 */
package com.bratenex.dayssettings.viewmodel;

import com.bratenex.core.datalayer.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlockoutDaysViewModel_MembersInjector implements MembersInjector<BlockoutDaysViewModel> {
  private final Provider<UserRepo> userRepoProvider;

  public BlockoutDaysViewModel_MembersInjector(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<BlockoutDaysViewModel> create(Provider<UserRepo> userRepoProvider) {
    return new BlockoutDaysViewModel_MembersInjector(userRepoProvider);
  }

  @Override
  public void injectMembers(BlockoutDaysViewModel instance) {
    injectUserRepo(instance, userRepoProvider.get());
  }

  /**
   * DaggerDaysSettingsComponent calls this directly with the repository it gets from
   * CoreComponent, bypassing the provider path; no null check is made here.
   */
  public static void injectUserRepo(BlockoutDaysViewModel instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }
}
