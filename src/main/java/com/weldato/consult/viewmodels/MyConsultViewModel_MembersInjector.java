/*
 * Sets the userRepo field of a MyConsultViewModel. injectMembers takes the value from its
 * Provider, while the static injectUserRepo writes a given value directly, as
 * DaggerConsultComponent does.
 */
package com.weldato.consult.viewmodels;

import com.bratenex.core.datalayer.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class MyConsultViewModel_MembersInjector implements MembersInjector<MyConsultViewModel> {
  private final Provider<UserRepo> userRepoProvider;

  public MyConsultViewModel_MembersInjector(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<MyConsultViewModel> create(Provider<UserRepo> userRepoProvider) {
    return new MyConsultViewModel_MembersInjector(userRepoProvider);
  }

  @Override
  public void injectMembers(MyConsultViewModel instance) {
    // Asks the provider again on each call.
    injectUserRepo(instance, userRepoProvider.get());
  }

  public static void injectUserRepo(MyConsultViewModel instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }
}
