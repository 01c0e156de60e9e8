/*
 * Assigns the userRepo field of an existing UnblockDaysViewModel through Dagger's MembersInjector
 * contract; the provider is asked for a value only inside injectMembers.
 */
package com.bratenex.dayssettings.viewmodel;

import com.bratenex.core.datalayer.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnblockDaysViewModel_MembersInjector implements MembersInjector<UnblockDaysViewModel> {
  private final Provider<UserRepo> userRepoProvider;

  public UnblockDaysViewModel_MembersInjector(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<UnblockDaysViewModel> create(Provider<UserRepo> userRepoProvider) {
    return new UnblockDaysViewModel_MembersInjector(userRepoProvider);
  }

  @Override
  public void injectMembers(UnblockDaysViewModel instance) {
    injectUserRepo(instance, userRepoProvider.get());
  }

  /**
   * DaggerDaysSettingsComponent calls this directly with a UserRepo it has already checked for
   * null; a repeat call overwrites the field.
   */
  public static void injectUserRepo(UnblockDaysViewModel instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }
}
