/*
 * Sets the userRepo field on an already built SyncSettingsViewModel through Dagger's
 * MembersInjector contract. injectMembers asks the held Provider for a UserRepo each time it runs
 * and passes it to the static injectUserRepo. Callers can also invoke injectUserRepo directly with
 * a repo they already have.
 */
package com.bratenex.profile.ui;

import com.bratenex.core.datalayer.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncSettingsViewModel_MembersInjector implements MembersInjector<SyncSettingsViewModel> {
  private final Provider<UserRepo> userRepoProvider;

  public SyncSettingsViewModel_MembersInjector(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<SyncSettingsViewModel> create(Provider<UserRepo> userRepoProvider) {
    return new SyncSettingsViewModel_MembersInjector(userRepoProvider);
  }

  @Override
  public void injectMembers(SyncSettingsViewModel instance) {
    injectUserRepo(instance, userRepoProvider.get());
  }

  public static void injectUserRepo(SyncSettingsViewModel instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }
}
