/*
 * Sets the userRepo field on an existing MyProfileViewModel through Dagger's MembersInjector
 * contract. The stored Provider is queried on each injectMembers call, and the static setter does
 * the assignment.
 */
package com.bratenex.app.client.profile.view;

import com.bratenex.core.datalayer.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyProfileViewModel_MembersInjector implements MembersInjector<MyProfileViewModel> {
  private final Provider<UserRepo> userRepoProvider;

  public MyProfileViewModel_MembersInjector(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<MyProfileViewModel> create(Provider<UserRepo> userRepoProvider) {
    return new MyProfileViewModel_MembersInjector(userRepoProvider);
  }

  @Override
  public void injectMembers(MyProfileViewModel instance) {
    // Calls get() for each injection, so instance sharing follows the provider's scope.
    injectUserRepo(instance, userRepoProvider.get());
  }

  /**
   * Works with any UserRepo passed in, with no provider needed.
   */
  public static void injectUserRepo(MyProfileViewModel instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }
}
